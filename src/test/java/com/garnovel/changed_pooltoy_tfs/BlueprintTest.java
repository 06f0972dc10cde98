/*
 * Checks the blueprint lock and the content around it against a live server object. Each test
 * joins fresh players, posts Forge events on the global bus, and then asserts on recipe books,
 * persistent data, advancement progress, loot pools and furnace slots. The join, id and done
 * helpers all work through the one server field, so players and lookups in a test share that
 * server's level, advancement set and recipe manager. The worldgen tests build chunk generators,
 * biome sources and structure sets by hand. They then call the weird house structure and its
 * placement directly, not through a whole generated world.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.garnovel.changed_pooltoy_tfs.advancements.SecretsAdvancements;
import com.garnovel.changed_pooltoy_tfs.worldgen.IsolatedHousePlacement;
import com.garnovel.changed_pooltoy_tfs.worldgen.WeirdHouseStructure;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;
import com.garnovel.changed_pooltoy_tfs.items.BlueprintUnlocks;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;
import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarFreedomData;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.garnovel.changed_pooltoy_tfs.loot.FacilityPillLoot;
import com.mojang.authlib.GameProfile;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.advancements.TreeNodePosition;
import net.minecraft.server.advancements.AdvancementVisibilityEvaluator;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Blueprints, advancements, loot and worldgen. */
class BlueprintTest {
    /**
     * Static and run once, before JUnit builds any test instance, so the loader is ready before
     * the server field below is created.
     */
    @BeforeAll
    static void start() {
        FMLLoader.load();
    }

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own server
     * and the players it joins.
     */
    private final MinecraftServer server = new MinecraftServer();

    private ServerPlayer join() {
        // A random UUID keeps two players joined in the same test apart, which the clone test and
        // the near/far house test depend on.
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.randomUUID(), "P"));
        server.m_6846_().add(player);
        server.m_129783_().m_7967_(player);
        return player;
    }

    /**
     * Every lookup goes through the mod's own namespace, so paths such as "broken_star" and
     * "secrets/root" both resolve under it.
     */
    private static ResourceLocation id(String path) {
        return changed_pooltoy_tfs.modResource(path);
    }

    private boolean done(ServerPlayer player, String path) {
        // A missing advancement fails here with the path as its message, so a mistyped id is
        // reported as an error and never read as "not done".
        Advancement advancement = server.m_129889_().m_136041_(id(path));
        assertNotNull(advancement, path);
        return player.m_8960_().m_135996_(advancement).m_8193_();
    }

    @Test
    void usingABlueprintLearnsItsRecipeOnceAndIsConsumed() {
        ServerPlayer player = join();
        // The stack starts at two so consumption can be seen: the count must drop to exactly one
        // after the first call and stay there after the second.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pooltoy_items.BROKEN_STAR_BLUEPRINT.get(), 2));

        player.m_21205_().m_41720_().m_7203_(server.m_129783_(), player, InteractionHand.MAIN_HAND);

        assertTrue(player.getRecipeBook().contains(id("broken_star")));
        // The unlock flag is stored in the player's persistent data, inside the compound under
        // DATA_KEY, and is keyed by the recipe path alone ("broken_star"), not by the full id.
        assertTrue(player.getPersistentData().m_128469_(BlueprintUnlocks.DATA_KEY).m_128471_("broken_star"));
        assertEquals(1, player.m_21205_().m_41613_());
        // A second copy of a known blueprint is kept.
        player.m_21205_().m_41720_().m_7203_(server.m_129783_(), player, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void loginAndTheRecipeBookKeepLockedBlueprintRecipesOut() {
        ServerPlayer player = join();
        // Only star_of_orbit is unlocked, so broken_star and melted_disc stay locked for both this
        // player and its clone.
        BlueprintUnlocks.unlock(player, id("star_of_orbit"));
        // Awarding every recipe (as /recipe give * does) leaves the locked ones out (the recipe-book mixin).
        player.m_7281_(server.m_129894_().m_44051_());
        // valve is outside the blueprint set, so the blanket award reaches it; broken_star, still
        // locked, does not.
        assertTrue(player.getRecipeBook().contains(id("valve")));
        assertFalse(player.getRecipeBook().contains(id("broken_star")));

        ServerPlayer clone = join();
        // The third argument marks the clone as coming from a death. The unlock flags must be
        // copied from the old player in this case too, and the login event that follows must
        // rebuild the clone's book from them.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(clone, player, true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(clone));
        assertTrue(clone.getRecipeBook().contains(id("star_of_orbit")), "the flag travels with the clone");
        assertFalse(clone.getRecipeBook().contains(id("melted_disc")));
        assertTrue(BlueprintUnlocks.isUnlocked(clone, id("valve")), "recipes outside the set are never locked");
    }

    @Test
    void pooltoyAdvancementsAreAwardedThroughTheirCompletedCriterion() {
        ServerPlayer player = join();
        // Posting the crafted event directly, with a valve as the result, is enough to complete
        // craft_a_valve and grant its recipe reward.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, new ItemStack(Modblocks.VALVE_ITEM.get())));
        assertTrue(done(player, "craft_a_valve"));
        assertTrue(player.getRecipeBook().contains(id("valve")), "its reward: the valve recipe");
        assertFalse(done(player, "pool_time"));

        ProcessTransfur.setPlayerTransfurVariant(player,
                (TransfurVariant<?>) ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id("pooltoy_feral_shark")));
        // A single m_8119_ call after the variant change is enough for pool_time to complete, so
        // the check runs on that call and not only when the variant is set.
        player.m_8119_();
        assertTrue(done(player, "pool_time"));

        // 1000 damage of the POP type, looked up in the level's damage type registry, completes
        // the pop advancement.
        player.m_6469_(new DamageSource(server.m_129783_().m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(PooltoyDamageTypes.POP)), 1000F);
        assertTrue(done(player, "pop"));
    }

    @Test
    void secretChainGrantsTiersInOrder() {
        ServerPlayer player = join();
        // Only the collar_book mark is recorded for this player's UUID. Nothing else about the
        // secret chain is set up by hand.
        CollarFreedomData.get(server).mark(player.m_20148_(), "collar_book");
        // Twenty m_8119_ calls give the chain room to climb past root and progression_v2 to
        // collar_book_found. It stops at house because no weird house start exists near this
        // player.
        for (int i = 0; i < 20; i++) player.m_8119_();

        assertTrue(done(player, "secrets/root"));
        assertTrue(done(player, "secrets/progression_v2"));
        assertTrue(done(player, "secrets/collar_book_found"));
        assertFalse(done(player, "secrets/house"), "no weird house near");
        assertFalse(done(player, "secrets/blueprints"), "the tiers past the house stay closed");
    }

    @Test
    void facilityChestsGetTheRarePillRecipePoolOnce() {
        // An empty table, so the pool count afterwards shows exactly what the handler added.
        LootTable lab = new LootTable();
        ResourceLocation name = new ResourceLocation("changed", "chests/high_tier_lab");
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, lab));
        // The same load is posted a second time, and the table must still hold a single pool.
        // Repeated loads therefore must not add a second copy.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, lab));
        assertEquals(1, lab.getPools().size());
        // The pool's first entry must be a reference to the mod's own pill recipe table, not
        // inline items, and the cast fails if it is not.
        LootTableReference reference = (LootTableReference) lab.getPool(FacilityPillLoot.POOL_NAME).getEntries().get(0);
        assertEquals(id("chests/highly_explosive_pill_recipe"), reference.getName());
        // Guards against a reference that points at a table the loot data does not have.
        assertFalse(server.getLootData().getLootTable(reference.getName()).getPools().isEmpty(), "the referenced table exists");

        LootTable other = new LootTable();
        // A chest table from the same namespace with another path must be left without the pool.
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(new ResourceLocation("changed", "chests/unrelated"), other));
        assertNull(other.getPool(FacilityPillLoot.POOL_NAME));
    }

    @Test
    void onlyAFurnaceOpenedByAPlayerWhoKnowsMeltedDiscCooksIt() {
        ServerLevel level = server.m_129783_();
        ServerPlayer player = join();
        // Two furnaces two blocks apart, each given a null block state, so only the flag separates
        // them.
        FurnaceBlockEntity plain = new FurnaceBlockEntity(new BlockPos(0, 64, 0), null);
        FurnaceBlockEntity opened = new FurnaceBlockEntity(new BlockPos(2, 64, 0), null);
        level.setBlockEntity(plain);
        level.setBlockEntity(opened);
        BlockHitResult hit = new BlockHitResult(Vec3.f_82478_, Direction.UP, opened.getBlockPos(), false);

        // The right-click is posted on the second furnace only, once before the unlock and once
        // after it.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, opened.getBlockPos(), hit));
        // Before the player knows melted_disc, the right-click must not flag the furnace.
        assertFalse(opened.getPersistentData().m_128471_(BlueprintUnlocks.FURNACE_KEY), "not before the blueprint is learned");
        BlueprintUnlocks.unlock(player, id("melted_disc"));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, opened.getBlockPos(), hit));
        // The flag is written into the furnace's own persistent data, so it stays with the block
        // and not with the player who opened it.
        assertTrue(opened.getPersistentData().m_128471_(BlueprintUnlocks.FURNACE_KEY));

        for (FurnaceBlockEntity furnace : new FurnaceBlockEntity[] {plain, opened}) {
            // Both furnaces get the same single disc in slot 0, the vanilla input slot. The loop
            // then runs 200 server ticks on each, the vanilla default smelting time.
            furnace.m_6836_(0, new ItemStack(DataPacks.item("minecraft:music_disc_11")));
            for (int i = 0; i < 200; i++) AbstractFurnaceBlockEntity.serverTick(level, furnace.getBlockPos(), null, furnace);
        }
        // Slot 2, the vanilla result slot, holds a melted disc only in the flagged furnace.
        assertTrue(opened.m_8020_(2).m_150930_(StarOfOrbitHelmet.MELTED_DISC.get()));
        assertTrue(plain.m_8020_(2).m_41619_(), "an unflagged furnace refuses the blueprint recipe");
        // The unflagged furnace leaves its input untouched: one disc, still in slot 0.
        assertEquals(1, plain.m_8020_(0).m_41613_());
    }

    /** A flat world: solid ground up to y 63 (its top block water when wet), air above; as in the game, its base height is the first free block, 64. */
    private static ChunkGenerator flat(boolean wet) {
        // A fresh block with default-like properties stands in as solid ground, so no registered
        // block is needed.
        Block ground = new Block(BlockBehaviour.Properties.m_284310_());
        return new ChunkGenerator() {
            @Override
            public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) {
                // Every column and heightmap type reports 64, the first free block above the
                // ground, which is where the house's feet must land.
                return 64;
            }

            @Override
            public NoiseColumn m_214184_(int x, int z, LevelHeightAccessor level, RandomState random) {
                // The column runs from the level's minimum height up to y 63. For example, a
                // minimum of -64 gives 64 - (-64) = 128 entries.
                BlockState[] column = new BlockState[64 - level.m_141937_()];
                Arrays.fill(column, ground.m_49966_());
                // When wet, only the top entry, at y 63, becomes water. That is the surface block
                // the house checks before it places itself.
                if (wet) column[column.length - 1] = Blocks.WATER.m_49966_();
                return new NoiseColumn(level.m_141937_(), column);
            }
        };
    }

    @Test
    void weirdHousesGenerateOnDryGroundAndOpenTheSecretChainNearby() {
        ServerLevel level = server.m_129783_();
        level.setRegistryAccess(new RegistryAccess());
        // The structure has an empty biome set and a start pool read from weird_house/start, and
        // the stub comes from calling it directly.
        WeirdHouseStructure house = new WeirdHouseStructure(new Structure.StructureSettings(new HolderSet<>(List.of())),
                new Holder.Reference<>(null, StructureTemplatePool.read(id("weird_house/start"))), false);
        Optional<Structure.GenerationStub> stub = house.m_214086_(
                new Structure.GenerationContext(flat(false), new RandomState(), new ChunkPos(10, 10), level));
        // Chunk (10, 10) begins at block 10 × 16 = 160 on both x and z, and the flat generator's
        // height gives y 64, hence (160, 64, 160).
        assertEquals(new BlockPos(160, 64, 160), stub.orElseThrow().f_226675_(), "feet on the ground");
        assertTrue(house.m_214086_(new Structure.GenerationContext(flat(true), new RandomState(), new ChunkPos(10, 10), level)).isEmpty(),
                "never on water");

        // Chunk generation keeps the start; a player nearby with a blueprint learned climbs the chain.
        level.m_9598_().m_175515_(Registries.f_256944_).register(id("weird_house"), house);
        level.m_215010_().addStart(new StructureStart(house, stub.get().m_226677_().m_192798_()));
        ServerPlayer far = join();
        // The far player is 240 blocks from the house start on both x and z. The near one is 10
        // blocks off on each axis.
        far.m_6034_(400, 64, 400);
        ServerPlayer near = join();
        near.m_6034_(170, 64, 150);
        for (ServerPlayer player : List.of(far, near)) {
            BlueprintUnlocks.unlock(player, id("broken_star"));
            // reconcile is called directly after the unlock, so the result does not depend on
            // ticking the players.
            SecretsAdvancements.reconcile(player);
        }
        assertFalse(done(far, "secrets/house"));
        assertTrue(done(near, "secrets/house"));
        // blueprints completes only for the near player, who has both the house nearby and a
        // learned blueprint.
        assertTrue(done(near, "secrets/blueprints"));
    }

    @Test
    void anIsolatedHouseKeepsAwayFromStructuresThatCanStandInItsBiome() {
        Holder<Biome> plains = new Holder.Reference<>(null, new Biome());
        // The same plains holder comes back for every position, so the only thing that changes
        // between the three checks is the other structure's biome list.
        BiomeSource everywherePlains = new BiomeSource() {
            @Override
            public Holder<Biome> m_203407_(int x, int y, int z, Climate.Sampler sampler) {
                return plains;
            }
        };
        // Spacing 2, separation 1: the even chunks are each cell's candidate.
        IsolatedHousePlacement houses = new IsolatedHousePlacement(2, 1, 7, 1.0F, 4);
        // The house's own set holds no structures, so only its placement logic is under test.
        Holder<StructureSet> houseSet = new Holder.Reference<>(null, new StructureSet(List.of(), houses));
        // Uses the same spacing of 2 and separation of 1 as the houses, with salt 9 and linear
        // spread, so the other structure's candidates fall in the same grid of cells.
        RandomSpreadStructurePlacement spread = new RandomSpreadStructurePlacement(Vec3i.f_123288_,
                StructurePlacement.FrequencyReductionMethod.DEFAULT, 1.0F, 9, Optional.empty(), 2, 1, RandomSpreadType.LINEAR);
        // Builds a structure state with seed 42 from the house set plus one other structure, which
        // may stand only in the given biomes.
        java.util.function.Function<List<Holder<Biome>>, ChunkGeneratorStructureState> world = biomes -> new ChunkGeneratorStructureState(
                new RandomState(), everywherePlains, List.of(houseSet, new Holder.Reference<>(null, new StructureSet(List.of(
                        new StructureSet.StructureSelectionEntry(new Holder.Reference<>(null,
                                new Structure(new Structure.StructureSettings(new HolderSet<>(biomes))) {}), 1)), spread))), 42L);

        // Chunk x 1 is odd, so with spacing 2 and separation 1 it is never a cell's candidate.
        assertFalse(houses.m_255071_(world.apply(List.of()), 1, 0), "not the cell's candidate");
        // With an empty biome list, the other structure cannot appear in plains, so it does not
        // block the house at chunk (0, 0).
        assertTrue(houses.m_255071_(world.apply(List.of()), 0, 0), "others that cannot stand in the biome do not count");
        // Once plains is listed, the other structure could stand nearby, and the house at the same
        // chunk is refused.
        assertFalse(houses.m_255071_(world.apply(List.of(plains)), 0, 0), "another structure would stand nearby");
    }

    @Test
    void theSecretsTabHasItsOwnLayoutAndRevealsOneStepAtATime() {
        Advancement root = server.m_129889_().m_136041_(id("secrets/root"));
        // Runs the automatic tree layout first, so the coordinates read below show whether the
        // tab's own positions survive it.
        TreeNodePosition.run(root);
        DisplayInfo payback = server.m_129889_().m_136041_(id("secrets/payback")).m_138320_();
        assertEquals(6.0F, payback.getX());
        assertEquals(-0.7F, payback.getY());

        Map<ResourceLocation, Boolean> shown = new HashMap<>();
        // Visibility is evaluated starting from blueprints, with only the root counted as done;
        // each advancement's visibility is recorded by its id.
        AdvancementVisibilityEvaluator.evaluateVisibility(server.m_129889_().m_136041_(id("secrets/blueprints")),
                advancement -> advancement == root, (advancement, visible) -> shown.put(advancement.m_138327_(), visible));
        assertTrue(shown.get(id("secrets/root")));
        // house is revealed because its parent, the root, is done.
        assertTrue(shown.get(id("secrets/house")), "the root is done");
        assertFalse(shown.get(id("secrets/blueprints")), "the house is not");
        // revenge lies further along the chain and stays hidden as well.
        assertFalse(shown.get(id("secrets/revenge")));
    }
}
