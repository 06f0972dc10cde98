/*
 * Gives every ChangedEntity an inflation amount from 0 to 100 and a fill medium, held as synced
 * entity data and saved in NBT. For a form backing a player, reads and writes pass to the player's
 * own InflatableEntity state, so only unbacked entities use these fields. Queen bosses under
 * QueenBossProtection always report air and zero. inflationReady is set once defineSynchedData has
 * registered both keys, and it guards the accessors that may run before that.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatablePooltoy;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationContents;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationPushback;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ChangedEntity.class)
public abstract class ChangedEntityInflationMixin implements InflatableEntity {
	@Inject(method = "mirrorLiving", at = @At("TAIL"), remap = false)
	private void changed_pooltoy$refreshMirroredHitbox(LivingEntity source, CallbackInfo ci) {
		ChangedEntity self = (ChangedEntity)(Object)this;
		// After mirrorLiving copies from its source, a player-backed form gets
		// InflationSize.refreshIfNeeded. This is skipped until the data is defined.
		if (changed_pooltoy$inflationReady && self.getUnderlyingPlayer() != null) {
			InflationSize.refreshIfNeeded(self);
		}
	}

	/**
	 * The key is registered against ChangedEntity, so every subclass shares it. Its default "air"
	 * is set in defineData.
	 */
	@Unique
	private static final EntityDataAccessor<String> POOLTOY_MEDIUM = SynchedEntityData.m_135353_(ChangedEntity.class,
			EntityDataSerializers.f_135030_);

	/**
	 * Stays false until defineData runs, so the accessors never touch keys that are not yet
	 * defined.
	 */
	@Unique
	private boolean changed_pooltoy$inflationReady;

	@Override
	public String changed_pooltoy$getMedium() {
		ChangedEntity self = (ChangedEntity)(Object)this;
		if (QueenBossProtection.isProtected(self)) {
			return "air";
		}
		if (self.getUnderlyingPlayer() instanceof InflatableEntity owner) {
			return owner.changed_pooltoy$getMedium();
		}
		return changed_pooltoy$inflationReady ? self.m_20088_().m_135370_(POOLTOY_MEDIUM) : "air";
	}

	@Override
	public void changed_pooltoy$setMedium(String medium) {
		ChangedEntity self = (ChangedEntity)(Object)this;
		if (self.getUnderlyingPlayer() instanceof InflatableEntity owner) {
			owner.changed_pooltoy$setMedium(medium);
			return;
		}
		if (changed_pooltoy$inflationReady) {
			// A protected boss is forced to air. Any other medium passes through
			// InflationContents.validMedium.
			self.m_20088_().m_135381_(POOLTOY_MEDIUM, QueenBossProtection.isProtected(self) ? "air"
					: InflationContents.validMedium(medium));
		}
	}

	@Unique
	private static final EntityDataAccessor<Integer> INFLATION = SynchedEntityData.m_135353_(ChangedEntity.class,
			EntityDataSerializers.f_135028_);

	@Inject(method = "defineSynchedData", at = @At("TAIL"))
	private void changed_pooltoy$defineData(CallbackInfo ci) {
		ChangedEntity self = (ChangedEntity)(Object)this;
		self.m_20088_().m_135372_(INFLATION, 0);
		self.m_20088_().m_135372_(POOLTOY_MEDIUM, "air");
		changed_pooltoy$inflationReady = true;
	}

	@Override
	public int changed_pooltoy$getInflation() {
		if (!changed_pooltoy$inflationReady) {
			return 0;
		}
		ChangedEntity self = (ChangedEntity)(Object)this;
		if (QueenBossProtection.isProtected(self)) {
			return 0;
		}
		if (self.getUnderlyingPlayer() instanceof InflatableEntity playerInflation) {
			return playerInflation.changed_pooltoy$getInflation();
		}
		return self.m_20088_().m_135370_(INFLATION);
	}

	@Override
	public void changed_pooltoy$setInflation(int value) {
		ChangedEntity self = (ChangedEntity)(Object)this;
		if (!changed_pooltoy$inflationReady) {
			return;
		}
		if (self.getUnderlyingPlayer() instanceof InflatableEntity playerInflation) {
			playerInflation.changed_pooltoy$setInflation(value);
			return;
		}
		// For a protected boss, the value becomes 0 and its contents are cleared before clamping,
		// so it can only deflate.
		boolean protectedBoss = QueenBossProtection.isProtected(self);
		if (protectedBoss) {
			value = 0;
			InflationContents.clear(self);
		}
		// The value is clamped to 0..100, so 150 stores 100 and -5 stores 0. An unchanged value
		// returns early, with no pushback, deflation or m_6210_.
		value = Mth.m_14045_(value, 0, 100);
		int old = self.m_20088_().m_135370_(INFLATION);
		if (old == value) {
			return;
		}
		self.m_20088_().m_135381_(INFLATION, value);
		// Growing triggers InflationPushback. Shrinking hands the old and new amounts to
		// InflationContents, except for protected bosses, whose contents were already cleared.
		if (value > old) {
			InflationPushback.growing(self);
		}
		if (value < old && !protectedBoss) {
			InflationContents.deflated(self, old, value);
		}
		// m_6210_ runs after every stored change. Protected bosses also get their pooltoy stats
		// updated.
		self.m_6210_();
		if (protectedBoss) {
			InflatablePooltoy.updatePooltoyStats(self);
		}
	}

	@Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
	private void changed_pooltoy$saveInflation(CompoundTag tag, CallbackInfo ci) {
		// Saves the getter results, so a player-backed form writes the player's values and a
		// protected boss writes air and 0.
		tag.m_128359_("PooltoyFillMedium", changed_pooltoy$getMedium());
		tag.m_128405_("PooltoyInflation", changed_pooltoy$getInflation());
	}

	@Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
	private void changed_pooltoy$loadInflation(CompoundTag tag, CallbackInfo ci) {
		ChangedEntity self = (ChangedEntity)(Object)this;
		// Writes straight to the synced data, bypassing player forwarding and the ready check. A
		// missing medium still goes through validMedium.
		self.m_20088_().m_135381_(POOLTOY_MEDIUM, InflationContents.validMedium(tag.m_128461_("PooltoyFillMedium")));
		int value = 0;
		if (tag.m_128441_("PooltoyInflation")) {
			// A missing key loads as 0. Stored values are clamped again, so a tag holding 250
			// loads as 100.
			value = Mth.m_14045_(tag.m_128451_("PooltoyInflation"), 0, 100);
		}
		boolean protectedBoss = QueenBossProtection.isProtected(self);
		self.m_20088_().m_135381_(INFLATION, protectedBoss ? 0 : value);
		// setInflation is bypassed here, so a loaded protected boss clears its contents, updates
		// its stats and calls m_6210_ directly.
		if (protectedBoss) {
			InflationContents.clear(self);
			InflatablePooltoy.updatePooltoyStats(self);
			self.m_6210_();
		}
	}
}
