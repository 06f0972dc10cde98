/*
 * Gives players the same four synced pool-time entries as ChangedEntity and uses them to change
 * movement, collision size and eye height while active. Setting the active flag also sends the
 * flag and heading straight to the player's own client. While active, vanilla travel is replaced
 * by PoolTime.travel with the player's raw input. The collision size comes from the player's
 * transfur form, and eye height is scaled from the given dimensions.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;

import java.util.List;

import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Player.class, priority = 1100)
public abstract class PoolTimePlayerMixin implements PoolTimeUser {
    /**
     * Becomes true only after defineSynchedData registers the entries. Until then the getters
     * return false or 0 instead of reading them.
     */
    @Unique private boolean pooltime$ready;
    @Unique private static final EntityDataAccessor<Boolean> POOLTIME_ACTIVE =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);
    @Unique private static final EntityDataAccessor<Float> POOLTIME_FORWARD =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    @Unique private static final EntityDataAccessor<Float> POOLTIME_STRAFE =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);
    @Unique private static final EntityDataAccessor<Float> POOLTIME_HEADING =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135029_);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void pooltime$define(CallbackInfo ci) {
        SynchedEntityData data = ((Player) (Object) this).m_20088_();
        data.m_135372_(POOLTIME_ACTIVE, false);
        data.m_135372_(POOLTIME_FORWARD, 0.0f);
        data.m_135372_(POOLTIME_STRAFE, 0.0f);
        data.m_135372_(POOLTIME_HEADING, 0.0f);
        this.pooltime$ready = true;
    }

    @Override
    public boolean pooltime$isActive() {
        return this.pooltime$ready && ((Player) (Object) this).m_20088_().m_135370_(POOLTIME_ACTIVE);
    }

    @Override
    public void pooltime$setActive(boolean active) {
        Player player = (Player) (Object) this;
        player.m_20088_().m_135381_(POOLTIME_ACTIVE, active);
        // m_6210_ is called after the flag is written, so it sees the new state.
        player.m_6210_();
        // Send the new state to the player's own client right away
        if (player instanceof ServerPlayer serverPlayer && serverPlayer.f_8906_ != null) {
            // Sent only for a ServerPlayer whose f_8906_ is not null. The packet carries the
            // current heading together with the new flag, so the client gets both in one update.
            serverPlayer.f_8906_.m_9829_(new ClientboundSetEntityDataPacket(player.m_19879_(), List.of(
                    SynchedEntityData.DataValue.m_252847_(POOLTIME_HEADING, this.pooltime$heading()),
                    SynchedEntityData.DataValue.m_252847_(POOLTIME_ACTIVE, active))));
        }
    }

    @Override
    public float pooltime$heading() {
        return this.pooltime$ready ? ((Player) (Object) this).m_20088_().m_135370_(POOLTIME_HEADING) : 0.0f;
    }

    @Override
    public void pooltime$heading(float heading) {
        // Non-finite headings are dropped and the previous value stays. Finite ones pass through
        // Mth.m_14177_ before syncing.
        if (!Float.isFinite(heading)) return;
        ((Player) (Object) this).m_20088_().m_135381_(POOLTIME_HEADING, Mth.m_14177_(heading));
    }

    @Override
    public float pooltime$forward() {
        return this.pooltime$ready ? ((Player) (Object) this).m_20088_().m_135370_(POOLTIME_FORWARD) : 0.0f;
    }

    @Override
    public float pooltime$strafe() {
        return this.pooltime$ready ? ((Player) (Object) this).m_20088_().m_135370_(POOLTIME_STRAFE) : 0.0f;
    }

    @Override
    public void pooltime$input(float strafe, float forward) {
        SynchedEntityData data = ((Player) (Object) this).m_20088_();
        // Inputs pass through PoolTime.cleanInput before syncing, the same as for ChangedEntity.
        data.m_135381_(POOLTIME_FORWARD, PoolTime.cleanInput(forward));
        data.m_135381_(POOLTIME_STRAFE, PoolTime.cleanInput(strafe));
    }

    @Inject(method = "travel", at = @At("HEAD"), cancellable = true)
    private void pooltime$paddleTravel(Vec3 input, CallbackInfo ci) {
        // Unlike the ChangedEntity hook, this passes the player's own travel vector on unchanged.
        // Cancelling then skips vanilla travel for this tick.
        if (!this.pooltime$isActive()) return;
        PoolTime.travel((Player) (Object) this, input);
        ci.cancel();
    }

    @Inject(method = "getDimensions", at = @At("HEAD"), cancellable = true)
    private void pooltime$flatCollision(Pose pose, CallbackInfoReturnable<EntityDimensions> cir) {
        if (!this.pooltime$isActive()) return;
        Player player = (Player) (Object) this;
        TransfurVariantInstance<?> instance = ProcessTransfur.getPlayerTransfurVariant(player);
        // The base is the standing dimensions of the transfurred form's ChangedEntity, or
        // m_20395_(0.6, 1.8) for a player with no transfur variant. The requested pose is ignored.
        EntityDimensions base = instance != null ? instance.getChangedEntity().m_6972_(Pose.STANDING)
                : EntityDimensions.m_20395_(0.6f, 1.8f);
        // Same formula as for ChangedEntity: base f_20378_ 1.8 and f_20377_ 0.6 give 1.62 and
        // 0.36, and small bases are raised to the 1.4 and 0.35 floors.
        cir.setReturnValue(EntityDimensions.m_20395_(Math.max(1.4f, base.f_20378_ * 0.9f), Math.max(0.35f, base.f_20377_ * 0.6f)));
    }

    @Inject(method = "getStandingEyeHeight", at = @At("HEAD"), cancellable = true)
    private void pooltime$flatEyes(Pose pose, EntityDimensions dimensions, CallbackInfoReturnable<Float> cir) {
        // Scales f_20378_ of the dimensions passed in by 0.7, so 1.62 gives 1.134. When pool time
        // is inactive, the original method runs.
        if (this.pooltime$isActive()) cir.setReturnValue(dimensions.f_20378_ * 0.7f);
    }
}
