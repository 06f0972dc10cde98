/*
 * Adds a synced inflation level and fill medium to every Player. Two data accessors are registered
 * for Player and given defaults in defineSynchedData, then read and written through the
 * InflatableEntity methods; the inflationReady flag guards reads made before that registration.
 * Setting inflation clamps it to 0–100, calls pushback on growth or InflationContents.deflated on
 * shrinkage, and, when f_46443_ is false, mirrors the value into persistent data and checks
 * advancements before calling m_6210_. Both values are saved to and loaded from the player's save
 * tag.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.advancements.PooltoyAdvancements;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationContents;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationPushback;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerInflationMixin implements InflatableEntity {
    /**
     * Static, so it is registered once against Player and every player shares the same accessor.
     */
    @Unique private static final EntityDataAccessor<String> POOLTOY_MEDIUM =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135030_);
    @Override public String changed_pooltoy$getMedium() {
        Player self = (Player) (Object) this;
        // Until defineSynchedData has set the flag, "air" is returned without touching the synced
        // data.
        return changed_pooltoy$inflationReady
                ? self.m_20088_().m_135370_(POOLTOY_MEDIUM) : "air";
    }
    @Override public void changed_pooltoy$setMedium(String medium) {
        Player self = (Player) (Object) this;
        // Writes made before registration are dropped; otherwise the medium passes through
        // validMedium first.
        if (changed_pooltoy$inflationReady)
            self.m_20088_().m_135381_(POOLTOY_MEDIUM, InflationContents.validMedium(medium));
    }
    @Unique private static final EntityDataAccessor<Integer> POOLTOY_INFLATION =
            SynchedEntityData.m_135353_(Player.class, EntityDataSerializers.f_135028_);

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void changed_pooltoy$defineInflation(CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // Defaults are 0 inflation and "air", and the flag is set only after both entries exist.
        self.m_20088_().m_135372_(POOLTOY_INFLATION, 0);
        self.m_20088_().m_135372_(POOLTOY_MEDIUM, "air");
        changed_pooltoy$inflationReady = true;
    }

    /**
     * False until defineSynchedData finishes; it guards both getters and setMedium.
     */
    @Unique private boolean changed_pooltoy$inflationReady;

    @Override public int changed_pooltoy$getInflation() {
        if (!changed_pooltoy$inflationReady) return 0;
        Player self = (Player) (Object) this;
        return self.m_20088_().m_135370_(POOLTOY_INFLATION);
    }

    @Override public void changed_pooltoy$setInflation(int value) {
        Player self = (Player) (Object) this;
        // Clamping first means, for example, that 150 becomes 100 and -5 becomes 0, so the
        // comparison with old only sees values in range.
        value = Mth.m_14045_(value, 0, 100);
        int old = self.m_20088_().m_135370_(POOLTOY_INFLATION);
        // An unchanged value returns before any side effect, so repeated calls never retrigger
        // pushback, deflation or advancements.
        if (old == value) return;
        self.m_20088_().m_135381_(POOLTOY_INFLATION, value);
        // The direction of the change picks the hook: growth calls InflationPushback.growing,
        // while a drop passes both levels to InflationContents.deflated.
        if (value > old) InflationPushback.growing(self);
        if (value < old) InflationContents.deflated(self, old, value);
        // Only when f_46443_ is false is the value copied into persistent data, and only a rise
        // for a ServerPlayer checks the advancement.
        if (!self.m_9236_().f_46443_) {
            self.getPersistentData().m_128405_("PooltoyInflation", value);
            if (value > old && self instanceof ServerPlayer player)
                PooltoyAdvancements.onInflated(player);
        }
        // Runs last, after the new value is stored, so it reads the updated inflation.
        self.m_6210_();
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void changed_pooltoy$saveInflation(CompoundTag tag, CallbackInfo ci) {
        // Both values go through the getters, so a player that is not yet ready saves "air" and 0.
        tag.m_128359_("PooltoyFillMedium", changed_pooltoy$getMedium());
        tag.m_128405_("PooltoyInflation", changed_pooltoy$getInflation());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void changed_pooltoy$loadInflation(CompoundTag tag, CallbackInfo ci) {
        Player self = (Player) (Object) this;
        // Whatever medium is stored, including a missing key, passes through validMedium before it
        // is set.
        self.m_20088_().m_135381_(POOLTOY_MEDIUM,
                InflationContents.validMedium(tag.m_128461_("PooltoyFillMedium")));
        // A missing key leaves 0, and a stored value is clamped to 0–100, so a save out of range
        // cannot exceed the bounds.
        int value = 0;
        if (tag.m_128441_("PooltoyInflation"))
            value = Mth.m_14045_(tag.m_128451_("PooltoyInflation"), 0, 100);
        // Written straight to synced data, bypassing setInflation, so loading triggers no
        // pushback, deflation or advancement.
        self.m_20088_().m_135381_(POOLTOY_INFLATION, value);
        // Persistent data is refreshed so it matches the loaded value.
        self.getPersistentData().m_128405_("PooltoyInflation", value);
    }
}
