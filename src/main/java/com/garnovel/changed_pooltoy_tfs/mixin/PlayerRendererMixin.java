/*
 * Hooks the start of player rendering and checks, in order, that the player counts as a pooltoy,
 * implements InflatableEntity and has inflation above zero; each failed check returns at once.
 * When all three pass, the method still ends without touching the pose stack or buffers, so the
 * render that follows runs the same either way.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerRenderer.class)
public abstract class PlayerRendererMixin {

    @Inject(
            method = "render",
            at = @At("HEAD")
    )
    private void changed_pooltoy$inflatePlayerModel(
            AbstractClientPlayer player,
            float entityYaw,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource buffer,
            int packedLight,
            CallbackInfo ci
    ) {
        // The pooltoy check runs before the interface cast, so inflation is never read for a
        // player who is not a pooltoy.
        if (!pooltoy_checker.isPooltoy(player)) {
            return;
        }

        if (!(player instanceof InflatableEntity inflatable)) {
            return;
        }

        int inflation = inflatable.changed_pooltoy$getInflation();

        if (inflation <= 0) {
            return;
        }

        // LivingEntityRendererInflationMixin scales the body inside render; scaling here too
        // drew an inflated player at the square of its scale.
    }
}
