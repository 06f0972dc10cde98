/*
 * Switches a player's two bound steel balls between normal and Wrecking Ball state, kept as a
 * WreckingBall boolean in each ball's tag. canUse gates wrecking balls behind Spin level 5 unless
 * m_7500_ holds. convert is driven from a belt: two of one item in both hands upgrades and two of
 * another reverts. Each changed ball is written back through SteelBallBelt, and a WreckingPair
 * flag is set on the belt.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class WreckingBallUpgrade {
	private WreckingBallUpgrade() {
	}

	public static boolean isWrecking(ItemStack ball) {
		// m_41782_ is checked first, so m_41783_ is read only when it passes.
		return ball.m_41782_() && ball.m_41783_().m_128471_("WreckingBall");
	}

	public static boolean canUse(Player player, ItemStack ball) {
		// A ball is usable when it isn't wrecking, when m_7500_ holds, or at Spin level 5 or more.
		// When m_9236_().f_46443_ is true, the level comes from the ball's SpinTrainingXp through
		// levelForXp; otherwise it comes from SpinProgression.level.
		return !isWrecking(ball) || player.m_7500_()
				|| (player.m_9236_().f_46443_
						? SpinProgression.levelForXp(ball.m_41784_().m_128451_("SpinTrainingXp"))
						: SpinProgression.level(player)) >= 5;
	}

	/**
	 * Returns false only when neither hand pair matches. Any matched pair returns true, even when
	 * nothing changes or the level check refuses.
	 */
	static boolean convert(ServerPlayer player, ItemStack belt) {
		ItemStack right = player.m_21205_();
		ItemStack left = player.m_21206_();
		boolean upgrade = right.m_150930_(Items.f_42536_) && left.m_150930_(Items.f_42536_);
		boolean revert = right.m_150930_(Items.f_42496_) && left.m_150930_(Items.f_42496_);
		/* Both hands must hold the same conversion item. */
		if (!upgrade && !revert) {
			return false;
		}
		/* Upgrading needs Spin level 5 outside creative mode. */
		if (upgrade && !player.m_7500_() && SpinProgression.level(player) < 5) {
			player.m_5661_(Component.m_237113_("Master Spin level 5 before awakening the Wrecking Balls."), true);
			return true;
		}
		ItemStack main = SteelBallBelt.ball(player, InteractionHand.MAIN_HAND);
		ItemStack off = SteelBallBelt.ball(player, InteractionHand.OFF_HAND);
		// Both balls must be bound to this player and neither may carry a Flight tag. Otherwise
		// the call reports handled without changing anything.
		if (!SteelBallItem.boundTo(player, main) || !SteelBallItem.boundTo(player, off)
				|| main.m_41783_().m_128403_("Flight") || off.m_41783_().m_128403_("Flight")) {
			return true;
		}
		/* Nothing to do when both balls already have the requested state. */
		if (isWrecking(main) == upgrade && isWrecking(off) == upgrade) {
			return true;
		}
		// Charge is settled before the flags change. Each ball is saved back to the belt right
		// after its own flag is set.
		SharedSteelBallCharge.settle(player);
		for (ItemStack ball : new ItemStack[] {main, off}) {
			ball.m_41784_().m_128379_("WreckingBall", upgrade);
			SteelBallBelt.save(player, ball);
		}
		belt.m_41784_().m_128379_("WreckingPair", upgrade);
		/* The mark is only set on upgrade; reverting leaves it in place. */
		if (upgrade) {
			CollarFreedomData.get(player.f_8924_).mark(player.m_20148_(), "wrecking_balls");
		}
		// One conversion item is taken from each hand only after a real change.
		right.m_41774_(1);
		left.m_41774_(1);
		player.m_5661_(Component.m_237113_(
				upgrade ? "The satellites awaken. Wrecking Balls are ready." : "The satellites settle. Steel Balls restored."), true);
		return true;
	}
}
