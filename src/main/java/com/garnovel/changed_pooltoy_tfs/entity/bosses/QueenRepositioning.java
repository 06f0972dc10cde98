/*
 * Teleports the boss Queen, when nobody is controlling her, to a spot behind her summoner. This
 * happens after she has stood still, or had no reachable path, for 60 ticks. tick is called with
 * her current target. Any case where standing still is expected resets both stall counters: the
 * wrong target, a cooldown, recovery, an active bomb, or melee range. findBehind walks a fixed set
 * of candidate spots and safeLanding checks each one. Only the cooldown survives a save and
 * reload.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Teleports the boss Queen behind her summoner when she stops making progress toward them. */
public final class QueenRepositioning {
	/**
	 * Either stall counter reaching this many ticks starts the teleport search.
	 */
	private static final int STALL_DELAY = 60;
	/**
	 * This cooldown follows a successful teleport; a failed search waits only 40 ticks.
	 */
	private static final int TELEPORT_COOLDOWN = 200;

	/**
	 * progressAnchor is the last position at which she counted as having moved.
	 */
	private Vec3 progressAnchor;
	private int immobileTicks;
	private int unreachableTicks;
	private int cooldown;

	public void tick(latex_killer_queen queen, LivingEntity targetEntity) {
		if (cooldown > 0)
			cooldown--;
		// The cooldown counts down before any of these checks, so it keeps running even while the
		// target is invalid.
		if (!(queen.m_9236_() instanceof ServerLevel level)
				|| !queen.isQueenBoss()
				|| queen.getUnderlyingPlayer() != null
				|| !queen.m_6084_()
				|| !(targetEntity instanceof ServerPlayer target)
				|| !target.m_6084_()
				|| target.m_9236_() != level
				|| target.m_7500_()
				|| target.m_5833_()
				|| !target.m_20148_().equals(queen.getSummonerUUID())) {
			reset(queen);
			return;
		}

		if (cooldown > 0 || queen.recovering()
				|| BombManager.hasActiveBombFrom(queen)) {
			reset(queen);
			return;
		}

		// In melee range the Queen can legitimately be motionless while attacking.
		if (queen.m_20280_(target) <= 3 * 3 && queen.m_142582_(target)) {
			reset(queen);
			return;
		}

		if (progressAnchor == null)
			progressAnchor = queen.m_20182_();
		// Moving 0.2 blocks or more from the anchor (0.04 squared) counts as progress and moves
		// the anchor. Smaller drift keeps adding to immobileTicks.
		if (progressAnchor.m_82557_(queen.m_20182_()) >= .04) {
			progressAnchor = queen.m_20182_();
			immobileTicks = 0;
		} else {
			immobileTicks++;
		}

		Path path = queen.m_21573_().m_26570_();
		// This counter grows on every tick with no path, or with a path that fails m_77403_, and
		// drops to 0 otherwise.
		unreachableTicks = path != null && path.m_77403_()
				? 0 : unreachableTicks + 1;
		if (immobileTicks < STALL_DELAY && unreachableTicks < STALL_DELAY)
			return;

		Vec3 landing = findBehind(level, queen, target);
		// The counters are reset before the result is checked. A failed search then needs a full
		// 60 ticks again, after its 40-tick wait, before it retries.
		reset(queen);
		if (landing == null) {
			cooldown = 40;
			return;
		}

		Vec3 from = queen.m_20182_();
		queen.m_21573_().m_26573_();
		queen.m_6021_(landing.f_82479_, landing.f_82480_, landing.f_82481_);
		// Motion and f_19789_ are zeroed so nothing carried from before the jump applies at the
		// landing spot.
		queen.m_20256_(Vec3.f_82478_);
		queen.f_19789_ = 0;
		// The yaw comes from atan2 of the z and x offsets, in degrees, minus 90. For example, a
		// summoner straight along +Z gives atan2(1, 0) = 90 degrees, so the yaw is 0.
		float yaw = (float) (Mth.m_14136_(target.m_20189_() - queen.m_20189_(),
				target.m_20185_() - queen.m_20185_()) * 180 / Math.PI) - 90;
		queen.m_146922_(yaw);
		queen.f_20883_ = yaw;
		queen.f_20885_ = yaw;
		queen.recoverAfterTeleport();
		cooldown = TELEPORT_COOLDOWN;
		// The anchor is moved to the landing spot so the jump itself does not count as progress.
		progressAnchor = queen.m_20182_();
		level.m_8767_(ParticleTypes.f_123760_, from.f_82479_, from.f_82480_ + 1,
				from.f_82481_, 18, .4, .7, .4, .05);
		level.m_8767_(ParticleTypes.f_123760_, queen.m_20185_(),
				queen.m_20186_() + 1, queen.m_20189_(), 18, .4, .7, .4, .05);
		level.m_6263_(null, from.f_82479_, from.f_82480_, from.f_82481_,
				SoundEvents.f_11852_, SoundSource.HOSTILE, .65F, 1.1F);
		level.m_5594_(null, queen.m_20183_(), SoundEvents.f_11852_,
				SoundSource.HOSTILE, .65F, 1.1F);
		QueenBossDialogue.teleported(queen);
	}

	private void reset(latex_killer_queen queen) {
		immobileTicks = 0;
		unreachableTicks = 0;
		progressAnchor = queen.m_20182_();
	}

	/** A landing spot behind the summoner, trying several distances, angles and heights. */
	private Vec3 findBehind(ServerLevel level, latex_killer_queen queen,
			ServerPlayer player) {
		// This vector points opposite to the player's horizontal facing.
		Vec3 behind = Vec3.m_82498_(0, player.m_146908_()).m_82490_(-1);
		// The search tries the nearest distance first, then straight behind before ±25° and ±50°,
		// then heights moving out from the player's level. It takes the first spot that passes,
		// out of at most 3 × 5 × 7 = 105 tries.
		for (double distance : new double[]{3.5, 4.5, 5.5}) {
			for (int turn : new int[]{0, 25, -25, 50, -50}) {
				Vec3 direction = behind.m_82524_((float) Math.toRadians(turn));
				double x = player.m_20185_() + direction.f_82479_ * distance;
				double z = player.m_20189_() + direction.f_82481_ * distance;
				for (int yStep : new int[]{0, 1, -1, 2, -2, 3, -3}) {
					// The block sampled is the one just below foot level at each height offset.
					BlockPos surface = BlockPos.m_274561_(x,
							player.m_20186_() + yStep - .05, z);
					if (!level.m_46805_(surface))
						continue;
					BlockState surfaceState = level.m_8055_(surface);
					var surfaceFluid = surfaceState.m_60819_();
					if (!surfaceState.m_60783_(level, surface, Direction.UP)
							|| !surfaceFluid.m_76178_()
							|| queen.m_6095_().m_20630_(surfaceState))
						continue;
					var collision = surfaceState.m_60812_(level, surface);
					if (collision.m_83281_())
						continue;
					// The landing height is the block's y plus the top of its collision shape. For
					// example, a shape topping out at 0.5 on block y 64 gives 64.5.
					double y = surface.m_123342_() + collision.m_83297_(Direction.Axis.Y);
					// Spots more than 3.1 blocks above or below the player are skipped.
					if (Math.abs(y - player.m_20186_()) > 3.1)
						continue;
					// The box uses the Queen's dimensions for her current m_20089_, placed at the
					// candidate spot.
					AABB box = queen.m_6972_(queen.m_20089_()).m_20384_(x, y, z);
					if (safeLanding(level, queen, box, y))
						return new Vec3(x, y, z);
				}
			}
		}
		return null;
	}

	/** Requires sturdy support under every corner and a clear, fluid-free box. */
	private boolean safeLanding(ServerLevel level, latex_killer_queen queen,
			AABB box, double baseY) {
		// The box must clear the bottom of the world by at least one block, stay below the top of
		// the world, and lie inside m_6857_.
		if (box.f_82289_ < level.m_141937_() + 1
				|| box.f_82292_ >= level.m_151558_()
				|| !level.m_6857_().m_61935_(box))
			return false;
		// The corners are pulled 0.03 inward so that a box edge lying exactly on a block boundary
		// samples the block under the box and not its neighbour.
		double inset = .03;
		for (double x : new double[]{box.f_82288_ + inset, box.f_82291_ - inset})
			for (double z : new double[]{box.f_82290_ + inset, box.f_82293_ - inset}) {
				BlockPos p = BlockPos.m_274561_(x, baseY - .05, z);
				if (!level.m_46805_(p))
					return false;
				BlockState below = level.m_8055_(p);
				var shape = below.m_60812_(level, p);
				// Each corner's support must top out within 0.125 of baseY. A spot spanning a
				// half-block step, with 0.5 of difference, is rejected.
				if (!below.m_60783_(level, p, Direction.UP)
						|| shape.m_83281_()
						|| Math.abs(p.m_123342_()
						+ shape.m_83297_(Direction.Axis.Y)
						- baseY) > .125
						|| !below.m_60819_().m_76178_()
						|| queen.m_6095_().m_20630_(below))
					return false;
			}
		// The scan runs from just below the feet up to the top of the box, so it covers both the
		// support row and the body space.
		for (BlockPos clearance : BlockPos.m_121940_(
				BlockPos.m_274561_(box.f_82288_, box.f_82289_ - .05, box.f_82290_),
				BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_))) {
			if (!level.m_46805_(clearance))
				return false;
			BlockState state = level.m_8055_(clearance);
			if (!state.m_60819_().m_76178_()
					|| queen.m_6095_().m_20630_(state)
					|| state.m_60713_(Blocks.f_50142_)
					|| state.m_60713_(Blocks.f_50257_)
					|| state.m_60713_(Blocks.f_50446_))
				return false;
		}
		// The last checks are m_45756_ on the box and m_46855_.
		return level.m_45756_(queen, box)
				&& !level.m_46855_(box);
	}

	/**
	 * Only the cooldown is stored; the stall tracking starts over after a load.
	 */
	public void save(CompoundTag tag) {
		tag.m_128405_("QueenRecoveryTeleportCooldown", cooldown);
	}

	public void load(CompoundTag tag) {
		// Stored values are clamped to 0–200, so a bad or missing tag cannot cause a long lockout.
		cooldown = Mth.m_14045_(tag.m_128451_("QueenRecoveryTeleportCooldown"),
				0, TELEPORT_COOLDOWN);
		progressAnchor = null;
		immobileTicks = 0;
		unreachableTicks = 0;
	}
}
