/*
 * Gives a server player a timed chance of losing the left hand, kept as two game-tick deadlines in
 * the player's persistent data: KEY marks when the effect ends and NEXT_ROLL marks when the next
 * roll may happen. apply sets both deadlines, interact cancels cancelable interactions made with
 * the left hand while KEY is still in the future, and the player tick resends the remaining ticks
 * so LeftSideAtaxiaClient stays in step.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class LeftSideAtaxia {
  static final String KEY = "changed_pooltoy_left_ataxia";
  static final String NEXT_ROLL = "changed_pooltoy_ataxia_next_roll";
  public static final float PROC_CHANCE = 0.10F;

  /** Returns whether left-side ataxia is currently active for this player. */
  public static boolean active(Player player) {
    return player.getPersistentData().m_128454_(KEY) > player.m_9236_().m_46467_();
  }

  /** Returns whether this interaction uses the player's left hand while ataxia is active. */
  public static boolean blocks(Player player, InteractionHand hand) {
    // The left hand is the main hand when m_5737_ reports LEFT, and the off hand otherwise.
    return active(player) && hand == (player.m_5737_() == HumanoidArm.LEFT ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
  }

  /** Rolls for ataxia with the normal chance. */
  public static void apply(ServerPlayer player) {
    apply(player, false);
  }

  /** As {@link #apply(ServerPlayer)}, but a boosted roll doubles the chance. */
  public static void apply(ServerPlayer player, boolean boosted) {
    long now = player.m_9236_().m_46467_(); CompoundTag data = player.getPersistentData();
    // No roll happens while the effect is active or before NEXT_ROLL. For example, at now 1000 a
    // miss sets NEXT_ROLL to 1200, while a hit sets KEY to 1160 and NEXT_ROLL to 1400, so 240
    // ticks pass after the effect ends before the next roll.
    if (active(player) || data.m_128454_(NEXT_ROLL) > now) return;
    data.m_128356_(NEXT_ROLL, now + 200L);
    if (player.m_217043_().m_188501_() >= (boosted ? 0.20F : PROC_CHANCE)) return;
    data.m_128356_(KEY, now + 160L); data.m_128356_(NEXT_ROLL, now + 400L); send(player, 160);
  }

  private static void send(ServerPlayer player, int ticks) {
    ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ModNetwork.AtaxiaPacket(ticks));
  }

  @SubscribeEvent public static void interact(PlayerInteractEvent event) {
    if (event.isCancelable() && blocks(event.getEntity(), event.getHand())) event.setCanceled(true);
  }

  @SubscribeEvent public static void tick(TickEvent.PlayerTickEvent event) {
    if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer p) {
      // On every 20th f_19797_ value this sends the ticks still left, which the client then clamps
      // to at most 160.
      if ((p.f_19797_ % 20) == 0 && active(p)) send(p, (int) (p.getPersistentData().m_128454_(KEY) - p.m_9236_().m_46467_()));
    }
  }

  private LeftSideAtaxia() { }
}
