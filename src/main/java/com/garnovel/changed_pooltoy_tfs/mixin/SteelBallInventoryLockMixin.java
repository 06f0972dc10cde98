/*
 * Freezes a player's inventory on the server while SteelBallBelt.fighting reports them in a fight.
 * Four packet handlers are hooked at their start. Each hook calls PacketUtils.m_131359_ with the
 * packet, this listener and the player's m_284548_() before the fighting check; when the check
 * passes, it refuses the change and cancels the handler. Hotbar selection is pushed back to the
 * client, and container and creative slot clicks end in an m_182423_ call. Only swap and drop
 * requests are blocked from the player action packet.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallBelt;

import net.minecraft.network.protocol.PacketUtils;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerGamePacketListenerImpl.class)
public abstract class SteelBallInventoryLockMixin {
    @Shadow public ServerPlayer f_9743_;

    @Inject(method = "handleSetCarriedItem", at = @At("HEAD"), cancellable = true)
    private void lockHotbar(ServerboundSetCarriedItemPacket packet, CallbackInfo ci) {
        PacketUtils.m_131359_(packet, (ServerGamePacketListenerImpl)(Object)this, this.f_9743_.m_284548_());
        if (!SteelBallBelt.fighting(this.f_9743_)) return;

        // The client receives the server's unchanged f_35977_ slot, so its selection snaps back to
        // what the server still holds.
        this.f_9743_.f_8906_.m_9829_(new ClientboundSetCarriedItemPacket(this.f_9743_.m_150109_().f_35977_));
        ci.cancel();
    }

    @Inject(method = "handleContainerClick", at = @At("HEAD"), cancellable = true)
    private void lockInventory(ServerboundContainerClickPacket packet, CallbackInfo ci) {
        PacketUtils.m_131359_(packet, (ServerGamePacketListenerImpl)(Object)this, this.f_9743_.m_284548_());
        if (!SteelBallBelt.fighting(this.f_9743_)) return;

        this.f_9743_.f_36096_.m_182423_();
        ci.cancel();
    }

    @Inject(method = "handleSetCreativeModeSlot", at = @At("HEAD"), cancellable = true)
    private void lockCreative(ServerboundSetCreativeModeSlotPacket packet, CallbackInfo ci) {
        PacketUtils.m_131359_(packet, (ServerGamePacketListenerImpl)(Object)this, this.f_9743_.m_284548_());
        if (!SteelBallBelt.fighting(this.f_9743_)) return;

        // Unlike the container click hook, which acts on f_36096_, this one calls m_182423_ on
        // f_36095_.
        this.f_9743_.f_36095_.m_182423_();
        ci.cancel();
    }

    @Inject(method = "handlePlayerAction", at = @At("HEAD"), cancellable = true)
    private void lockSwapDrop(ServerboundPlayerActionPacket packet, CallbackInfo ci) {
        PacketUtils.m_131359_(packet, (ServerGamePacketListenerImpl)(Object)this, this.f_9743_.m_284548_());
        if (!SteelBallBelt.fighting(this.f_9743_)) return;

        // Any other action type, such as digging, still goes to the original handler during a
        // fight.
        switch (packet.m_134285_()) {
            case SWAP_ITEM_WITH_OFFHAND, DROP_ITEM, DROP_ALL_ITEMS -> ci.cancel();
        }
    }
}
