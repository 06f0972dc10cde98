/*
 * Runs the secret advancement chain about once a second for each server player. reconcile first
 * delegates to the queen checks and migrate, then scans the inventory and stores findings per
 * player UUID in the server-wide CollarFreedomData. It then awards in tiers: a few advancements
 * are open to anyone, the rest need secrets/house and then secrets/blueprints, and the collar path
 * also needs orbit_orbit and collar_breaks. award and done both skip missing or finished
 * advancements, so reconcile can run repeatedly without granting anything twice.
 */
package com.garnovel.changed_pooltoy_tfs.advancements;

import com.garnovel.changed_pooltoy_tfs.items.BlueprintItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarFreedomData;
import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarRiddleLoot;
import com.garnovel.changed_pooltoy_tfs.items.hidden.GyroHat;
import com.garnovel.changed_pooltoy_tfs.items.hidden.OrbitEquipment;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallBelt;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.WreckingBallUpgrade;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.stream.Stream;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Awards the secret advancements from the player's current state and recorded
 * discoveries, once per second.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class SecretsAdvancements {
    private SecretsAdvancements() {
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        // Tick count modulo 20 gives one pass per 20 ticks; a player at count 40 runs, while
        // counts 41 through 59 do not.
        if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player
                && player.f_19797_ % 20 == 0) {
            reconcile(player);
        }
    }

    /** Records discoveries from the inventory and awards every secret advancement now earned. */
    public static void reconcile(ServerPlayer player) {
        QueenBossAdvancements.reconcile(player);
        migrate(player);
        CollarFreedomData discoveries = CollarFreedomData.get(player.f_8924_);
        boolean soulBlueprint = false;
        // star and hatSeen start from what OrbitEquipment.getStar and GyroHat.worn report, and the
        // slot scan below can still turn them on.
        boolean star = !OrbitEquipment.getStar(player).m_41619_();
        boolean hatSeen = GyroHat.worn(player);
        boolean wreckingSeen = false;
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            String book = CollarRiddleLoot.kind(stack);
            if (!book.isEmpty()) {
                // Riddle books are recorded as found once they are carried.
                discoveries.mark(player.m_20148_(), book + "_book");
            }
            // Any blueprint except the steel ball belt one counts.
            soulBlueprint |= stack.m_41720_() instanceof BlueprintItem
                    && !stack.m_150930_(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get());
            star |= stack.m_150930_(StarOfOrbitHelmet.STAR_OF_ORBIT.get());
            hatSeen |= stack.m_150930_(pooltoy_items.GYRO_HAT.get());
            // A steel ball counts only when it is bound to this player and is marked as wrecking.
            wreckingSeen |= SteelBallItem.boundTo(player, stack) && WreckingBallUpgrade.isWrecking(stack);
        }

        // Book advancements read the stored discoveries, so a book found once still counts after
        // it leaves the inventory.
        if (discoveries.has(player.m_20148_(), "spin_book")) {
            award(player, "spin_book_found");
        }
        if (discoveries.has(player.m_20148_(), "collar_book")) {
            award(player, "collar_book_found");
        }

        if (hatSeen) {
            discoveries.mark(player.m_20148_(), "gyro_hat");
        }

        // An equipped belt holding a wrecking pair also counts.
        ItemStack belt = SteelBallBelt.equipped(player);
        if (!belt.m_41619_()) {
            // A belt without the WreckingPair flag reads as false and adds nothing.
            wreckingSeen |= belt.m_41782_() && belt.m_41783_().m_128471_("WreckingPair");
        }
        if (wreckingSeen) {
            discoveries.mark(player.m_20148_(), "wrecking_balls");
        }
        if (discoveries.hasSteelBalls(player.m_20148_())) {
            award(player, "spin");
        }

        if (hatSeen) {
            award(player, "gyro_hat");
        }
        // root has no condition and is granted on every pass that gets this far.
        award(player, "root");

        // Everything below requires having been near one of the weird houses.
        if (!done(player, "house")) {
            if (!nearHouse(player)) return;
            award(player, "house");
        }

        // Blueprints recorded in persistent data count as well as held ones; an absent compound or
        // key reads as false.
        CompoundTag unlockedBlueprints = player.getPersistentData().m_128469_("changed_pooltoy_tfs_blueprints");
        if (soulBlueprint
                || Stream.of("broken_star", "melted_disc", "soul_of_a_star", "star_of_orbit")
                .anyMatch(unlockedBlueprints::m_128471_)) {
            award(player, "blueprints");
        }

        // Checked through done instead of trusting the award above, since blueprints may have been
        // earned on an earlier pass, or the award may have granted nothing.
        if (!done(player, "blueprints")) {
            return;
        }
        if (star) {
            award(player, "orbit_orbit");
        }

        if (discoveries.has(player.m_20148_(), "spin_book")) {
            award(player, "spin_path");
            // The blueprint trade and the wrecking balls count only once the spin book has been
            // found.
            if (discoveries.has(player.m_20148_(), "belt_blueprint_trade")) {
                award(player, "spin_blueprint");
            }
            if (done(player, "spin") && discoveries.has(player.m_20148_(), "wrecking_balls")) {
                award(player, "wrecking_balls");
            }
        }
        if (done(player, "orbit_orbit") && discoveries.has(player.m_20148_(), "collar_book")) {
            award(player, "collar_path");
            // A revision above zero unlocks collar_breaks; at zero it stays locked, and so do
            // forgiving, payback and revenge.
            if (discoveries.revision(player.m_20148_()) > 0) {
                award(player, "collar_breaks");
            }

            if (done(player, "collar_breaks")) {
                if (discoveries.has(player.m_20148_(), "forgiving")) {
                    award(player, "forgiving");
                }
                if (discoveries.has(player.m_20148_(), "payback")) {
                    award(player, "payback");
                }
                // revenge needs payback done first; both can land in one pass, because done sees
                // payback as soon as the award just above grants it.
                if (done(player, "payback") && discoveries.has(player.m_20148_(), "revenge")) {
                    award(player, "revenge");
                }
            }
        }
    }

    /**
     * Grants the progression_v2 advancement if the player does not have it yet.
     */
    private static void migrate(ServerPlayer player) {
        // Called on every pass; after the first grant, the done check makes it only a lookup.
        if (!done(player, "progression_v2")) {
            award(player, "progression_v2");
        }
    }

    /**
     * Whether the player is within 16 blocks of the bounding box of a weird house
     * started in a loaded chunk around them.
     */
    private static boolean nearHouse(ServerPlayer player) {
        ServerLevel world = player.m_284548_();
        Registry<Structure> structures = world.m_9598_().m_175515_(Registries.f_256944_);
        BlockPos pos = player.m_20183_();
        for (String id : new String[]{"weird_house", "weird_house_end", "weird_house_nether"}) {
            Structure structure = structures.m_7745_(new ResourceLocation("changed_pooltoy_tfs", id));
            // A house id absent from the structure registry is skipped rather than failing the
            // check.
            if (structure == null) {
                continue;
            }
            // Samples a 3 by 3 grid of points 16 blocks apart around the player, so starts in
            // neighbouring chunks are found too; a player at x=5 samples x=-11, 5 and 21.
            for (int dx = -16; dx <= 16; dx += 16) {
                for (int dz = -16; dz <= 16; dz += 16) {
                    BlockPos sample = pos.m_7918_(dx, 0, dz);
                    // Sample points that are not loaded are skipped instead of queried.
                    if (!world.m_46805_(sample)) continue;
                    for (StructureStart start : world.m_215010_()
                            .m_220504_(SectionPos.m_123199_(sample), structure)) {
                        if (start.m_73603_()) {
                            var box = start.m_73601_();
                            // The box is widened by 16 on every axis: a box spanning x 100 to 120
                            // accepts x from 84 to 136, and y and z work the same way.
                            if (pos.m_123341_() >= box.m_162395_() - 16 && pos.m_123341_() <= box.m_162399_() + 16
                                    && pos.m_123342_() >= box.m_162396_() - 16 && pos.m_123342_() <= box.m_162400_() + 16
                                    && pos.m_123343_() >= box.m_162398_() - 16 && pos.m_123343_() <= box.m_162401_() + 16) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private static Advancement get(ServerPlayer player, String path) {
        return player.f_8924_.m_129889_().m_136041_(new ResourceLocation("changed_pooltoy_tfs", "secrets/" + path));
    }

    /**
     * A missing advancement counts as not done, so any gate that depends on it stays closed.
     */
    private static boolean done(ServerPlayer player, String path) {
        Advancement advancement = get(player, path);
        return advancement != null && player.m_8960_().m_135996_(advancement).m_8193_();
    }

    private static void award(ServerPlayer player, String path) {
        Advancement advancement = get(player, path);
        // Grants every criterion, so the advancement completes whatever criteria its definition
        // lists.
        if (advancement != null && !player.m_8960_().m_135996_(advancement).m_8193_()) {
            for (String criterion : advancement.m_138325_().keySet()) {
                player.m_8960_().m_135988_(advancement, criterion);
            }
        }
    }
}
