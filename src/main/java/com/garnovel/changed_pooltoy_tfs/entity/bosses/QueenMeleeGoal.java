/*
 * Runs the boss Queen's melee. She paths toward her target and telegraphs each swing with a
 * 12-tick windup. The swing lands only if the target is still within 2.8 blocks and in sight. Hits
 * less than 100 ticks apart build a combo that counts 1 to 3; the third adds 2 damage, knocks the
 * target back and marks them. The goal holds her still whenever she is recovering or has a bomb
 * active.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import java.util.EnumSet;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class QueenMeleeGoal extends Goal {

	private final latex_killer_queen queen;
	/**
	 * cooldown counts ticks until the next swing may start. windup counts the ticks left in the
	 * current telegraph.
	 */
	private int cooldown, windup;
	private int combo;
	private int comboTimer;
	/**
	 * repath starts at 0, so the first tick that neither swings nor holds still paths at once.
	 */
	private int repath;

	public QueenMeleeGoal(latex_killer_queen queen) {
		this.queen = queen;
		m_7021_(EnumSet.of(Flag.LOOK, Flag.MOVE));
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = queen.m_5448_();
		// Distances are squared here, so she engages within 96 blocks.
		return target != null && target.m_6084_() && queen.m_20280_(target) < 96.0 * 96.0;
	}

	@Override
	public boolean m_8045_() {
		return m_8036_();
	}

	@Override
	public boolean m_183429_() {
		return true;
	}

	@Override
	public void m_8041_() {
		queen.m_21573_().m_26573_(); // stop navigating when disengaging
		windup = 0;
		combo = 0;
		comboTimer = 0;
	}

	@Override
	public void m_8037_() {
		LivingEntity target = queen.m_5448_();
		if (target == null)
			return;

		queen.m_21563_().m_24960_(target, 30, 30);

		// Both timers tick even while she is held still, so a combo can run out during a recovery.
		if (cooldown > 0)
			cooldown--;
		if (comboTimer > 0)
			comboTimer--;
		else
			combo = 0;

		// Hold still while recovering or while one of her bombs is active:
		// no swinging and no pathfinding, stopped every tick.
		if (queen.recovering() || BombManager.hasActiveBombFrom(queen)) {
			queen.m_21573_().m_26573_();
			windup = 0;
			return;
		}

		if (windup > 0) {
			queen.m_21573_().m_26573_(); // stop marching while the swing telegraphs
			if (--windup == 0) {
				// The 2.8-block hit range is shorter than the 3-block range that starts a swing. A
				// target that steps back during the windup is therefore missed, but the cooldown
				// still applies.
				if (queen.m_20280_(target) <= 2.8 * 2.8
						&& queen.m_21574_().m_148306_(target)) {
					// third consecutive hit launches the target and, if it lands, marks them
					combo = (combo % 3) + 1;
					boolean hit = target.m_6469_(queen.m_269291_().m_269333_(queen),
							(float) queen.m_21133_(Attributes.f_22281_) + (combo == 3 ? 2 : 0));
					if (hit && combo == 3) {
						target.m_147240_(.6, queen.m_20185_() - target.m_20185_(),
								queen.m_20189_() - target.m_20189_());
						queen.mark(target);
					}
					comboTimer = 100;
				}
				cooldown = queen.meleeInterval();
			}
		} else if (cooldown == 0 && queen.m_20280_(target) <= 3 * 3
				&& queen.m_21574_().m_148306_(target)) {
			queen.m_6674_(InteractionHand.MAIN_HAND);
			windup = 12;
			if (queen.m_9236_() instanceof ServerLevel level)
				level.m_8767_(ParticleTypes.f_123797_, queen.m_20185_(),
						queen.m_20186_() + 1.3, queen.m_20189_(), 5, .3, .2, .3, .01);
		} else if (--repath <= 0) {
			queen.m_21573_().m_5624_(target, 1.0);
			repath = 10;
		}
	}
}
