/*
 * Computes on the server which holster pieces each player shows and pushes that mask to clients. A
 * player tick sends it to the player and everyone tracking them only when it differs from the last
 * value sent, and a new tracker gets the current mask at once instead of waiting for a change.
 * LAST holds the last sent masks, trimmed on logout and cleared when the server stops.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SteelBallHolsterState {
    /**
     * Last mask sent per player UUID; a missing entry forces a send on the next tick.
     */
    private static final Map<UUID, Integer> LAST = new HashMap<>();

    // Bit 0/1 are a stored Steel Ball, bit 2 is the equipped belt, bits 3/4 mark wrecking balls.
    public static int snapshot(Player player) {
        // Returns 0 when the form rule or a missing belt excludes the player; otherwise value 4 is
        // always set.
        if (!SteelBallForms.allowed(player)) return 0;
        ItemStack belt = SteelBallBelt.equipped(player);
        if (belt.m_41619_()) return 0;
        int mask = 4;
        for (InteractionHand hand : InteractionHand.values()) {
            // Each hand's stored stack lives under a compound named after the hand constant; a
            // missing one reads as empty and fails the Count check.
            CompoundTag ball = belt.m_41784_().m_128469_(hand.name());
            CompoundTag tag = ball.m_128469_("tag");
            // A ball counts only if it is a steel ball whose Hunter UUID is this player and which
            // has no Flight tag.
            if (ball.m_128445_("Count") > 0 && ball.m_128461_("id").equals("changed_pooltoy_tfs:steel_ball")
                    && tag.m_128403_("Hunter") && tag.m_128342_("Hunter").equals(player.m_20148_())
                    && !tag.m_128403_("Flight")) {
                mask |= hand == InteractionHand.MAIN_HAND ? 1 : 2;
                if (tag.m_128471_("WreckingBall")) mask |= hand == InteractionHand.MAIN_HAND ? 8 : 16;
            }
        }
        return mask;
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick at END, for server players only.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        int mask = snapshot(player);
        Integer previous = LAST.put(player.m_20148_(), mask);
        // Comparing Integer with int unboxes, so the test is by value.
        if (previous == null || previous != mask)
            ModNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                    new ModNetwork.HolsterStatePacket(player.m_20148_(), mask));
    }

    @SubscribeEvent
    public static void tracking(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer viewer && event.getTarget() instanceof ServerPlayer target)
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> viewer),
                    new ModNetwork.HolsterStatePacket(target.m_20148_(), snapshot(target)));
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        LAST.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) {
        LAST.clear();
    }

    private SteelBallHolsterState() {}
}
