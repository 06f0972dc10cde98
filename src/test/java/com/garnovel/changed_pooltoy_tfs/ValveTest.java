/*
 * Exercises valves, syringes and pooltoy popping on a mod that FMLLoader loads once for the whole
 * class. Each test builds its own World, a ServerLevel subclass that records the sounds and
 * particles sent through it instead of passing them on. Dev is a ServerPlayer that joins its World
 * on construction and records every death source, so tests can read the cause of death afterwards.
 * The player, valve and ticks helpers build players in a given form, valve stacks tagged with a
 * form, and runs of level ticks. Registries are shared across tests, but recorded sounds,
 * particles and deaths stay within one World.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;
import com.garnovel.changed_pooltoy_tfs.blocks.entity.Valve_Entity;
import com.garnovel.changed_pooltoy_tfs.entity.TransfurVariants;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatablePooltoy;
import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageSources;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyPopDeath;
import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.items.ValveEquipment;
import com.garnovel.changed_pooltoy_tfs.items.valveblockitem;
import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.ltxprogrammer.changed.block.entity.DroppedSyringeBlockEntity;
import net.ltxprogrammer.changed.client.renderer.model.PooltoyWolfModel;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.item.Syringe;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Valves, syringes and popping, loaded through the start. */
class ValveTest {
    /** A server level that keeps the sounds and particles sent from it. */
    static class World extends ServerLevel {
        /**
         * Sounds from both overrides go here in arrival order; tests only ask whether a sound is
         * contained.
         */
        final List<SoundEvent> sounds = new ArrayList<>();
        final List<ParticleOptions> particles = new ArrayList<>();

        /**
         * Each World creates its own MinecraftServer, so worlds in different tests share no
         * server.
         */
        World() {
            super(new MinecraftServer(), Level.f_46428_);
        }

        @Override
        public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
            // The sound is only recorded and super is not called, so volume, pitch and source are
            // dropped.
            sounds.add(sound);
        }

        @Override
        public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
            // The overload that takes coordinates records into the same list, so a sound lands
            // there whichever overload sends it.
            sounds.add(sound);
        }

        @Override
        public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
            // Only the particle type is kept; the count, spread and speed are discarded.
            particles.add(type);
            // Returning count reports every requested particle as sent, although none goes
            // further.
            return count;
        }
    }

    /** A player that records the source of its death. */
    static class Dev extends ServerPlayer {
        /**
         * Death sources are kept in order, so deaths.get(0) is the first.
         */
        final List<DamageSource> deaths = new ArrayList<>();

        Dev(World level) {
            // A random UUID keeps several Dev players in one World distinct; the server comes from
            // the level itself.
            super(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), "Dev"));
            // The player hands itself to its level at construction, which the tick-driven tests
            // depend on to reach it.
            level.m_7967_(this);
        }

        @Override
        public void m_6667_(DamageSource source) {
            // The source is recorded before super runs, so normal death handling still happens
            // afterwards.
            deaths.add(source);
            super.m_6667_(source);
        }
    }

    @BeforeAll
    static void start() {
        // Loading happens once per class, and every test relies on the registries it fills.
        FMLLoader.load();
    }

    private static Dev player(World level, TransfurVariant<?> form) {
        Dev player = new Dev(level);
        // A null form leaves the player in its default form; any other form is applied through
        // ProcessTransfur.
        if (form != null) ProcessTransfur.setPlayerTransfurVariant(player, form);
        return player;
    }

    private static ItemStack valve(TransfurVariant<?> form) {
        // The valve's form id is written with the same call syringes use,
        // Syringe.setUnpureVariant.
        return Syringe.setUnpureVariant(new ItemStack(Modblocks.VALVE_ITEM.get()), form.getFormId());
    }

    private static void ticks(World level, int n) {
        // When n is 0 or less, no tick runs.
        for (int i = 0; i < n; i++) level.tick();
    }

    @Test
    void valve1_placedValveKeepsTheStacksForm() {
        World level = new World();
        Dev player = player(level, null);
        player.m_21008_(InteractionHand.MAIN_HAND, valve(TransfurVariants.POOLTOY_BEE.get()));
        BlockPos floor = new BlockPos(2, 0, 2);
        level.setBlock(floor, Blocks.f_50058_.m_49966_());
        // The item is used on the UP face of the block at (2, 0, 2), so the valve lands at (2, 1,
        // 2), which is where the next lines look.
        assertEquals(InteractionResult.CONSUME, player.m_21205_().m_41720_().m_6225_(new UseOnContext(player,
                InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false))));

        // If no Valve_Entity stands there, this cast throws and fails the test.
        Valve_Entity pad = (Valve_Entity) level.m_7702_(floor.m_7918_(0, 1, 0));
        assertSame(TransfurVariants.POOLTOY_BEE.get(), pad.getVariant());
        // The bee form is saved to a tag and loaded into a fresh entity at the same spot, so it
        // must survive a save and reload.
        CompoundTag saved = pad.m_187482_();
        Valve_Entity reloaded = new Valve_Entity(floor.m_7918_(0, 1, 0), pad.m_58900_());
        reloaded.m_142466_(saved);
        assertSame(TransfurVariants.POOLTOY_BEE.get(), reloaded.getVariant());
        // The update tag has to carry the same "form" string as the saved tag for the client to
        // see that form.
        assertEquals(saved.m_128461_("form"), pad.m_5995_().m_128461_("form"));
        assertInstanceOf(ClientboundBlockEntityDataPacket.class, pad.m_58483_());
        // a tag without a form keeps the wolf
        Valve_Entity plain = new Valve_Entity(floor, pad.m_58900_());
        plain.m_142466_(new CompoundTag());
        // Loading an empty tag falls back to the pooltoy wolf form.
        assertSame(ChangedTransfurVariants.POOLTOY_WOLF.get(), plain.getVariant());
    }

    @Test
    void valve2_padStrapsOnWhoeverTouchesIt() {
        World level = new World();
        BlockPos pos = new BlockPos(0, 0, 0);
        // The pad is placed at the origin and set to the bee form, and the player then stands at
        // its centre, (0.5, 0, 0.5).
        level.setBlock(pos, Modblocks.VALVE.get().m_49966_());
        ((Valve_Entity) level.m_7702_(pos)).setVariant(TransfurVariants.POOLTOY_BEE.get());
        Dev player = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        ItemStack shirt = new ItemStack(Items.f_41852_);
        player.m_8061_(EquipmentSlot.CHEST, shirt);
        player.m_6034_(0.5, 0.0, 0.5);

        // One tick is enough for the pad to move from the world onto the player.
        level.tick();
        assertTrue(level.m_8055_(pos).m_60795_(), "the pad is taken");
        ItemStack worn = player.m_6844_(EquipmentSlot.CHEST);
        assertInstanceOf(valveblockitem.class, worn.m_41720_());
        // The worn stack's "form" tag holds the pad's form id as a string, so the pad's form
        // travels with it.
        assertEquals(TransfurVariants.POOLTOY_BEE.get().getFormId().toString(), worn.m_41783_().m_128461_("form"));
        assertTrue(player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_41720_() == Items.f_41852_), "the old chest item goes to the inventory");

        // a second pad is left alone while a valve is worn
        level.setBlock(pos, Modblocks.VALVE.get().m_49966_());
        // The player still wears the first valve, so this tick must leave the new pad in place.
        level.tick();
        assertFalse(level.m_8055_(pos).m_60795_());
    }

    @Test
    void valve3_rightClickStrapsOnSelfOrForcedOnAnother() {
        World level = new World();
        Dev self = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        self.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Modblocks.VALVE_ITEM.get()));
        var use = new PlayerInteractEvent.RightClickItem(self, InteractionHand.MAIN_HAND);
        // A cancelled event returns true from post, and the cancellation result must be CONSUME.
        assertTrue(MinecraftForge.EVENT_BUS.post(use));
        assertEquals(InteractionResult.CONSUME, use.getCancellationResult());
        // The stack held a single valve, so using one empties it.
        assertTrue(self.m_21205_().m_41619_(), "stack -1");
        assertInstanceOf(valveblockitem.class, self.m_6844_(EquipmentSlot.CHEST).m_41720_());
        // A valve strapped on oneself is expected to take 30 ticks to convert.
        assertEquals(30, ValveEquipment.conversionTicks(self));

        Dev other = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        // The first valve was used up, so a fresh one is given before it is forced on the other
        // player.
        self.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Modblocks.VALVE_ITEM.get()));
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(self, InteractionHand.MAIN_HAND, other)));
        ItemStack forced = other.m_6844_(EquipmentSlot.CHEST);
        String key = "changed_pooltoy_tfs:forced_valve";
        // The forced-valve token is stored both in the other player's persistent data and on the
        // worn stack, and the two values must match.
        assertEquals(other.getPersistentData().m_128342_(key), forced.m_41783_().m_128342_(key));
        // A forced valve takes 100 ticks, compared with 30 for one strapped on oneself.
        assertEquals(100, ValveEquipment.conversionTicks(other));

        // the token goes when the chest changes
        level.tick();
        // One tick runs while the valve is still worn; then the chest slot is emptied and the next
        // tick must drop the token.
        other.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        level.tick();
        assertFalse(other.getPersistentData().m_128403_(key));
    }

    @Test
    void valve3_equipRefusedWhenNothingToBecome() {
        World level = new World();
        Dev toy = player(level, TransfurVariants.POOLTOY_BEE.get());
        ItemStack held = new ItemStack(Modblocks.VALVE_ITEM.get());
        toy.m_21008_(InteractionHand.MAIN_HAND, held);
        // A pooltoy bee is refused: the event is not cancelled, the stack keeps its one valve and
        // the chest stays empty.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(toy, InteractionHand.MAIN_HAND)));
        assertEquals(1, held.m_41613_());
        assertTrue(toy.m_6844_(EquipmentSlot.CHEST).m_41619_());
        // Even a form that could convert may not wear a valve on the head.
        assertFalse(ValveEquipment.allowed(player(level, ChangedTransfurVariants.LATEX_BEE.get()), EquipmentSlot.HEAD));
    }

    @Test
    void valve4_wornValveTransfursAfterThirtyTicks() {
        World level = new World();
        Dev player = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        ItemStack worn = new ItemStack(Modblocks.VALVE_ITEM.get());
        player.m_8061_(EquipmentSlot.CHEST, worn);
        // After 29 ticks the player is still a latex bee and the persistent "ticks" counter reads
        // 29.
        ticks(level, 29);
        assertSame(ChangedTransfurVariants.LATEX_BEE.get(), TransfurVariant.getEntityVariant(player));
        assertEquals(29, player.getPersistentData().m_128469_("changed_pooltoy_tfs:valve_progress").m_128451_("ticks"));
        // The 30th tick matches the 30 ticks from conversionTicks: the form changes, the valve is
        // used up and a squeak is recorded.
        level.tick();
        assertSame(TransfurVariants.POOLTOY_BEE.get(), TransfurVariant.getEntityVariant(player));
        assertTrue(worn.m_41619_(), "valve -1");
        assertTrue(level.sounds.contains(ModSounds.POOLTOY_SQUEAK.get()));
    }

    @Test
    void valve4_forcedValveTakesHundredTicksAndBrokenContactRestarts() {
        World level = new World();
        Dev wearer = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        Dev other = player(level, null);
        other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Modblocks.VALVE_ITEM.get()));
        // The other player's form does not matter here; only the wearer's form decides what the
        // wearer becomes.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(other, InteractionHand.MAIN_HAND, wearer));
        ticks(level, 99);
        assertSame(ChangedTransfurVariants.LATEX_BEE.get(), TransfurVariant.getEntityVariant(wearer));
        // Tick 100 converts the wearer, matching the forced count of 100 ticks.
        level.tick();
        assertSame(TransfurVariants.POOLTOY_BEE.get(), TransfurVariant.getEntityVariant(wearer));

        // a gap of a tick starts the count again
        Dev gap = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        ItemStack worn = new ItemStack(Modblocks.VALVE_ITEM.get());
        gap.m_8061_(EquipmentSlot.CHEST, worn);
        ticks(level, 20);
        gap.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        // Two ticks without the valve reset progress, so the later 20 ticks count from zero: the
        // counter reads 20, not 40, and 20 is below 30, so no conversion happens.
        ticks(level, 2);
        gap.m_8061_(EquipmentSlot.CHEST, worn);
        ticks(level, 20);
        assertSame(ChangedTransfurVariants.LATEX_BEE.get(), TransfurVariant.getEntityVariant(gap));
        assertEquals(20, gap.getPersistentData().m_128469_("changed_pooltoy_tfs:valve_progress").m_128451_("ticks"));
    }

    @Test
    void valve5_formMap() {
        // Latex bee maps to pooltoy bee, and pooltoy bee maps to itself.
        assertSame(TransfurVariants.POOLTOY_BEE.get(), Valve.getPooltoyVariant(ChangedTransfurVariants.LATEX_BEE.get()));
        assertSame(TransfurVariants.POOLTOY_BEE.get(), Valve.getPooltoyVariant(TransfurVariants.POOLTOY_BEE.get()));
        // A null form maps to the pooltoy wolf, while the pooltoy wolf itself maps to null.
        assertSame(ChangedTransfurVariants.POOLTOY_WOLF.get(), Valve.getPooltoyVariant(null));
        assertNull(Valve.getPooltoyVariant(ChangedTransfurVariants.POOLTOY_WOLF.get()));
        // An expanded form joins the table
        assertEquals(new ResourceLocation("changed_pooltoy_tfs", "pooltoy_shark"),
                Valve.getPooltoyVariant(ChangedTransfurVariants.LATEX_SHARK.get()).getFormId());
    }

    /** Counts the 0.8 scale the valve is drawn with. */
    static class Poses extends PoseStack {
        int valves;

        @Override
        public void m_85841_(float x, float y, float z) {
            // Only an exact, uniform 0.8 scale counts, compared as floats; any other scale passes
            // straight through.
            if (x == 0.8F && y == 0.8F && z == 0.8F) valves++;
            // super always runs, so the pose stack still behaves normally while being counted.
            super.m_85841_(x, y, z);
        }
    }

    @Test
    void valve6_wornValveDrawnAndNativeValveCubeRemoved() {
        // A client is built only when none exists yet, so a second run reuses the first one.
        if (Minecraft.m_91087_() == null) new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        World level = new World();
        Dev player = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        // The player is drawn as its form, by the form's renderer.
        ChangedEntity form = ProcessTransfur.getPlayerTransfurVariant(player).getChangedEntity();
        Poses poses = new Poses();
        // The form's ChangedEntity is rendered without a valve, and no 0.8 scale may occur.
        Minecraft.m_91087_().m_91290_().m_114382_(form).m_7392_(form, 0, 0, poses, new MultiBufferSource.BufferSource(), 0);
        assertEquals(0, poses.valves);
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(Modblocks.VALVE_ITEM.get()));
        Minecraft.m_91087_().m_91290_().m_114382_(form).m_7392_(form, 0, 0, poses, new MultiBufferSource.BufferSource(), 0);
        // The same Poses instance is reused, so reaching 1 means the render after the valve was
        // worn added exactly one valve scale.
        assertEquals(1, poses.valves);

        ModelPart.Cube nativeValve = new ModelPart.Cube(-1, 8, -3.25F, 1, 10, -2.25F);
        ModelPart.Cube belly = new ModelPart.Cube(-4, 0, -2, 4, 12, 2);
        ModelPart torso = new ModelPart(List.of(belly, nativeValve), java.util.Map.of());
        // Building a PooltoyWolfModel on a root with a "Torso" child strips the valve cube from
        // that torso, leaving only the belly cube, as read through the accessor.
        new PooltoyWolfModel(new ModelPart(List.of(), java.util.Map.of("Torso", torso)));
        assertEquals(List.of(belly), ((com.garnovel.changed_pooltoy_tfs.mixin.PooltoyModelPartAccessor) (Object) torso).pooltoy$getCubes());
    }

    @Test
    void valve7_syringePopsAPooltoy() {
        World level = new World();
        Dev toy = player(level, TransfurVariants.POOLTOY_BEE.get());
        toy.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ChangedItems.LATEX_SYRINGE.get()));
        var use = new PlayerInteractEvent.RightClickItem(toy, InteractionHand.MAIN_HAND);
        // For a pooltoy, the syringe's right-click is cancelled with FAIL, and the pop happens
        // instead.
        assertTrue(MinecraftForge.EVENT_BUS.post(use));
        assertEquals(InteractionResult.FAIL, use.getCancellationResult());
        assertTrue(level.sounds.contains(ModSounds.POOLTOY_POP.get()));
        assertFalse(toy.m_6084_());
        // The first recorded death uses the needle-pop damage type.
        assertTrue(toy.deaths.get(0).m_276093_(PooltoyDamageTypes.NEEDLE_POP));

        // self-sampling with a syringe [mixin]
        Dev sampler = player(level, TransfurVariants.POOLTOY_BEE.get());
        Syringe syringe = new Syringe(new Item.Properties());
        ItemStack stack = new ItemStack(syringe);
        // Sampling oneself returns the same stack and still kills the pooltoy.
        assertSame(stack, syringe.usedOnPlayer(stack, level, sampler, sampler, false));
        assertFalse(sampler.m_6084_());
        Dev donor = player(level, TransfurVariants.POOLTOY_BEE.get());
        // Used on a pooltoy through this path, the syringe returns FAIL and the donor dies.
        assertEquals(InteractionResult.FAIL, syringe.m_6880_(stack, donor, donor, InteractionHand.MAIN_HAND));
        assertFalse(donor.m_6084_());

        // a needle on the floor [mixin]
        BlockPos pos = new BlockPos(5, 0, 5);
        level.setBlock(pos, ChangedBlocks.DROPPED_SYRINGE.get().m_49966_());
        Dev walker = player(level, TransfurVariants.POOLTOY_BEE.get());
        walker.m_6034_(5.5, 0.0, 5.5);
        // The walker stands at the centre of the dropped-syringe block, and one tick is enough to
        // kill it.
        level.tick();
        assertFalse(walker.m_6084_());
    }

    @Test
    void valve7_syringeSparesWhomTheRulesSpare() {
        World level = new World();
        Dev human = player(level, ChangedTransfurVariants.LATEX_BEE.get());
        human.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ChangedItems.LATEX_SYRINGE.get()));
        // A latex bee holding a syringe is not cancelled and lives.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(human, InteractionHand.MAIN_HAND)));
        assertTrue(human.m_6084_());

        Dev toy = player(level, TransfurVariants.POOLTOY_BEE.get());
        toy.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Modblocks.VALVE_ITEM.get()));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(toy, InteractionHand.MAIN_HAND));
        // A pooltoy holding a valve lives, because only syringes pop.
        assertTrue(toy.m_6084_(), "not a syringe");

        // The rule's id string is pinned exactly as it stands.
        assertEquals("changed_pooltoys_tfs:pooltoySyringesPop", ModGameRules.POOLTOY_SYRINGES_POP.getId());
        level.m_46469_().getRule(ModGameRules.POOLTOY_SYRINGES_POP).set(false);
        toy.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ChangedItems.LATEX_SYRINGE.get()));
        // With the rule set to false, the same pooltoy and syringe no longer cancel or kill.
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(toy, InteractionHand.MAIN_HAND)));
        assertTrue(toy.m_6084_(), "rule off");
    }

    @Test
    void valve8_sneakingPlacesTheSyringeWithItsStack() {
        World level = new World();
        Dev player = player(level, null);
        // The player sneaks here, which is what sends the right-click to placing the syringe.
        player.m_20260_(true);
        ItemStack held = Syringe.setUnpureVariant(new ItemStack(ChangedItems.LATEX_SYRINGE.get()), TransfurVariants.POOLTOY_BEE.get().getFormId());
        // A custom "Mark" entry rides on the stack to show that the whole stack, tag included, is
        // kept.
        held.m_41784_().m_128359_("Mark", "kept");
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockPos floor = new BlockPos(3, 0, 3);
        level.setBlock(floor, Blocks.f_50058_.m_49966_());
        var click = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, floor,
                new BlockHitResult(Vec3.m_82512_(floor), Direction.UP, floor, false));
        assertTrue(MinecraftForge.EVENT_BUS.post(click));
        assertEquals(InteractionResult.CONSUME, click.getCancellationResult());

        // The syringe is placed on the UP face, at (3, 1, 3).
        var placed = (DroppedSyringeBlockEntity) level.m_7702_(floor.m_7918_(0, 1, 0));
        assertEquals(TransfurVariants.POOLTOY_BEE.get().getFormId(), placed.getVariant());
        CompoundTag saved = placed.m_187482_();
        // The saved tag nests the whole stack under "PooltoySyringe", with the stack's own tag
        // holding Mark.
        assertEquals("kept", saved.m_128469_("PooltoySyringe").m_128469_("tag").m_128461_("Mark"));
        var reloaded = new DroppedSyringeBlockEntity(floor, placed.m_58900_());
        reloaded.m_142466_(saved);
        // Reloading rebuilds the stack from that nested tag, so Mark survives.
        assertEquals("kept", reloaded.getSyringe().m_41783_().m_128461_("Mark"));
    }

    @Test
    void valve9_popAtFull() {
        World level = new World();
        Dev toy = player(level, TransfurVariants.POOLTOY_BEE.get());
        // Popping at the default inflation records the pop sound and a particle, and kills with
        // the POP type.
        InflatablePooltoy.popEntity(toy);
        assertTrue(level.sounds.contains(ModSounds.POOLTOY_POP.get()));
        assertTrue(level.particles.contains(ParticleTypes.f_123813_));
        assertTrue(toy.deaths.get(0).m_276093_(PooltoyDamageTypes.POP));
        assertFalse(toy.m_6084_());

        // an oxygenated body is spared
        Dev wet = player(level, TransfurVariants.POOLTOY_BEE.get());
        ((InflatableEntity) wet).changed_pooltoy$setMedium("oxygenated_water");
        // With the medium set to "oxygenated_water", popEntity leaves the body alive.
        InflatablePooltoy.popEntity(wet);
        assertTrue(wet.m_6084_());
    }

    @Test
    void valve10_popDeathAndAftermath() {
        World level = new World();
        Dev toy = player(level, TransfurVariants.POOLTOY_BEE.get());
        Dev near = player(level, null);
        Dev far = player(level, null);
        near.m_6034_(3.5, 1.0, 0.5);
        far.m_6034_(6.5, 1.0, 0.5);
        ((InflatableEntity) toy).changed_pooltoy$setInflation(60);
        InflatablePooltoy.popEntity(toy);
        assertEquals(0.0F, toy.m_21223_());
        // Health is set back to 20 after the pop, but it must still read 0.
        toy.m_21153_(20.0F);
        assertEquals(0.0F, toy.m_21223_(), "stays 0");
        assertEquals(0, ((InflatableEntity) toy).changed_pooltoy$getInflation(), "fill cleared");
        // The player at x = 3.5 gets positive x velocity, while the one at x = 6.5 gets none, so
        // the push at inflation 60 stops short of 6.5.
        assertTrue(near.m_20184_().f_82479_ > 0, "pushed away within 5");
        assertEquals(0.0, far.m_20184_().f_82479_);

        // a full pop reaches 8
        Dev full = player(level, TransfurVariants.POOLTOY_BEE.get());
        Dev farther = player(level, null);
        farther.m_6034_(6.5, 1.0, 0.5);
        ((InflatableEntity) full).changed_pooltoy$setInflation(100);
        InflatablePooltoy.popEntity(full);
        assertTrue(farther.m_20184_().f_82479_ > 0);
    }

    @Test
    void valve11_popDamageSources() {
        World level = new World();
        DamageSource pop = PooltoyDamageSources.pop(level);
        DamageSource needle = PooltoyDamageSources.needlePop(level);
        assertTrue(pop.m_276093_(PooltoyDamageTypes.POP));
        // The message id for a plain pop is "pop", and for a needle pop it is "needle_pop".
        assertEquals("pop", pop.m_19385_());
        assertTrue(needle.m_276093_(PooltoyDamageTypes.NEEDLE_POP));
        assertEquals("needle_pop", needle.m_19385_());
        assertTrue(PooltoyPopDeath.isPop(pop) && PooltoyPopDeath.isPop(needle));
        // A source taken from the player's own damage sources is not counted as a pop.
        assertFalse(PooltoyPopDeath.isPop(new Dev(level).m_269291_().m_269425_()));
    }
}
