/*
 * Keeps the R key away from the game's normal key handling while SteelBallInput.canCharge() is
 * true. Only events whose window handle matches the one taken from the running client are checked.
 * Every action on that key is cancelled, whether press, release or repeat, so no other R binding
 * sees it during that time.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallInput;

import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(KeyboardHandler.class)
public class SteelBallChargeKeyMixin {
    @Inject(method = "keyPress", at = @At("HEAD"), cancellable = true)
    private void chargeFirst(long window, int key, int scanCode, int action, int modifiers, CallbackInfo ci) {
        if (window == Minecraft.m_91087_().m_91268_().m_85439_() && key == GLFW.GLFW_KEY_R && SteelBallInput.canCharge()) ci.cancel();
    }
}
