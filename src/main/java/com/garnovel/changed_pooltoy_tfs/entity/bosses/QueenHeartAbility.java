/*
 * Gives a Queen an instant ability that sends a Sheer Heart Attack at a chosen target, whether she
 * is the mob or a player transfurred into one. canUse and startUsing share two persistent-data
 * keys on the gameplay entity. "QueenHeart" holds the spawned heart's UUID, which keeps her to one
 * heart at a time. "QueenHeartReady" holds the game time from which another may be sent. onRemove
 * discards the tracked heart so it does not outlive the ability.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.Collection;
import java.util.List;

import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

/** Lets a Queen send out a Sheer Heart Attack toward her current target. */
public final class QueenHeartAbility extends SimpleAbility {
	@Override
	public boolean canUse(IAbstractChangedEntity entity) {
		LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
		// When f_46443_ is set, the heart and timer checks are skipped, because the heart lookup
		// needs a ServerLevel. A missing "QueenHeartReady" reads as 0, so the first use is allowed
		// at once.
		return self.m_6084_() && QueenPowers.isQueen(self)
				&& (self.m_9236_().f_46443_
				|| !QueenPowers.hasHeart(self) && self.m_9236_().m_46467_()
				>= self.getPersistentData().m_128454_("QueenHeartReady"));
	}

	@Override
	public void startUsing(IAbstractChangedEntity entity) {
		LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
		// canUse is checked again here, so a request that went stale after the client passed it
		// cannot spawn a second heart.
		if (self.m_9236_().f_46443_ || !canUse(entity))
			return;
		SheerHeartAttack heart =
				ModEntities.SHEER_HEART_ATTACK.get().m_20615_(self.m_9236_());
		// The direction is built from yaw alone, so looking up or down never tilts the spawn
		// point. The heart appears 0.9 blocks ahead of her and 0.1 up.
		Vec3 forward = Vec3.m_82498_(0, self.m_146908_());
		heart.m_146884_(self.m_20182_().m_82549_(forward.m_82490_(.9)).m_82520_(0, .1, 0));
		heart.setOwner(self);
		heart.setTarget(QueenPowers.heartTarget(self));
		// The UUID and the ready time are written only if the level accepted the entity, so a
		// failed spawn leaves no dangling record and no wait.
		if (self.m_9236_().m_7967_(heart)) {
			self.getPersistentData().m_128362_("QueenHeart", heart.m_20148_());
			// The 400-tick wait matches getCoolDown.
			self.getPersistentData().m_128356_("QueenHeartReady",
					self.m_9236_().m_46467_() + 400);
			QueenBossDialogue.powerAttempt(heart.getTarget(), self);
		}
	}

	@Override
	public void onRemove(IAbstractChangedEntity entity) {
		LivingEntity self = PooltoyIdentity.gameplayEntity(entity.getEntity());
		if (self.m_9236_() instanceof ServerLevel level
				&& self.getPersistentData().m_128403_("QueenHeart")) {
			Entity heart = level.m_8791_(self.getPersistentData().m_128342_("QueenHeart"));
			if (heart instanceof SheerHeartAttack)
				heart.m_146870_();
			// The key is dropped even when the heart could not be found.
			self.getPersistentData().m_128473_("QueenHeart");
		}
		super.onRemove(entity);
	}

	@Override
	public UseType getUseType(IAbstractChangedEntity entity) {
		return UseType.INSTANT;
	}

	@Override
	public int getCoolDown(IAbstractChangedEntity entity) {
		return 400;
	}

	@Override
	public Collection<Component> getAbilityDescription(
			IAbstractChangedEntity entity) {
		return List.of(Component.m_237115_("ability.changed_pooltoy_tfs.sheer_heart_attack.desc"));
	}
}
