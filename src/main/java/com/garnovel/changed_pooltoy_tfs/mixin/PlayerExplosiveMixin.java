/*
 * Gives every player a boolean explosive flag, held both as synced entity data and in the player's
 * persistent data under PooltoyExplosive. The flag is registered with a default of false. The
 * setter writes both copies and then has ImplosionEvents refresh the player's abilities. After
 * save data is read, the synced copy is restored from the persistent one.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.ExplosivePooltoy;
import com.garnovel.changed_pooltoy_tfs.inflation.ImplosionEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerExplosiveMixin implements ExplosivePooltoy {
    /**
     * A single accessor is created for the Player class and shared by all player instances.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> POOLTOY_EXPLOSIVE =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135035_);

    /**
     * Registering at the end of defineSynchedData adds the flag after Player's own entries,
     * starting as false.
     */
    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void defineExplosive(CallbackInfo ci) {
        ((Player) (Object) this).m_20088_().m_135372_(POOLTOY_EXPLOSIVE, false);
    }

    @Override
    public boolean changed_pooltoy$isExplosive() {
        return ((Player) (Object) this).m_20088_().m_135370_(POOLTOY_EXPLOSIVE);
    }

    @Override
    public void changed_pooltoy$setExplosive(boolean value) {
        Player self = (Player) (Object) this;
        // Writing the synced value first means the ability refresh below sees the new flag.
        self.m_20088_().m_135381_(POOLTOY_EXPLOSIVE, value);
        // Kept in persistent data so the flag survives saving and reloading
        self.getPersistentData().m_128379_("PooltoyExplosive", value);
        // The refresh lets implode appear or disappear as soon as the flag changes.
        ImplosionEvents.refreshAbilities(self);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void loadExplosive(CompoundTag tag, CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // The flag is read back from persistent data rather than from the tag argument, and no
        // ability refresh is triggered here.
        self.m_20088_().m_135381_(POOLTOY_EXPLOSIVE, self.getPersistentData().m_128471_("PooltoyExplosive"));
    }
}
