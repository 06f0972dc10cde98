/*
 * Holds helpers that every Queen power uses. isQueen decides who counts as a Queen, canTarget is
 * the shared target filter, and heartTarget picks the aim for the heart. A lowest-priority damage
 * listener stores in the attacker's persistent data whom a Queen last hit with either of two
 * damage types, and when; it also clears her block bombs. lastTarget reads that record back and
 * treats it as stale after 200 ticks.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.Optional;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Combat utilities shared by the Queen's queen-only powers. */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class QueenPowers {
	public static boolean isQueen(LivingEntity entity) {
		if (entity instanceof latex_killer_queen)
			return true;
		// A player counts as a Queen only while their transfur variant's entity is a
		// latex_killer_queen.
		if (entity instanceof Player player) {
			var variant = ProcessTransfur.getPlayerTransfurVariant(player);
			return variant != null && variant.getChangedEntity() instanceof latex_killer_queen;
		}
		return false;
	}

	public static boolean canTarget(LivingEntity owner, LivingEntity target) {
		// Targets in a different level are always rejected. A boss Queen with no underlying player
		// may target only her summoner.
		if (owner.m_9236_() != target.m_9236_()
				|| owner instanceof latex_killer_queen boss && boss.isQueenBoss()
				&& boss.getUnderlyingPlayer() == null
				&& !target.m_20148_().equals(boss.getSummonerUUID()))
			return false;
		if (owner == target || !target.m_6084_() || target.m_5833_()
				|| owner.m_7307_(target))
			return false;
		if (target instanceof Player player) {
			if (player.m_7500_())
				return false;
			// When both sides are players, the two checks m_7099_ and m_129799_ must pass before
			// one may hit the other.
			if (owner instanceof Player attacker
					&& (!attacker.m_7099_(player)
					|| !owner.m_20194_().m_129799_()))
				return false;
		}
		return true;
	}

	/**
	 * Remembers who a Queen last struck in melee and clears her block bombs.
	 * Runs last so cancelled or zero damage is ignored.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void hit(LivingDamageEvent event) {
		DamageSource source = event.getSource();
		// Events that are cancelled or deal no damage are ignored, as are attackers that are not
		// living and damage of any type other than the two named here.
		if (event.isCanceled() || event.getAmount() <= 0F
				|| !(source.m_7639_() instanceof LivingEntity actor)
				|| !source.m_276093_(DamageTypes.f_268464_)
				&& !source.m_276093_(DamageTypes.f_268566_))
			return;
		// Both sides are mapped through gameplayEntity, so the record names the gameplay entities
		// and not whatever body took the hit.
		LivingEntity owner = PooltoyIdentity.gameplayEntity(actor);
		LivingEntity target = PooltoyIdentity.gameplayEntity(event.getEntity());
		if (!owner.m_9236_().f_46443_ && isQueen(owner)
				&& canTarget(owner, target)) {
			QueenBlockBombs.clear(owner);
			owner.getPersistentData().m_128362_("QueenLastStrike", target.m_20148_());
			owner.getPersistentData().m_128356_("QueenLastStrikeAt",
					owner.m_9236_().m_46467_());
		}
	}

	public static LivingEntity lastTarget(LivingEntity entity) {
		var data = entity.getPersistentData();
		// The record expires after 200 ticks. For example, a strike stored at tick 1000 is still
		// returned at tick 1200 but gives null at tick 1201.
		if (!(entity.m_9236_() instanceof ServerLevel level)
				|| !data.m_128403_("QueenLastStrike")
				|| level.m_46467_()
				- data.m_128454_("QueenLastStrikeAt") > 200)
			return null;
		// The struck entity must still resolve in this level, pass canTarget, and be within 24
		// blocks.
		var found = level.m_8791_(data.m_128342_("QueenLastStrike"));
		return found instanceof LivingEntity living
				&& canTarget(entity, living)
				&& entity.m_20280_(living) <= 24 * 24 ? living : null;
	}

	public static LivingEntity heartTarget(LivingEntity entity) {
		LivingEntity self = PooltoyIdentity.gameplayEntity(entity);
		if (!(self.m_9236_() instanceof ServerLevel level) || !self.m_6084_())
			return null;

		double range = 32;
		Vec3 eye = self.m_146892_();
		// The aim ray runs 32 blocks from the eyes along the look vector.
		Vec3 end = eye.m_82549_(self.m_20154_().m_82490_(range));
		// Walls cut the aim ray short.
		var hit = level.m_45547_(new ClipContext(eye, end,
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, self));
		end = hit.m_82450_();

		LivingEntity first = null;
		LivingEntity close = null;
		// The starting bound is the squared length of the clipped ray, plus a tiny margin. Only
		// entities whose box is met no farther away than the wall can become first.
		double nearest = eye.m_82557_(end) + 1.0e-7;
		double fallback = range * range;
		for (LivingEntity candidate : level.m_6443_(LivingEntity.class,
				self.m_20191_().m_82400_(range),
				possible -> possible.m_6087_() && canTarget(self, possible))) {
			double close2 = self.m_20280_(candidate);
			if (close2 > range * range)
				continue;
			// Each box is grown by the candidate's own m_6143_ margin, which makes small targets
			// easier to hit with the ray.
			AABB box = candidate.m_20191_().m_82400_(candidate.m_6143_());
			Optional<Vec3> clip = box.m_82371_(eye, end);
			// If the eye is inside a box, that box counts as distance 0, so an overlapping entity
			// beats anything the ray meets later.
			if (box.m_82390_(eye) || clip.isPresent()) {
				double distance = box.m_82390_(eye) ? 0 : eye.m_82557_(clip.get());
				if (distance < nearest) {
					nearest = distance;
					first = candidate;
				}
			}
			// Separately, this tracks the closest candidate that passes m_142582_, as a fallback
			// for when the ray meets no one.
			if ((close == null || close2 < fallback) && self.m_142582_(candidate)) {
				fallback = close2;
				close = candidate;
			}
		}
		// A ray hit wins over the fallback. The result is null when no candidate qualifies or when
		// not in a ServerLevel.
		return first != null ? first : close;
	}

	public static boolean hasHeart(LivingEntity entity) {
		var data = entity.getPersistentData();
		// The result is false on a non-server level. This does not block canUse on the client,
		// because canUse never reaches this check there.
		return entity.m_9236_() instanceof ServerLevel level
				&& data.m_128403_("QueenHeart")
				&& level.m_8791_(data.m_128342_("QueenHeart")) instanceof SheerHeartAttack heart
				&& heart.m_6084_();
	}

	private QueenPowers() {
	}
}
