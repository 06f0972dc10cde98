/*
 * Grants the mod's pooltoy advancements from three Forge events and from a direct call when a
 * player inflates: dying to a pop damage type, crafting a valve, and being a pooltoy during a
 * tick. Every path ends in award, which looks the advancement up on the server and grants it only
 * when it is not yet complete. Repeated triggers each tick therefore cost a lookup but grant
 * nothing new.
 */
package com.garnovel.changed_pooltoy_tfs.advancements;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Awards pooltoy progression advancements.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class PooltoyAdvancements {
    private PooltoyAdvancements() {}

    /** Awards the inflation advancements to a player who is a pooltoy. */
    public static void onInflated(ServerPlayer player) {
        if (!pooltoy_checker.isPooltoy(player)) return;
        // The two advancements are checked independently, so an already finished pool_time does
        // not block how_big_can_i_get.
        award(player, "pool_time");
        award(player, "how_big_can_i_get");
    }

    /** A death by {@link PooltoyDamageTypes#POP} or {@link PooltoyDamageTypes#NEEDLE_POP} counts as a pop. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onDeath(LivingDeathEvent event) {
        if (PooltoyIdentity.gameplayEntity(event.getEntity()) instanceof ServerPlayer player
                && (event.getSource().m_276093_(PooltoyDamageTypes.POP)
                || event.getSource().m_276093_(PooltoyDamageTypes.NEEDLE_POP))) {
            award(player, "pop");
        }
    }

    /** Awarded when a valve is crafted. */
    @SubscribeEvent
    public static void onCraft(PlayerEvent.ItemCraftedEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && event.getCrafting().m_150930_(Modblocks.VALVE_ITEM.get())) {
            award(player, "craft_a_valve");
        }
    }

    /** Grants pool_time to any player who is a pooltoy. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
            if (pooltoy_checker.isPooltoy(player)) {
                award(player, "pool_time");
            }
        }
    }

    private static void award(ServerPlayer player, String path) {
        Advancement advancement = player.f_8924_.m_129889_()
                .m_136041_(new ResourceLocation("changed_pooltoy_tfs", path));
        if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
            // Only the criterion named "completed" is granted, so each advancement here must
            // define a criterion by that name to finish.
            player.m_8960_().m_135988_(advancement, "completed");
        }
    }
}
