/*
 * Adds two hidden trades to one kind of villager when a server player right-clicks it while
 * holding a qualifying item, and records in CollarFreedomData when a player completes either
 * trade. Both interaction events run at lowest priority and pass into reveal. reveal appends
 * offers to the villager's own offer list, but only when no existing offer already yields the same
 * result, so repeated clicks never add duplicates. The traded handler runs on its own and checks
 * the result item of any completed villager trade.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SecretVillageTrades {

    /** Catch every plain right-click so the trades exist before vanilla opens them. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void interact(PlayerInteractEvent.EntityInteract event) {
        // Both checks must hold, so client-side players and non-villager targets are ignored.
        if (event.getEntity() instanceof ServerPlayer player
                && event.getTarget() instanceof Villager villager) reveal(player, villager);
    }

    /** Same check for interactions at a specific hit location. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void precise(PlayerInteractEvent.EntityInteractSpecific event) {
        if (event.getEntity() instanceof ServerPlayer player
                && event.getTarget() instanceof Villager villager) reveal(player, villager);
    }

    public static void reveal(ServerPlayer player, Villager villager) {
        // Without the curios mod loaded, no trades are ever added.
        if (!ModList.get().isLoaded("curios")) return;
        // Only a villager that passes the m_6084_ and m_6162_ checks, has profession f_35593_ and
        // has a data value m_35576_ of exactly 5 gets the trades.
        if (!villager.m_6084_() || villager.m_6162_()
                || villager.m_7141_().m_35571_() != VillagerProfession.f_35593_
                || villager.m_7141_().m_35576_() != 5) return;
        MerchantOffers offers = villager.m_6616_();
        // Either hand counts. soul unlocks the blueprint trade and ball unlocks the hat trade
        // independently, so one click can add both.
        boolean soul = player.m_21205_().m_150930_(StarOfOrbitHelmet.SOUL_OF_A_STAR.get())
                || player.m_21206_().m_150930_(StarOfOrbitHelmet.SOUL_OF_A_STAR.get());
        boolean ball = shownBall(player, player.m_21205_()) || shownBall(player, player.m_21206_());
        // The duplicate check looks only at result items, so any offer already yielding the
        // blueprint blocks this one whatever its cost. The new offer takes one Soul of a Star,
        // allows 16 uses and gives 30 experience with no price multiplier.
        if (soul && offers.stream().noneMatch(o -> o.m_45368_().m_150930_(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get())))
            offers.add(new MerchantOffer(new ItemStack(StarOfOrbitHelmet.SOUL_OF_A_STAR.get()),
                    new ItemStack(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get()), 16, 30, 0F));
        // This is a two-cost offer: 24 of f_42454_ plus 8 of f_42616_ for one gyro hat, again with
        // 16 uses and 30 experience.
        if (ball && offers.stream().noneMatch(o -> o.m_45368_().m_150930_(pooltoy_items.GYRO_HAT.get())))
            offers.add(new MerchantOffer(new ItemStack(Items.f_42454_, 24), new ItemStack(Items.f_42616_, 8),
                    new ItemStack(pooltoy_items.GYRO_HAT.get()), 16, 30, 0F));
    }

    private static boolean shownBall(ServerPlayer player, ItemStack stack) {
        // A ball counts only if boundTo accepts it for this player and its tag has no Flight key.
        return SteelBallItem.boundTo(player, stack) && !stack.m_41784_().m_128403_("Flight");
    }

    @SubscribeEvent
    public static void traded(TradeWithVillagerEvent event) {
        // Trades by non-server players are skipped, so marks are only written on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ItemStack result = event.getMerchantOffer().m_45368_();
        // Marks are keyed by player UUID and matched by result item, so any offer yielding these
        // items sets the mark, not only the offers added above.
        CollarFreedomData data = CollarFreedomData.get(player.f_8924_);
        if (result.m_150930_(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get())) data.mark(player.m_20148_(), "belt_blueprint_trade");
        if (result.m_150930_(pooltoy_items.GYRO_HAT.get())) data.mark(player.m_20148_(), "gyro_hat");
    }

    private SecretVillageTrades() {}
}
