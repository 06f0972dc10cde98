/*
 * Drives the inflation mechanics of pooltoy forms end to end through real game objects: tools and
 * canisters that fill or drain a body, the stored inflation value and its fill medium, the stats
 * and size derived from it, popping and implosion, and the client HUD, renderer and camera. Each
 * test builds players or NPCs in a per-instance server level. It changes inflation directly, by
 * posting Forge events or by calling item methods, then checks inflation, persistent data,
 * attributes, positions or captured draw calls. Client tests share one lazily created game
 * instance and put back any player or level they swap in. Scheduled server effects are reached by
 * ticking the server a counted number of times.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Reader;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.inflation.ExplosivePooltoy;
import com.garnovel.changed_pooltoy_tfs.inflation.GasOutlet;
import com.garnovel.changed_pooltoy_tfs.inflation.GasValveClient;
import com.garnovel.changed_pooltoy_tfs.inflation.ImplosionEvents;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatablePooltoy;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationContents;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationHudEditor;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationHudSettings;
import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.client.CameraExtender;
import net.ltxprogrammer.changed.client.gui.AbilityRadialScreen;
import net.ltxprogrammer.changed.client.renderer.animate.HumanoidAnimator;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.fluid.TransfurGas;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.item.FluidCanister;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Inflation, run through the start. */
class InflationTest {
    /**
     * Runs once before any test, because every test reads the mod's items, variants and entity
     * types from registries that must already be loaded.
     */
    @BeforeAll
    static void load() {
        FMLLoader.load();
    }

    /**
     * JUnit builds a new instance per test method by default, so each test gets its own level on
     * its own new server; blocks, game rules and entities set in one test do not carry into the
     * next.
     */
    private final ServerLevel level = new ServerLevel(new MinecraftServer(), Level.f_46428_);

    /**
     * Registers the level with the server it was created on, so that serverTicks, which calls
     * tickServer on that same server, reaches this level and the entities in it.
     */
    InflationTest() {
        level.m_7654_().addLevel(level);
    }

    /** A player in this test's level, in the given form (null: untransfurred). */
    private ServerPlayer player(String form) {
        // Each call makes a distinct player with a random UUID, so a test can hold several players
        // in one level without clashing; only the name is shared.
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "P"));
        level.m_7967_(player);
        // A null form leaves the player without a transfur variant, which is how the tests build a
        // human; a form name is looked up in the mod's namespace and cast to a variant.
        if (form != null) ProcessTransfur.setPlayerTransfurVariant(player, (TransfurVariant<?>) ChangedRegistry.TRANSFUR_VARIANT.get()
                .getValue(changed_pooltoy_tfs.modResource(form)));
        return player;
    }

    private static int inflation(Object entity) {
        // Reads inflation through the InflatableEntity interface; any entity passed here must
        // implement it, or the cast throws.
        return ((InflatableEntity) entity).changed_pooltoy$getInflation();
    }

    private static void use(ServerPlayer player, ItemStack stack) {
        // The stack goes into the main hand first so the item's handler sees it held, then the
        // item method is called directly with the player's level, without going through the event
        // bus.
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
    }

    private static void tick(ServerPlayer player, int ticks) {
        // Ticks only this player, not the whole server, which is enough to let per-player tool
        // cooldowns such as the 6-tick one run out.
        for (int i = 0; i < ticks; i++) player.m_8119_();
    }

    /** +2 a use, canister worn, 6-tick cooldown, pop at 100. */
    @Test
    void airCanisterInflatesSelfAndPopsAtFull() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        ItemStack canister = new ItemStack(pooltoy_items.AIR_CANISTER.get());
        // First use: 0 + 2 = 2, and the canister shows one point of wear.
        use(player, canister);
        assertEquals(2, inflation(player));
        assertEquals(1, canister.m_41773_());
        use(player, canister); // cooling down: 6 ticks
        assertEquals(2, inflation(player));
        ((InflatableEntity) player).changed_pooltoy$setInflation(98);
        // With inflation forced to 98 and the cooldown waited out, the next +2 reaches exactly
        // 100. The pop kills the player and resets inflation to 0 rather than leaving it at 100.
        tick(player, 6);
        use(player, canister);
        assertFalse(player.m_6084_(), "popped at 100");
        assertEquals(0, inflation(player));
    }

    private void serverTicks(int ticks) {
        for (int i = 0; i < ticks; i++) level.m_7654_().tickServer();
    }

    private static void setInflation(Object entity, int value) {
        ((InflatableEntity) entity).changed_pooltoy$setInflation(value);
    }

    private static CompoundTag save(LivingEntity entity) throws Exception {
        CompoundTag tag = new CompoundTag();
        // The save method is looked up as a declared method of Player and made accessible so it
        // can be called from here. It writes into the passed tag, which is then returned.
        var save = net.minecraft.world.entity.player.Player.class.getDeclaredMethod("m_7380_", CompoundTag.class);
        save.setAccessible(true);
        save.invoke(entity, tag);
        return tag;
    }

    private static IAbstractChangedEntity ability(ServerPlayer player) {
        // Wraps the player with its current transfur variant so abilities can be started on it
        // directly; the player must already have a variant.
        return IAbstractChangedEntity.forPlayerWithVariant(player, ProcessTransfur.getPlayerTransfurVariant(player));
    }

    /** Clamped 0-100, mirrored in persistent data, saved in NBT. */
    @Test
    void inflationStateIsClampedSyncedAndSaved() throws Exception {
        ServerPlayer player = player("pooltoy_hypno_cat");
        // 150 is over the range and is stored as 100. Setting 40 afterwards shows the value is
        // written through to persistent data under PooltoyInflation.
        setInflation(player, 150);
        assertEquals(100, inflation(player));
        setInflation(player, 40);
        assertEquals(40, player.getPersistentData().m_128451_("PooltoyInflation"));
        // The save writes the same key plus the fill medium; a body filled only through
        // setInflation reports air.
        CompoundTag tag = save(player);
        assertEquals(40, tag.m_128451_("PooltoyInflation"));
        assertEquals("air", tag.m_128461_("PooltoyFillMedium"));
    }

    /** +1, sneaking -1, floor 0. */
    @Test
    void pumpInflatesAndDeflatesSelf() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        ItemStack pump = new ItemStack(pooltoy_items.POOLTOY_PUMP.get());
        // Unsneaking use: 0 + 1 = 1. After the 6-tick cooldown, a sneaking use gives 1 - 1 = 0,
        // and one more sneaking use at 0 stays 0 instead of going to -1.
        use(player, pump);
        assertEquals(1, inflation(player));
        tick(player, 6);
        player.m_20260_(true);
        use(player, pump);
        assertEquals(0, inflation(player));
        tick(player, 6);
        use(player, pump); // floor 0
        assertEquals(0, inflation(player));
    }

    /** Oxygenated water +10 (durability 100, stack 1); a wet body is never overfilled. */
    @Test
    void oxygenatedCanisterFillsWithWaterAndDurability() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        ItemStack canister = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("changed", "oxygenated_water_canister")));
        // The canister reports durability 100 and a stack limit of 1.
        assertEquals(100, canister.m_41776_());
        assertEquals(1, canister.m_41720_().getMaxStackSize(canister));
        player.m_20260_(true);
        player.m_21008_(InteractionHand.MAIN_HAND, canister);
        // This fill goes through the right-click event, not the item method. post returns true
        // when a handler cancels the event, which is how the fill claims the click.
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND);
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        // One fill adds 10 points, sets the medium to oxygenated_water and wears the held canister
        // by one.
        assertEquals(10, inflation(player));
        assertEquals("oxygenated_water", InflationContents.medium(player));
        assertEquals(1, player.m_21205_().m_41773_());
        // water weighs: the speed bonus is off and the weight modifier is on
        assertTrue(player.m_21051_(Attributes.f_22279_).m_22111_(java.util.UUID.fromString("5dd4989b-cc67-480a-baad-58cfdd4d3faa")) != null);
        // oxygenated water is never popped by overfilling
        setInflation(player, 100);
        // At 100 a water-filled body is not popped, so popEntity leaves the player alive, unlike
        // the air case in the first test.
        InflatablePooltoy.popEntity(player);
        assertTrue(player.m_6084_());
    }

    private static ItemStack gasCanister(int durability) {
        // The gas carries the original variant of the first expansion entry and is coloured white.
        // The item is a new FluidCanister with the given maximum durability, so 0 makes a canister
        // with no durability at all.
        var original = ExpandedPooltoys.allEntries().get(0).originalVariant();
        TransfurGas gas = new TransfurGas(List.of(original), Color3.WHITE);
        Item item = new FluidCanister(new Item.Properties().m_41503_(durability), () -> gas);
        return new ItemStack(item);
    }

    /** Gas +4 with units per variant; a pop releases and clears them. */
    @Test
    void gasFillKeepsContentsAndIsReleasedOnPop() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        player.m_20260_(true);
        // A gas canister with durability 4 fills 4 points and sets the medium to gas.
        player.m_21008_(InteractionHand.MAIN_HAND, gasCanister(4));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertEquals(4, inflation(player));
        assertEquals("gas", InflationContents.medium(player));
        // The contents compound keeps units per variant; summing all its values gives 4, equal to
        // the inflation, so each unit is one point.
        CompoundTag contents = player.getPersistentData().m_128469_(InflationContents.KEY);
        assertEquals(4, contents.getAllKeys().stream().mapToInt(contents::m_128451_).sum());
        // Popping kills the body, removes the contents compound entirely and resets the medium to
        // air.
        InflatablePooltoy.popEntity(player);
        assertFalse(player.m_6084_());
        assertFalse(player.getPersistentData().m_128441_(InflationContents.KEY));
        assertEquals("air", InflationContents.medium(player));
    }

    /** Media never mix; a canister without durability fills nothing; humans pass. */
    @Test
    void fillRefusalsLeaveTheCanister() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        // With 10 points of air already inside, the gas fill is refused: inflation stays 10 and
        // the very same stack object stays in hand, neither consumed nor replaced.
        setInflation(player, 10); // air inside: gas may not mix
        player.m_20260_(true);
        ItemStack gas = gasCanister(4);
        player.m_21008_(InteractionHand.MAIN_HAND, gas);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
        assertEquals(10, inflation(player));
        assertSame(gas, player.m_21205_());
        // a canister without durability fills nothing and is spent
        ServerPlayer other = player("pooltoy_hypno_cat");
        other.m_20260_(true);
        // A zero-durability canister adds nothing, so this player stays at 0.
        other.m_21008_(InteractionHand.MAIN_HAND, gasCanister(0));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(other, InteractionHand.MAIN_HAND));
        assertEquals(0, inflation(other));
        // not a pooltoy: the event passes
        ServerPlayer human = player(null);
        human.m_20260_(true);
        human.m_21008_(InteractionHand.MAIN_HAND, gasCanister(4));
        // A human is not a pooltoy, so no handler cancels the event and post returns false.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(human, InteractionHand.MAIN_HAND)));
    }

    /** +0.26 health and +0.001 speed a point, refreshed every 10 ticks, cleared off form. */
    @Test
    void statsFollowInflationAndClearOffForm() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        // Base max health is read before inflating, so the expected values are relative to it.
        double health = player.m_21233_();
        setInflation(player, 50);
        // Ten server ticks cover one refresh period. At 50 points, health rises by 50 × 0.26 = 13
        // and the speed modifier amount is 50 × 0.001 = 0.05.
        serverTicks(10);
        assertEquals(health + 13.0, player.m_21233_(), 1e-6);
        assertEquals(0.05, player.m_21051_(Attributes.f_22279_).m_22111_(java.util.UUID.fromString("d5c38b5d-b82d-49bc-bb4f-9b5e0d0e6ef8")).m_22218_(), 1e-9);
        // Clearing the variant and waiting another refresh period brings max health back to its
        // starting value.
        ProcessTransfur.setPlayerTransfurVariant(player, null);
        serverTicks(10);
        assertEquals(health, player.m_21233_(), 1e-6);
    }

    /** Inflation and the explosive flag survive a respawn. */
    @Test
    void inflationSurvivesRespawn() {
        ServerPlayer old = player("pooltoy_hypno_cat");
        setInflation(old, 30);
        ((ExplosivePooltoy) old).changed_pooltoy$setExplosive(true);
        ServerPlayer next = player("pooltoy_hypno_cat");
        // The Clone event copies from the old player to the new one, with the third argument
        // marking a death; inflation 30 and the explosive flag both carry over.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(next, old, true));
        assertEquals(30, inflation(next));
        assertTrue(((ExplosivePooltoy) next).changed_pooltoy$isExplosive());
    }

    /** Box and eye grow by 1 + level/100 (not when wet); jumps by sqrt(scale). */
    @Test
    void sizeAndEyeFollowInflation() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        float eye = player.m_20192_();
        // Scale is 1 + 50/100 = 1.5, so the box height goes from 1.8 to 2.7 and the eye height to
        // 1.5 times its start.
        setInflation(player, 50);
        assertEquals(1.8 * 1.5, player.m_20191_().m_82376_(), 1e-4);
        assertEquals(eye * 1.5F, player.m_20192_(), 1e-4);
        // jumping: the upward push grows with the square root of the scale
        player.m_20334_(0, 0.42, 0);
        // The handler scales the vertical velocity that is already set: 0.42 × sqrt(1.5) ≈ 0.514.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player));
        assertEquals(0.42 * Math.sqrt(1.5), player.m_20184_().f_82480_, 1e-6);
        // a wet body keeps its size
        ServerPlayer wet = player("pooltoy_hypno_cat");
        ((InflatableEntity) wet).changed_pooltoy$setMedium("water");
        // With the medium set to water before inflating, the box stays 1.8 tall at 50 points.
        setInflation(wet, 50);
        assertEquals(1.8, wet.m_20191_().m_82376_(), 1e-4);
    }

    /** The valve drains 1 every 15 ticks and closes when empty. */
    @Test
    void deflateAbilityDrainsTheValve() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        setInflation(player, 3);
        // Starting Deflate sets the deflate_active flag in persistent data. Server ticks then
        // drain 1 point per 15 ticks: 3 → 2 after 15, and 0 after 45 in total, at which point the
        // flag is cleared.
        ModAbilities.DEFLATE.get().startUsing(ability(player));
        assertTrue(player.getPersistentData().m_128471_("changed_pooltoy_tfs:deflate_active"));
        serverTicks(15);
        assertEquals(2, inflation(player));
        serverTicks(30);
        assertEquals(0, inflation(player));
        assertFalse(player.getPersistentData().m_128471_("changed_pooltoy_tfs:deflate_active"));
    }

    /** The pill arms, Implode is offered, inflation climbs to a pop, then the implosion. */
    @Test
    void pillArmsAndImplosionExplodes() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        ServerPlayer bystander = player(null);
        bystander.m_6034_(3, 0, 0);
        // The stack starts with two pills, so the count check can see exactly one consumed.
        ItemStack pill = new ItemStack(pooltoy_items.HIGHLY_EXPLOSIVE_PILL.get(), 2);
        use(player, pill);
        // After both item calls the player is armed, the count drops from 2 to 1, and the
        // variant's ability instances now include Implode.
        pill.m_41720_().m_5922_(pill, level, player);
        assertTrue(ImplosionEvents.armed(player));
        assertEquals(1, pill.m_41613_());
        var variant = ProcessTransfur.getPlayerTransfurVariant(player);
        assertTrue(variant.abilityInstances.containsKey(ModAbilities.IMPLODE.get()));
        // Implode is started, then inflation is set to 90. Twenty server ticks carry it to 100,
        // where the body pops and the blast kills a human standing 3 blocks away.
        ModAbilities.IMPLODE.get().startUsing(ability(player));
        setInflation(player, 90);
        serverTicks(20);
        assertFalse(player.m_6084_(), "popped at 100");
        assertFalse(bystander.m_6084_(), "caught in the implosion");
    }

    /** No explosion with pooltoyExplosions off; a human cannot take the pill. */
    @Test
    void implosionNeedsTheRuleAndAnArmedPooltoy() {
        // The pooltoyExplosions rule is turned off only in this test's own fresh level.
        level.m_46469_().getRule(ModGameRules.POOLTOY_EXPLOSIONS).set(false);
        ServerPlayer armed = player("pooltoy_hypno_cat");
        ServerPlayer bystander = player(null);
        bystander.m_6034_(3, 0, 0);
        ((ExplosivePooltoy) armed).changed_pooltoy$setExplosive(true);
        setInflation(armed, 100);
        // An armed body at 100 still pops and dies, but with the rule off the bystander 3 blocks
        // away survives.
        InflatablePooltoy.popEntity(armed);
        assertFalse(armed.m_6084_());
        assertTrue(bystander.m_6084_());
        // a human cannot take the pill
        ServerPlayer human = player(null);
        ItemStack pill = new ItemStack(pooltoy_items.HIGHLY_EXPLOSIVE_PILL.get());
        // A human goes through the same two calls as the armed pooltoy above, yet is not armed and
        // keeps the single pill.
        use(human, pill);
        pill.m_41720_().m_5922_(pill, level, human);
        assertFalse(ImplosionEvents.armed(human));
        assertEquals(1, pill.m_41613_());
    }

    /** One push per pop: the death handlers run once. */
    @Test
    void popPushesBystandersOnce() {
        var type = ForgeRegistries.ENTITY_TYPES.getValue(changed_pooltoy_tfs.modResource("pooltoy_hypno_cat"));
        // The NPC is built from the registered entity type for the same form and added to the
        // level, so the pop runs an entity's death path rather than a player's.
        LivingEntity toy = (LivingEntity) type.m_20615_(level);
        level.m_7967_(toy);
        ServerPlayer bystander = player(null);
        bystander.m_6034_(2, 0, 0);
        setInflation(toy, 100);
        // The bystander stands 2 blocks away, so one push gives an x velocity of 2.4 × 0.875 =
        // 2.1; the exact value checks that only a single push was applied.
        InflatablePooltoy.popEntity(toy);
        assertFalse(toy.m_6084_());
        // full pop: radius 8, power 2.4, falloff 1 - 2 * 0.5 / 8
        assertEquals(2.4 * 0.875, bystander.m_20184_().f_82479_, 1e-6);
    }

    // ---- client ----

    private static Minecraft minecraft() {
        // The client game object is created only when none exists, and the getter is used after
        // that, so all client tests in this JVM share one instance.
        if (Minecraft.m_91087_() == null) new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        return Minecraft.m_91087_();
    }

    @SuppressWarnings("unchecked")
    private static List<Particle> particles(Minecraft mc) throws Exception {
        // Reads the private particles list from the particle engine's runtime class by reflection
        // and returns the live list, so sizes read later include particles added in the meantime.
        var field = mc.f_91061_.getClass().getDeclaredField("particles");
        field.setAccessible(true);
        return (List<Particle>) field.get(mc.f_91061_);
    }

    /** A popped gas body bursts: bystanders turn pooltoy, clients spawn gas. */
    @Test
    void poppedGasBurstsIntoACloudThatTransfursBystanders() throws Exception {
        Minecraft mc = minecraft();
        // A fresh client level is put in place so the burst's particles land there; the previous
        // level goes back in finally, even when an assertion fails.
        ClientLevel previous = mc.f_91073_;
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
        try {
            ServerPlayer toy = player("pooltoy_hypno_cat");
            toy.m_20260_(true);
            toy.m_21008_(InteractionHand.MAIN_HAND, gasCanister(4));
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(toy, InteractionHand.MAIN_HAND));
            ServerPlayer bystander = player(null);
            bystander.m_6034_(2, 0, 0);
            // The count is taken before the pop, so only particles added by the burst are counted.
            int before = particles(mc).size();
            InflatablePooltoy.popEntity(toy);
            // The burst (r 6) turns the bystander into a pool form
            var form = ProcessTransfur.getPlayerTransfurVariant(bystander);
            // The bystander, 2 blocks from the toy, is now transfurred, and its variant's parent
            // must be the variant of one of the expansion entries.
            assertNotNull(form);
            assertTrue(ExpandedPooltoys.allEntries().stream().anyMatch(e -> e.variant().get() == form.getParent()));
            // A packet to each of the two players in range, 48 gas particles each (one JVM
            // plays both clients), hanging without gravity
            List<Particle> added = particles(mc).subList(before, particles(mc).size());
            // 2 × 48 = 96 particles, all added to the single shared particle engine.
            assertEquals(2 * 48, added.size());
            // The gravity field is read by reflection from the first added particle and must be
            // exactly 0.
            var gravity = Particle.class.getDeclaredField("gravity");
            gravity.setAccessible(true);
            assertEquals(0F, gravity.getFloat(added.get(0)));
        } finally {
            mc.f_91073_ = previous;
        }
    }

    /** Drawing the body captures the valve outlet; before, the estimate. */
    @Test
    void valveOutletIsCapturedWhileTheBodyIsDrawn() {
        Minecraft mc = minecraft();
        var type = ForgeRegistries.ENTITY_TYPES.getValue(changed_pooltoy_tfs.modResource("pooltoy_hypno_cat"));
        LivingEntity toy = (LivingEntity) type.m_20615_(level);
        toy.m_6034_(5, 0, 5);
        // The estimate is taken from the entity before any rendering; until the body is drawn,
        // GasValveClient returns that same position.
        GasOutlet estimate = GasOutlet.of(toy);
        assertEquals(estimate.position(), GasValveClient.outlet(toy).position());
        // Rendering the toy through its renderer records the valve outlet, and afterwards the
        // client returns a position different from the estimate.
        mc.m_91290_().m_114382_(toy).m_7392_(toy, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertNotEquals(estimate.position(), GasValveClient.outlet(toy).position());
    }

    /** An inflated player is drawn at its scale once; the camera sits at the raised eye once. */
    @Test
    void inflatedPlayerIsDrawnAndSeesFromItsEyeOnce() {
        Minecraft mc = minecraft();
        LocalPlayer player = new LocalPlayer(new ClientLevel(Level.f_46428_), new GameProfile(UUID.randomUUID(), "C"));
        ProcessTransfur.setPlayerTransfurVariant(player, (TransfurVariant<?>) ChangedRegistry.TRANSFUR_VARIANT.get()
                .getValue(changed_pooltoy_tfs.modResource("pooltoy_hypno_cat")));
        setInflation(player, 50);
        // The extra layer runs inside the renderer's pose stack, so its matrix shows the scale
        // applied up to that point.
        PlayerRenderer renderer = (PlayerRenderer) (Object) mc.m_91290_().m_114382_(player);
        float[] drawn = new float[1];
        renderer.m_115326_(new RenderLayer<>(renderer) {
            @Override
            public void m_6494_(PoseStack poses, MultiBufferSource buffers, int light, AbstractClientPlayer entity, float a, float b, float c, float d, float e, float f) {
                // m11 is the y scale of the pose matrix. At 50 points it must read 1.5; applying
                // the scale twice would give 1.5 × 1.5 = 2.25.
                drawn[0] = poses.m_85850_().m_252922_().m11();
            }
        });
        renderer.m_7392_(player, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertEquals(1.5F, drawn[0], 1e-5);
        Camera camera = new Camera();
        // The camera is set up on the player itself, and its y must be feet + 1.62 × 1.5 = feet +
        // 2.43, so the raised eye is counted once.
        camera.setup(player.m_9236_(), player, false, false, 0);
        assertEquals(player.m_20186_() + 1.62 * 1.5, camera.m_90583_().f_82480_, 1e-4);
    }

    /** A dropped item and a projectile leave the raised eye once. */
    @Test
    void itemsLeaveTheRaisedEyeOnce() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        setInflation(player, 50);
        ItemEntity item = player.drop(new ItemStack(pooltoy_items.RUBBER.get()), false, false);
        // The dropped item starts 0.3 below the raised eye: feet + 2.43 - 0.3 = feet + 2.13.
        assertEquals(player.m_20186_() + 1.62 * 1.5 - 0.3, item.m_20186_(), 1e-4);
        Entity projectile = ModEntities.STEEL_BALL.get().m_20615_(level);
        projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.1, player.m_20189_()); // as the game's constructors do
        ((net.minecraft.world.entity.projectile.Projectile) projectile).m_5602_(player);
        // The projectile was placed at eye - 0.1 before its owner was set, and it must stay at
        // feet + 2.33, so setting the owner does not raise it by the inflation a second time.
        assertEquals(player.m_20186_() + 1.62 * 1.5 - 0.1, projectile.m_20186_(), 1e-4);
    }

    private LocalPlayer localPooltoy(int inflation) {
        // Builds a client-side player with the hypno cat form and the given inflation in a new
        // client level, which does not become the game's current level unless a test installs it.
        LocalPlayer player = new LocalPlayer(new ClientLevel(Level.f_46428_), new GameProfile(UUID.randomUUID(), "C"));
        ProcessTransfur.setPlayerTransfurVariant(player, (TransfurVariant<?>) ChangedRegistry.TRANSFUR_VARIANT.get()
                .getValue(changed_pooltoy_tfs.modResource("pooltoy_hypno_cat")));
        setInflation(player, inflation);
        return player;
    }

    /** Own bar, target panel with a tool; F8 editor drags, scales and writes the client toml. */
    @Test
    void hudShowsTheOwnBarAndTheEditorWritesTheClientConfig() throws Exception {
        Minecraft mc = minecraft();
        // The current player and level are saved and restored in finally, since the Minecraft
        // instance is shared by all client tests.
        LocalPlayer previous = mc.f_91074_;
        ClientLevel previousLevel = mc.f_91073_;
        mc.f_91074_ = localPooltoy(50);
        try {
            List<int[]> fills = new java.util.ArrayList<>();
            // The graphics object records each filled rectangle as its min and max corners instead
            // of drawing, so the checks can find panels and bars by their edges.
            GuiGraphics graphics = new GuiGraphics() {
                @Override
                public void m_280509_(int minX, int minY, int maxX, int maxY, int color) {
                    fills.add(new int[] {minX, minY, maxX, maxY});
                }
            };
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(mc.m_91268_(), graphics, 0));
            // The own panel's right and bottom edges are 125 and 27. The bar starts at x 5, and at
            // 50 points its right edge is 5 + 57 = 62.
            assertTrue(fills.stream().anyMatch(f -> f[2] == 125 && f[3] == 27), "the 125x27 panel");
            assertTrue(fills.stream().anyMatch(f -> f[0] == 5 && f[2] == 5 + 57), "a bar half full");
            // With no tool in hand, no rectangle ending at 170, 43 is drawn.
            assertFalse(fills.stream().anyMatch(f -> f[2] == 170 && f[3] == 43), "no target panel without a tool");
            // holding a tool and looking at a pooltoy shows the target panel
            ClientLevel world = (ClientLevel) mc.f_91074_.m_9236_();
            mc.f_91073_ = world;
            // The player's own client level becomes current, and the player and a toy are added to
            // it; the toy stands at z 4, 3.5 blocks ahead of the player at the same x and y.
            world.m_7967_(mc.f_91074_);
            var type = ForgeRegistries.ENTITY_TYPES.getValue(changed_pooltoy_tfs.modResource("pooltoy_hypno_cat"));
            LivingEntity toy = (LivingEntity) type.m_20615_(world);
            toy.m_6034_(0.5, 1, 4);
            world.m_7967_(toy);
            mc.f_91074_.m_6034_(0.5, 1, 0.5);
            // Holding the pump while facing the toy is enough for the target panel ending at 170,
            // 43 to be drawn.
            mc.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pooltoy_items.POOLTOY_PUMP.get()));
            fills.clear();
            MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(mc.m_91268_(), graphics, 0));
            assertTrue(fills.stream().anyMatch(f -> f[2] == 170 && f[3] == 43), "the 170x43 target panel");
        } finally {
            mc.f_91074_ = previous;
            mc.f_91073_ = previousLevel;
        }

        // F8 opens the editor on the next client tick
        KeyMapping.click(297);
        // The key click is only queued; the end-phase client tick is what opens the screen, which
        // must be the HUD editor.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        InflationHudEditor editor = assertInstanceOf(InflationHudEditor.class, mc.f_91080_);
        // The press lands 5 pixels inside the player bar, the drag moves it 40 right and 30 up,
        // and the release leaves the stored bar position moved.
        double x = InflationHudSettings.playerX + 5, y = InflationHudSettings.playerY + 5;
        editor.m_6375_(x, y, 0);
        editor.m_7979_(x + 40, y - 30, 0, 40, -30);
        editor.m_6348_(x + 40, y - 30, 0);
        // The moved position is read back before scrolling, so the scroll lands just inside the
        // bar's new corner.
        double movedX = InflationHudSettings.playerX, movedY = InflationHudSettings.playerY;
        editor.m_6050_(movedX + 1, movedY + 1, 1); // scroll up on the bar: scale 1.1 about the cursor
        assertEquals(1.1, InflationHudSettings.playerScale, 1e-9);
        editor.m_6375_(editor.f_96543_ / 2 + 70, editor.f_96544_ - 50, 0); // Done
        // Done closes the editor and saves. The client toml in the config directory is then parsed
        // to check that scale 1.1 and the new x were written under player_hud.
        assertNull(mc.f_91080_);
        Config saved;
        try (Reader reader = Files.newBufferedReader(FMLLoader.CONFIG_DIR.resolve("changed_pooltoy_tfs-client.toml"))) {
            saved = new TomlParser().parse(reader);
        }
        assertEquals(1.1, saved.<Number>get("player_hud.scale").doubleValue(), 1e-9);
        assertEquals(InflationHudSettings.playerX, saved.<Number>get("player_hud.x").doubleValue(), 1e-9);
    }

    private LivingEntity npc(double x, double z) {
        // Spawns a hypno cat NPC at ground height, at the given x and z, in this test's level.
        var type = ForgeRegistries.ENTITY_TYPES.getValue(changed_pooltoy_tfs.modResource("pooltoy_hypno_cat"));
        LivingEntity toy = (LivingEntity) type.m_20615_(level);
        toy.m_6034_(x, 0, z);
        level.m_7967_(toy);
        return toy;
    }

    /** Canister and pump on another pooltoy, sneaking; the shared cooldown. */
    @Test
    void sneakingToolsInflateAndDeflateAnotherPooltoy() {
        LivingEntity toy = npc(1, 0);
        ServerPlayer player = player(null);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pooltoy_items.AIR_CANISTER.get()));
        PlayerInteractEvent.EntityInteract click = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, toy);
        // Without sneaking, the click leaves the toy at 0.
        MinecraftForge.EVENT_BUS.post(click);
        assertEquals(0, inflation(toy), "not sneaking: no inflation");
        player.m_20260_(true);
        click = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, toy);
        // While sneaking, the handler cancels the click with SUCCESS and the canister adds 2: 0 →
        // 2.
        assertTrue(MinecraftForge.EVENT_BUS.post(click));
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
        assertEquals(2, inflation(toy));
        tick(player, 6);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pooltoy_items.POOLTOY_PUMP.get()));
        // After the cooldown runs out, the sneaking pump removes 1: 2 → 1.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, toy));
        assertEquals(1, inflation(toy));
        // the shared cooldown: the canister right after the pump is refused
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pooltoy_items.AIR_CANISTER.get()));
        click = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, toy);
        // A canister used right after the pump is refused with FAIL and inflation stays 1, so both
        // tools share one cooldown rather than each keeping its own.
        MinecraftForge.EVENT_BUS.post(click);
        assertEquals(InteractionResult.FAIL, click.getCancellationResult());
        assertEquals(1, inflation(toy));
    }

    /** Login restores the saved inflation. */
    @Test
    void loginRestoresSavedInflation() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        // Only persistent data is written here; the login handler copies the stored 25 into the
        // live inflation value.
        player.getPersistentData().m_128405_("PooltoyInflation", 25);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(25, inflation(player));
    }

    /** A growing body steps at most 0.045 a tick out of a wall, then reaches full size. */
    @Test
    void growingBodySlidesOutOfAWall() {
        LivingEntity toy = npc(0.5, 0.5);
        // A column three blocks high is placed at x 1, beside the toy standing at x 0.5.
        level.setBlock(new BlockPos(1, 0, 0), Blocks.f_50142_.m_49966_());
        level.setBlock(new BlockPos(1, 1, 0), Blocks.f_50142_.m_49966_());
        level.setBlock(new BlockPos(1, 2, 0), Blocks.f_50142_.m_49966_());
        float width = toy.m_20205_();
        // At 100 points the scale is 2, so the width doubles. After one server tick the toy has
        // moved toward negative x by more than 0 and at most 0.045; after 40 more ticks it is at
        // full width.
        setInflation(toy, 100);
        serverTicks(1);
        double moved = 0.5 - toy.m_20185_();
        assertTrue(moved > 0 && moved <= 0.045 + 1e-9, "one small step away from the wall: " + moved);
        serverTicks(40);
        assertEquals(width * 2, toy.m_20205_(), 1e-3);
    }

    /** A player itself steps out of the wall (its form follows it). */
    @Test
    void growingPlayerSlidesOutOfAWall() {
        ServerPlayer player = player("pooltoy_hypno_cat");
        player.m_6034_(0.5, 0, 0.5);
        // The same wall stands beside a player. The player itself is moved, not only its form, and
        // the first step is again capped at 0.045.
        for (int y = 0; y < 3; y++) level.setBlock(new BlockPos(1, y, 0), Blocks.f_50142_.m_49966_());
        setInflation(player, 100);
        serverTicks(1);
        double moved = 0.5 - player.m_20185_();
        assertTrue(moved > 0 && moved <= 0.045 + 1e-9, "one small step away from the wall: " + moved);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> offered(ServerPlayer player) throws Exception {
        // The screen is built with both abilities, and its private abilities list is read by
        // reflection to see which ones it keeps.
        AbilityRadialScreen screen = new AbilityRadialScreen(ProcessTransfur.getPlayerTransfurVariant(player),
                List.of(ModAbilities.DEFLATE.get(), ModAbilities.IMPLODE.get()));
        var field = AbilityRadialScreen.class.getDeclaredField("abilities");
        field.setAccessible(true);
        return (List<Object>) field.get(screen);
    }

    /** On the client, the radial menu shows Implode only when armed. */
    @Test
    void radialMenuHidesImplodeUntilArmed() throws Exception {
        ServerPlayer player = player("pooltoy_hypno_cat");
        // Unarmed, only Deflate is kept; once the explosive flag is set, Implode is included.
        assertEquals(List.of(ModAbilities.DEFLATE.get()), offered(player));
        ((ExplosivePooltoy) player).changed_pooltoy$setExplosive(true);
        assertTrue(offered(player).contains(ModAbilities.IMPLODE.get()));
    }

    /** The camera follows the form's spring. */
    @Test
    void cameraBobsWithTheSpring() {
        LocalPlayer player = localPooltoy(0);
        // The local player's form entity is given a downward velocity of 0.4 to load the spring.
        ChangedEntity form = ProcessTransfur.getPlayerTransfurVariant(player).getChangedEntity();
        form.m_20334_(0, -0.4, 0);
        Vec3[] position = {Vec3.f_82478_};
        // The camera keeps its position in a one-element array, so the animator's writes can be
        // read back.
        CameraExtender camera = new CameraExtender() {
            public Vec3 getCameraPosition() { return position[0]; }
            public void setCameraPosition(Vec3 p) { position[0] = p; }
        };
        @SuppressWarnings({"rawtypes", "unchecked"})
        HumanoidAnimator animator = new HumanoidAnimator(null);
        // The animator is built with null, and only its camera setup is called. Starting from
        // zero, the camera y becomes 0.05.
        animator.setupCameraAnim(camera, form, 0, 0, 0, 0, 0);
        assertEquals(0.05, position[0].f_82480_, 1e-6);
    }

    /** A wet body weighs on speed and sinks at a capped speed. */
    @Test
    void waterWeighsAndSinksAFilledBody() {
        // Two stacked water blocks stand at the origin with the toy in them, and one server tick
        // runs before the in-water check.
        level.setBlock(new BlockPos(0, 0, 0), Blocks.WATER.m_49966_());
        level.setBlock(new BlockPos(0, 1, 0), Blocks.WATER.m_49966_());
        LivingEntity toy = npc(0.5, 0.5);
        ((InflatableEntity) toy).changed_pooltoy$setMedium("oxygenated_water");
        setInflation(toy, 50);
        serverTicks(1);
        assertTrue(toy.m_20069_());
        toy.m_20334_(0, 0.2, 0);
        // The tick event replaces the upward 0.2 with -0.105, the capped sinking speed. At 50
        // points, the weight modifier, which uses the same id as in the oxygenated canister test,
        // is -0.325.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(toy));
        assertEquals(-0.105, toy.m_20184_().f_82480_, 1e-9);
        assertEquals(-0.325, toy.m_21051_(Attributes.f_22279_).m_22111_(java.util.UUID.fromString("5dd4989b-cc67-480a-baad-58cfdd4d3faa")).m_22218_(), 1e-9);
    }
}
