/*
 * Adds a recipe pool to the listed chest loot tables from the changed namespace when they load.
 * The pool rolls once and, under a random-chance condition, pulls from the mod's
 * highly_explosive_pill_recipe table.
 */
package com.garnovel.changed_pooltoy_tfs.loot;

import com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs;

import java.util.Set;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class FacilityPillLoot {
    /**
     * The name also works as a guard against adding the pool twice.
     */
    public static final String POOL_NAME = "changed_pooltoy_tfs_explosive_pill_recipe";

    /**
     * Paths are matched against the loaded table's path; the namespace is checked separately.
     */
    private static final Set<String> FACILITY_CHESTS = Set.of(
            "chests/decayed_lab_aqua",
            "chests/decayed_lab_dl",
            "chests/decayed_lab_dld",
            "chests/decayed_lab_origin",
            "chests/decayed_lab_treatment",
            "chests/decayed_lab_wl",
            "chests/high_tier_lab",
            "chests/low_tier_lab",
            "chests/lab_dark_latex",
            "chests/lab_white_latex",
            "chests/office_breakarea_food"
    );

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Returns early for other namespaces, unlisted paths, or a table that already holds the
        // pool, so a reload cannot add it a second time.
        if (!event.getName().m_135827_().equals("changed")
                || !FACILITY_CHESTS.contains(event.getName().m_135815_())
                || event.getTable().getPool(POOL_NAME) != null) {
            return;
        }

        // One constant roll gated by the chance condition means that across 1000 such chests,
        // about 5 get the entry.
        event.getTable().addPool(LootPool.m_79043_()
                .name(POOL_NAME)
                .m_165133_(ConstantValue.m_165692_(1.0F))
                // Raro: probabilita' dello 0,5%.
                .m_79080_(LootItemRandomChanceCondition.m_81927_(0.005F))
                .m_79076_(LootTableReference.m_79776_(changed_pooltoy_tfs.modResource("chests/highly_explosive_pill_recipe")))
                .m_79082_());
    }
}
