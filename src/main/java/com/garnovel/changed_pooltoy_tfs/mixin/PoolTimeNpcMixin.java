/*
 * Stores pool-time state on every ChangedEntity as four synced data entries: the active flag,
 * forward and strafe input, and a heading. The entries are registered when defineSynchedData
 * finishes, and the getters, PoolTime's movement code and the dimension hook all read from them.
 * While active, an entity that is not standing in for a player reports flattened dimensions
 * derived from its type.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = ChangedEntity.class, priority = 1100)
public abstract class PoolTimeNpcMixin implements PoolTimeUser {
    /**
     * Set only once the entries exist. Every getter checks it first, so a call before registration
     * returns false or 0 instead of reading a missing entry; setters do not check it.
     */
    @Unique private boolean pooltime$ready;
    @Unique private static final EntityDataAccessor<Boolean> POOLTIME_ACTIVE =
            SynchedEntityData.m_135353_(ChangedEntity.class, EntityDataSerializers.f_135035_);
    @Unique private static final EntityDataAccessor<Float> POOLTIME_FORWARD =
            SynchedEntityData.m_135353_(ChangedEntity.class, EntityDataSerializers.f_135029_);
    @Unique private static final EntityDataAccessor<Float> POOLTIME_STRAFE =
            SynchedEntityData.m_135353_(ChangedEntity.class, EntityDataSerializers.f_135029_);
    @Unique private static final EntityDataAccessor<Float> POOLTIME_HEADING =
            SynchedEntityData.m_135353_(ChangedEntity.class, EntityDataSerializers.f_135029_);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void pooltime$define(CallbackInfo ci) {
        SynchedEntityData data = ((ChangedEntity) (Object) this).m_20088_();
        // Defaults are inactive, no input and heading 0, so a new entity reads as out of pool
        // time.
        data.m_135372_(POOLTIME_ACTIVE, false);
        data.m_135372_(POOLTIME_FORWARD, 0.0f);
        data.m_135372_(POOLTIME_STRAFE, 0.0f);
        data.m_135372_(POOLTIME_HEADING, 0.0f);
        this.pooltime$ready = true;
    }

    @Override
    public boolean pooltime$isActive() {
        return this.pooltime$ready && ((ChangedEntity) (Object) this).m_20088_().m_135370_(POOLTIME_ACTIVE);
    }

    @Override
    public void pooltime$setActive(boolean active) {
        ChangedEntity entity = (ChangedEntity) (Object) this;
        entity.m_20088_().m_135381_(POOLTIME_ACTIVE, active);
        // m_6210_ runs after the flag is written, so it sees the new state.
        entity.m_6210_();
    }

    @Override
    public float pooltime$heading() {
        return this.pooltime$ready ? ((ChangedEntity) (Object) this).m_20088_().m_135370_(POOLTIME_HEADING) : 0.0f;
    }

    @Override
    public void pooltime$heading(float heading) {
        // NaN and infinite headings are ignored and the last stored value stays. Finite headings
        // pass through Mth.m_14177_ before being synced.
        if (!Float.isFinite(heading)) return;
        ((ChangedEntity) (Object) this).m_20088_().m_135381_(POOLTIME_HEADING, Mth.m_14177_(heading));
    }

    @Override
    public float pooltime$forward() {
        return this.pooltime$ready ? ((ChangedEntity) (Object) this).m_20088_().m_135370_(POOLTIME_FORWARD) : 0.0f;
    }

    @Override
    public float pooltime$strafe() {
        return this.pooltime$ready ? ((ChangedEntity) (Object) this).m_20088_().m_135370_(POOLTIME_STRAFE) : 0.0f;
    }

    @Override
    public void pooltime$input(float strafe, float forward) {
        SynchedEntityData data = ((ChangedEntity) (Object) this).m_20088_();
        // Both axes pass through PoolTime.cleanInput before syncing. Forward is written first,
        // even though the parameters list strafe first.
        data.m_135381_(POOLTIME_FORWARD, PoolTime.cleanInput(forward));
        data.m_135381_(POOLTIME_STRAFE, PoolTime.cleanInput(strafe));
    }

    @Inject(method = "getDimensions", at = @At("HEAD"), cancellable = true)
    private void pooltime$flatCollision(Pose pose, CallbackInfoReturnable<EntityDimensions> cir) {
        // Entities standing in for a player keep their size; the player mixin handles those
        if (!pooltime$isActive() || ((ChangedEntity) (Object) this).getUnderlyingPlayer() != null) return;
        ChangedEntity entity = (ChangedEntity) (Object) this;
        EntityDimensions base = entity.m_6095_().m_20680_();
        // With base f_20378_ 1.8 and f_20377_ 0.6, the two arguments become max(1.4, 1.62) = 1.62
        // and max(0.35, 0.36) = 0.36. A small type with 1.0 and 0.5 hits both floors and gets 1.4
        // and 0.35. The pose argument is ignored, so every pose gets the same dimensions.
        cir.setReturnValue(EntityDimensions.m_20395_(Math.max(1.4f, base.f_20378_ * 0.9f), Math.max(0.35f, base.f_20377_ * 0.6f)));
    }
}
