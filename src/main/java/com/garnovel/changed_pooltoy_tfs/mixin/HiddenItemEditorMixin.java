/*
 * Lets HiddenItemProtection veto container clicks before any vanilla handling runs. When reject
 * returns true for the menu, slot index, click type and player, the click is cancelled at the head
 * of clicked, so none of the original click logic runs.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.HiddenItemProtection;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class HiddenItemEditorMixin {
    @Inject(method = "clicked", at = @At("HEAD"), cancellable = true)
    private void protectHidden(int slot, int button, ClickType type, Player player, CallbackInfo callback) {
        if (HiddenItemProtection.reject((AbstractContainerMenu) (Object) this, slot, type, player)) callback.cancel();
    }
}
