/*
 * Runs a bell ritual in which an eligible player who rings a bell twice within 200 ticks is sent
 * an offer screen, and accepting it consumes the held items and grants steel balls. Pending rings
 * and offers are kept in two static maps keyed by player UUID and shared by every handler. A
 * 20-tick sweep, logout and server stop clear these maps. choose handles the reply matching an
 * offer id and rechecks every condition, because the world may change during the offer's 1200
 * ticks.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SpinBellRitual {

    /**
     * id ties a reply to this exact offer, and dimension and bell pin the offer to where it was
     * opened.
     */
    private record Offer(UUID id, long expires, ResourceKey<Level> dimension, BlockPos bell) {}

    /**
     * Holds the tick of each player's last counted ring.
     */
    private static final Map<UUID, Long> RINGS = new HashMap<>();
    private static final Map<UUID, Offer> OFFERS = new HashMap<>();

    public static boolean eligible(ServerPlayer player) {
        // Requires curios, the m_6084_ and m_5833_ checks, f_36096_ being the same object as
        // f_36095_, a non-empty equipped belt and f_42110_ in both hands.
        return ModList.get().isLoaded("curios") && player.m_6084_() && !player.m_5833_()
                && player.f_36096_ == player.f_36095_ && !SteelBallBelt.equipped(player).m_41619_()
                && player.m_21205_().m_150930_(Items.f_42110_)
                && player.m_21206_().m_150930_(Items.f_42110_);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void ring(PlayerInteractEvent.RightClickBlock event) {
        // Only the main-hand event is handled, so one click is never counted twice.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || event.getHand() != InteractionHand.MAIN_HAND
                || !(event.getLevel().m_8055_(event.getPos()).m_60734_() instanceof BellBlock)
                || !eligible(player)) return;
        // A squared distance of 64 means within 8 blocks of the bell's centre.
        if (player.m_20238_(Vec3.m_82512_(event.getPos())) > 64) return;
        // Ring the bell here; only a ring the bell accepted counts.
        if (!((BellBlock) event.getLevel().m_8055_(event.getPos()).m_60734_())
                .m_152188_(player, event.getLevel(), event.getPos(), event.getHitVec().m_82434_())) return;
        // The click is cancelled only after the bell has accepted the ring.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        rang(player, event.getPos());
    }

    public static void rang(ServerPlayer player, BlockPos bell) {
        // rang repeats the eligibility, block and distance checks, so callers other than ring are
        // held to the same rules.
        if (!eligible(player) || !(player.m_9236_().m_8055_(bell).m_60734_() instanceof BellBlock)
                || player.m_20238_(Vec3.m_82512_(bell)) > 64) return;
        long now = player.m_9236_().m_46467_();
        Long last = RINGS.get(player.m_20148_());
        // A second ring within 200 ticks of the first opens the offer; same-tick rings are ignored.
        if (last != null && now > last && now - last <= 200) {
            // The pair of rings is consumed, so a third ring starts a new count. A new offer
            // replaces any pending one.
            RINGS.remove(player.m_20148_());
            Offer offer = new Offer(UUID.randomUUID(), now + 1200, player.m_9236_().m_46472_(), bell.m_7949_());
            OFFERS.put(player.m_20148_(), offer);
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ModNetwork.SpinOfferPacket(offer.id()));
        } else if (last == null || now > last) RINGS.put(player.m_20148_(), now);
    }

    public static void choose(ServerPlayer player, UUID id, boolean accept) {
        Offer offer = OFFERS.get(player.m_20148_());
        // A mismatched id leaves the offer pending. A matching one is removed before the checks,
        // so each offer is answered once and a decline or failed check simply discards it.
        if (offer == null || !offer.id().equals(id)) return;
        OFFERS.remove(player.m_20148_());
        if (!accept || !eligible(player)
                || player.m_9236_().m_46467_() >= offer.expires()
                || player.m_9236_().m_46472_() != offer.dimension()
                || player.m_20238_(Vec3.m_82512_(offer.bell())) > 64
                || !(player.m_9236_().m_8055_(offer.bell()).m_60734_() instanceof BellBlock)) return;
        // Eligibility has just confirmed that each hand holds one such item.
        player.m_21205_().m_41774_(1);
        player.m_21206_().m_41774_(1);
        ItemStack belt = SteelBallBelt.equipped(player);
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack ball = SteelBallItem.newBall(player);
            // An occupied belt slot keeps its ball; the new one goes to the inventory or is dropped.
            if (SteelBallBelt.ball(player, hand).m_41619_()) {
                // The new ball is written into the belt's tag under the hand's name.
                belt.m_41784_().m_128365_(hand.name(), ball.m_41739_(new CompoundTag()));
            } else if (!player.m_150109_().m_36054_(ball)) {
                player.m_36176_(ball, false);
            }
        }
        // Fighting is recomputed only after both balls have been placed.
        belt.m_41784_().m_128379_("Fighting", SteelBallBelt.handsFree(player));
        CollarFreedomData data = CollarFreedomData.get(player.f_8924_);
        data.claimSteelBalls(player.m_20148_());
        data.mark(player.m_20148_(), "spin_ritual");
        // The message and guide packet are sent only when claimHuntIntro returns true.
        if (data.claimHuntIntro(player.m_20148_())) {
            player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.thank_you_gyro"), true);
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ModNetwork.HuntGuidePacket());
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        // Sweeps once every 20 server ticks, dropping rings older than 200 ticks and offers that
        // have expired.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % 20 != 0) return;
        long now = event.getServer().m_129783_().m_46467_();
        RINGS.entrySet().removeIf(e -> now - e.getValue() > 200);
        OFFERS.entrySet().removeIf(e -> now >= e.getValue().expires());
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logging out forfeits any pending ring or offer.
        RINGS.remove(event.getEntity().m_20148_());
        OFFERS.remove(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void stop(ServerStoppedEvent event) {
        RINGS.clear();
        OFFERS.clear();
    }

    private SpinBellRitual() {}
}
