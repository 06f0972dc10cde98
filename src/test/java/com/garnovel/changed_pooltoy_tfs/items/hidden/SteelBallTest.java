/*
 * Drives the steel ball feature end to end in one JVM. Each test builds its own server, level and
 * player through player(), sends numbered action codes through ModNetwork.CHANNEL with send() and
 * advances the level with tick(). It then checks item tags, persistent player data, spawned
 * SteelBallProjectile entities, delivered packets and the messages and damage sources that the Dev
 * player subclass records. Curios is marked loaded for the whole class by load() and restored by
 * unload(), and single tests change the shared mod list through mods() inside try/finally.
 * Client-side tests build a Minecraft, ClientLevel and LocalPlayer over the same account with
 * client() and post input, render and tick events on MinecraftForge.EVENT_BUS.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import lain.mods.cos.api.CosArmorAPI;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.KeyboardHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetCarriedItemPacket;
import net.minecraft.network.protocol.game.ServerboundSetCarriedItemPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import top.theillusivec4.curios.api.CuriosApi;

/** The steel ball and spin jobs, run through the start with Curios loaded. */
class SteelBallTest {
    /** A server player that keeps the messages shown to it. */
    static final class Dev extends ServerPlayer {
        /**
         * Every Component passed to the m_5661_ override lands here as plain getString text, so
         * assertions compare translation keys or literal strings such as "Steel Ball: Ricochet" in
         * the order they were shown.
         */
        final List<String> messages = new ArrayList<>();
        /**
         * Each source passed to the m_6469_ override is appended before the call goes on to super,
         * so the list length counts every hit that reached this player, whatever super then
         * decides.
         */
        final List<DamageSource> hurts = new ArrayList<>();

        /**
         * Each Dev gets a GameProfile with a random UUID, so two players given the same name, as
         * the respawned copy in deathKeep, still differ by UUID.
         */
        Dev(MinecraftServer server, ServerLevel level, String name) {
            super(server, level, new GameProfile(UUID.randomUUID(), name));
        }

        @Override public void m_5661_(Component message, boolean actionBar) {
            messages.add(message.getString());
        }

        @Override public boolean m_6469_(DamageSource source, float amount) {
            hurts.add(source);
            // Returning super's result keeps the real damage path, which flightHitAndReturn relies
            // on when it expects the target's m_21223_ to fall below 20.
            return super.m_6469_(source, amount);
        }
    }

    /**
     * Records whether "curios" was already in the shared mod list before this class ran, so
     * unload() removes it only when load() was the one that added it.
     */
    private static boolean curiosBefore;

    @BeforeAll static void load() {
        FMLLoader.load();
        // The earlier state must be read before mods(true, ...) adds Curios; read afterwards, it
        // would always show Curios loaded and unload() would never take it out again.
        curiosBefore = ModList.get().isLoaded("curios");
        mods(true, "curios");
    }

    @AfterAll static void unload() {
        // Only an id this class added is removed again, so a Curios that was loaded before these
        // tests stays loaded for other test classes.
        if (!curiosBefore) mods(false, "curios");
    }

    /** Loads or unloads other mods for this class alone (the list is shared by every test). */
    @SuppressWarnings("unchecked") static void mods(boolean loaded, String... ids) {
        // Loading goes through ModList.add with all ids in one call and returns at once; only
        // unloading needs the reflective branch below.
        if (loaded) {
            ModList.get().add(ids);
            return;
        }
        try {
            // Unloading reads the private field named "loaded" reflectively and removes the ids
            // from it, which only works while that field holds a Set<String>; a missing field or
            // refused access comes back as ReflectiveOperationException.
            var field = ModList.class.getDeclaredField("loaded");
            field.setAccessible(true);
            ((Set<String>) field.get(ModList.get())).removeAll(List.of(ids));
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked as IllegalStateException, so the calling
            // test stops at once instead of running on with the id still listed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call builds a new MinecraftServer and ServerLevel, so players from separate calls sit
     * on separate servers; tests that need two players on one level construct an extra Dev on
     * player.f_8924_ and the same level instead, as flightHitAndReturn and deathKeep do.
     */
    static Dev player(String name) {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server, Level.f_46428_);
        server.addLevel(level);
        Dev player = new Dev(server, level, name);
        // The player is added both to the collection server.m_6846_() returns and to the level
        // through m_7967_, so it is known to the server and present in the level that tick()
        // advances.
        server.m_6846_().add(player);
        level.m_7967_(player);
        // The channel's client player is replaced on every call, so send() speaks for the most
        // recently created player; that is why the "Empty" checks in sharedCharge and cycleMode
        // act for the new player, and why holsterSync sets it back before drawing.
        SimpleChannel.setClientPlayer(() -> player);
        return player;
    }

    static void tick(ServerLevel level, int ticks) {
        // Advances only the level passed in, one level.tick() per step, and tests count these
        // steps exactly: wreckingBurst expects no satellites after 9 ticks and 14 after the tenth.
        for (int i = 0; i < ticks; i++) level.tick();
    }

    static void send(int action) {
        // Wraps the action code in a SteelBallPacket sent to the server; the tests use 0 to
        // charge, 1 for the off-hand throw, 2 and 3 to step the mode, 4 for the main-hand throw, 5
        // to toggle fighting, 6 to store, draw or use held items with the belt, and 7 to release
        // charge.
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.SteelBallPacket(action));
    }

    static ItemStack equipBelt(ServerPlayer player) {
        ItemStack belt = new ItemStack(pooltoy_items.STEEL_BALL_BELT.get());
        // The belt first sits in inventory slot 0 so one player tick can bind it, then the slot is
        // emptied and the same stack goes into slot 0 of the Curios "belt" handler; without the
        // tick curiosBelt could not find the player's UUID under the belt's "Hunter" key.
        player.m_150109_().m_6836_(0, belt);
        player.m_8119_(); // binds on its inventory tick
        player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        // orElseThrow on both the resolved Curios inventory and the "belt" handler makes a test
        // fail here when the player has no belt slot.
        CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getStacksHandler("belt").orElseThrow()
                .getStacks().setStackInSlot(0, belt);
        return belt;
    }

    static CompoundTag tag(ItemStack stack) {
        return stack.m_41783_();
    }

    /** An unowned ball binds to the player carrying it; a ball of an older recovery is retired. */
    @Test void binding() {
        Dev player = player("Hunter");
        ItemStack ball = new ItemStack(pooltoy_items.STEEL_BALL.get());
        ItemStack stale = SteelBallItem.newBall(player);
        player.m_150109_().m_6836_(0, ball);
        player.m_150109_().m_6836_(1, stale);
        // ball starts without owner tags while stale comes from newBall; raising
        // SpinRecoveryGeneration to 2 before the single m_8119_ call is what makes that tick
        // retire stale and bind ball with RecoveryGeneration 2.
        player.getPersistentData().m_128405_("SpinRecoveryGeneration", 2);
        player.m_8119_();
        // Binding writes the owner's UUID under "Hunter", the name under "HunterName", a "BallId"
        // and the current recovery generation, here the 2 set above.
        assertEquals(player.m_20148_(), tag(ball).m_128342_("Hunter"));
        assertEquals("Hunter", tag(ball).m_128461_("HunterName"));
        assertTrue(tag(ball).m_128403_("BallId"));
        assertEquals(2, tag(ball).m_128451_("RecoveryGeneration"));
        assertTrue(SteelBallItem.boundTo(player, ball));
        assertTrue(tag(stale).m_128471_("RetiredSpinBall"));
        assertFalse(SteelBallItem.boundTo(player, stale));
        // another player's ball never changes owner, and does not work for them
        Dev thief = player("Thief");
        // The same bound stack is put in the thief's main hand, and a tick as the thief must leave
        // the "Hunter" UUID unchanged.
        thief.m_21008_(InteractionHand.MAIN_HAND, ball);
        thief.m_8119_();
        assertEquals(player.m_20148_(), tag(ball).m_128342_("Hunter"));
        // Using the ball directly through its item's m_7203_ as the thief must yield exactly one
        // message, the "steel_ball_not_yours" key.
        ball.m_41720_().m_7203_(thief.m_9236_(), thief, InteractionHand.MAIN_HAND);
        assertEquals(List.of("message.changed_pooltoy_tfs.steel_ball_not_yours"), thief.messages);
    }

    /**
     * Each call streams the level's current entity list anew, so a count taken after send() or
     * tick() sees projectiles spawned or removed up to that point; order follows getEntityList(),
     * which flightModes relies on when it reads the main-hand ball first.
     */
    static Stream<SteelBallProjectile> balls(ServerLevel level) {
        return level.getEntityList().stream().filter(SteelBallProjectile.class::isInstance).map(SteelBallProjectile.class::cast);
    }

    /** The main-hand throw code launches the ball and marks its flight; a ball in flight is not thrown again. */
    @Test void throwing() {
        Dev player = player("Thrower");
        ItemStack ball = SteelBallItem.newBall(player);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        // Code 4 throws the main-hand ball: one projectile appears and the stack gains "Flight"
        // and "FlightUntil".
        send(4);
        ServerLevel level = player.m_284548_();
        assertEquals(1, balls(level).count());
        assertTrue(tag(ball).m_128403_("Flight"));
        // FlightUntil is m_46467_() plus 200; with m_46467_() at 1000 it would read 1200.
        assertEquals(level.m_46467_() + 200, tag(ball).m_128454_("FlightUntil"));
        // A second code 4 and a direct m_7203_ use while the stack still carries "Flight" both
        // leave the count at one projectile.
        send(4);
        ball.m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(1, balls(level).count());
        // off-hand code throws the off-hand ball only
        ItemStack left = SteelBallItem.newBall(player);
        // Code 1 throws the off-hand ball, bringing the count to 2 and tagging that stack with
        // "Flight" as well.
        player.m_21008_(InteractionHand.OFF_HAND, left);
        send(1);
        assertEquals(2, balls(level).count());
        assertTrue(tag(left).m_128403_("Flight"));
    }

    /** The ball flies, hits with steel_ball damage, returns (striking what lies on its way back) and ends its flight. */
    @Test void flightHitAndReturn() {
        Dev player = player("Pitcher");
        ServerLevel level = player.m_284548_();
        // The target shares the pitcher's server and level and stands at 0.5, 1, 6.5; four ticks
        // after code 4 the ball must have struck it exactly once.
        Dev target = new Dev(player.f_8924_, level, "Target");
        target.m_6034_(0.5, 1, 6.5);
        level.m_7967_(target);
        ItemStack ball = SteelBallItem.newBall(player);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        send(4);
        tick(level, 4);
        assertEquals(1, target.hurts.size());
        // The hit is checked three ways: the source's m_19385_ is "steel_ball", its m_7639_ is the
        // pitcher, and the registry entry for SteelBallDamageSource.HUNT carries its own message
        // id "steel_ball_hunt".
        assertEquals("steel_ball", target.hurts.get(0).m_19385_());
        assertEquals(player, target.hurts.get(0).m_7639_());
        assertEquals("steel_ball_hunt", level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(SteelBallDamageSource.HUNT).m_203334_().msgId());
        assertTrue(target.m_21223_() < 20);
        // Ten more ticks, 14 in all, must see the ball back and removed, "Flight" cleared and a
        // 30-tick CooldownLength stored; ready() turns true only after those 30 ticks have passed.
        tick(level, 10);
        assertEquals(0, balls(level).count());
        assertFalse(tag(ball).m_128403_("Flight"));
        assertEquals(30, tag(ball).m_128451_("CooldownLength"));
        assertFalse(SteelBallItem.ready(player, ball));
        tick(level, 30);
        assertTrue(SteelBallItem.ready(player, ball));
    }

    /** Thrown at the floor, a ricochet ball bounces on while a straight one turns back; a drilling hit drills the victim. */
    @Test
    void flightModes() {
        Dev player = player("Modes");
        ServerLevel level = player.m_284548_();
        // Lays a row of blocks at y 0 from z -2 to 7 under the throw line, the surface both first
        // balls are expected to meet within three ticks.
        for (int z = -2; z < 8; z++) level.setBlock(new BlockPos(0, 0, z), Blocks.f_50142_.m_49966_());
        player.m_146926_(45F);
        // The shared pool is written straight into persistent data under SharedSteelBallCharge.KEY
        // with Charge 1F, so these throws start charged without a code 0 and code 7 exchange.
        CompoundTag pool = new CompoundTag();
        pool.m_128350_("Charge", 1F);
        pool.m_128356_("DecayStart", 100000);
        player.getPersistentData().m_128365_(SharedSteelBallCharge.KEY, pool);
        ItemStack ricochet = SteelBallItem.newBall(player), straight = SteelBallItem.newBall(player);
        // BallMode 1 is the ricochet mode and newBall's unset mode the straight one, matching the
        // getFlightMode values [1, 0] read back for the main-hand and off-hand throws.
        tag(ricochet).m_128405_("BallMode", 1);
        player.m_21008_(InteractionHand.MAIN_HAND, ricochet);
        player.m_21008_(InteractionHand.OFF_HAND, straight);
        send(4);
        send(1);
        tick(level, 3);
        var thrown = balls(level).toList();
        // After three ticks the ricochet ball is still outbound with upward velocity from its
        // bounce, while the straight ball has already turned to return.
        assertEquals(List.of(1, 0), thrown.stream().map(SteelBallProjectile::getFlightMode).toList());
        assertFalse(thrown.get(0).isReturning());
        assertTrue(thrown.get(0).m_20184_().f_82480_ > 0); // bounced up
        assertTrue(thrown.get(1).isReturning());
        Dev victim = new Dev(player.f_8924_, level, "Drilled");
        victim.m_6034_(1.1, 1, 6.5); // the corkscrew runs right of the aim
        level.m_7967_(victim);
        // For the drilling throw m_146926_ gets 0F instead of 45F, the new ball is set to BallMode
        // 2, and Charge on the pool tag is set back to 1F before code 4.
        player.m_146926_(0F);
        ItemStack drill = SteelBallItem.newBall(player);
        tag(drill).m_128405_("BallMode", 2);
        player.m_21008_(InteractionHand.MAIN_HAND, drill);
        pool.m_128350_("Charge", 1F);
        send(4);
        tick(level, 4);
        // Four ticks after the throw, the victim standing right of the aim line must be afflicted
        // as DrillingBackfire.active reports.
        assertTrue(DrillingBackfire.active(victim));
    }

    /** A charged wrecking ball that meets nothing bursts into 14 satellites at life 10. */
    @Test void wreckingBurst() {
        Dev player = player("Wrecker");
        // 4800 XP is the amount wreckingUpgrade treats as level 5, and that test shows a wrecking
        // ball at 0 XP is not usable, so without this the throw would not start.
        player.getPersistentData().m_128405_(SpinProgression.XP, 4800);
        ItemStack ball = SteelBallItem.newBall(player);
        tag(ball).m_128379_("WreckingBall", true);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        CompoundTag pool = new CompoundTag();
        pool.m_128350_("Charge", 1F);
        pool.m_128356_("DecayStart", 1000);
        player.getPersistentData().m_128365_(SharedSteelBallCharge.KEY, pool);
        send(4);
        ServerLevel level = player.m_284548_();
        // The burst is pinned to one tick: no satellites after 9 ticks, 14 on the tenth, and none
        // left 14 ticks later at tick 24.
        tick(level, 9);
        assertEquals(0, balls(level).filter(SteelBallProjectile::isSatellite).count());
        tick(level, 1);
        assertEquals(14, balls(level).filter(SteelBallProjectile::isSatellite).count());
        tick(level, 14);
        assertEquals(0, balls(level).filter(SteelBallProjectile::isSatellite).count());
    }

    /** Holding charge (code 0) fills the shared pool; letting go (code 7) settles it onto every ball. */
    @Test void sharedCharge() {
        Dev player = player("Charger");
        ServerLevel level = player.m_284548_();
        ItemStack ball = SteelBallItem.newBall(player);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        // Four rounds of code 0 plus five ticks give 20 charging ticks; against the 50 a level-1
        // straight ball needs, 20 / 50 = 0.4, which code 7 writes to the pool and to the ball's
        // SpinCharge, with 20 also counted as SpinTrainingTicks.
        for (int i = 0; i < 4; i++) {
            send(0);
            tick(level, 5);
        }
        assertTrue(player.getPersistentData().m_128469_(SharedSteelBallCharge.KEY).m_128471_("Active"));
        send(7);
        CompoundTag pool = player.getPersistentData().m_128469_(SharedSteelBallCharge.KEY);
        assertFalse(pool.m_128471_("Active"));
        // 20 of the 50 ticks a level-1 straight ball needs
        assertEquals(0.4F, pool.m_128457_("Charge"), 0.001F);
        assertEquals(0.4F, tag(ball).m_128457_("SpinCharge"), 0.001F);
        assertEquals(20, player.getPersistentData().m_128451_("SpinTrainingTicks"));
        // without a ready ball nothing charges
        Dev empty = player("Empty");
        // player("Empty") made Empty the sender, and as it holds no ball its code 0 must not mark
        // its pool Active.
        send(0);
        assertFalse(empty.getPersistentData().m_128469_(SharedSteelBallCharge.KEY).m_128471_("Active"));
    }

    /** Codes 3 and 2 step every usable ball's mode, wrapping around, and name the new mode. */
    @Test void cycleMode() {
        Dev player = player("Cycler");
        ItemStack ball = SteelBallItem.newBall(player);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        send(3);
        // Code 3 steps forward from 0 to 1 (Ricochet); code 2 twice steps back from 1 to 0
        // (Straight) and then wraps from 0 to 3 (Curving), each step sending the new mode's name.
        assertEquals(1, tag(ball).m_128451_("BallMode"));
        send(2);
        send(2);
        assertEquals(3, tag(ball).m_128451_("BallMode"));
        assertEquals(List.of("Steel Ball: Ricochet", "Steel Ball: Straight", "Steel Ball: Curving"), player.messages);
        // a stored mode out of range wraps (-1 is Curving); unknown codes do nothing
        tag(ball).m_128405_("BallMode", -1);
        // SteelBallItem.mode() wraps a stored -1 to 3, while the stored value stays -1 after the
        // unknown codes 8 and -1, which also add no message.
        assertEquals(3, SteelBallItem.mode(ball));
        send(8);
        send(-1);
        assertEquals(-1, tag(ball).m_128451_("BallMode"));
        assertEquals(3, player.messages.size());
        // As in sharedCharge, the new player becomes the sender, and without a ball code 3 shows
        // it nothing.
        Dev empty = player("Empty");
        send(3);
        assertTrue(empty.messages.isEmpty());
    }

    /** Hits and charging train spin; crossing a level tells the player, level 5 shows the guide once. */
    @Test void spinProgression() {
        Dev player = player("Student");
        Dev rival = player("Rival");
        // One hit on another player gives 12 XP; a second hit inside the 20-tick cooldown adds
        // none.
        SpinProgression.hit(player, rival);
        assertEquals(12, SpinProgression.xp(player));
        SpinProgression.hit(player, rival); // within the 20-tick cooldown
        assertEquals(12, SpinProgression.xp(player));
        // Charging for 70 and then 45 ticks adds 1 XP in total and leaves SpinTrainingTicks at 15.
        SpinProgression.charged(player, 70);
        SpinProgression.charged(player, 45);
        assertEquals(13, SpinProgression.xp(player));
        assertEquals(15, player.getPersistentData().m_128451_("SpinTrainingTicks"));
        // XP is set to 4795 and 20 ticks pass so the next hit falls outside the cooldown; its 12
        // XP makes 4807, crossing into level 5, which sends the level-up and the mastered message
        // in that order.
        player.getPersistentData().m_128405_(SpinProgression.XP, 4795);
        tick(player.m_284548_(), 20);
        // Deliveries are counted before the hit so only packets it caused are searched, and one of
        // them must be a HuntGuidePacket with wrecking() true.
        int sent = ModNetwork.CHANNEL.delivered().size();
        SpinProgression.hit(player, rival);
        assertEquals(5, SpinProgression.level(player));
        assertEquals(List.of("message.changed_pooltoy_tfs.spin_level_up", "message.changed_pooltoy_tfs.spin_mastered"),
                player.messages);
        assertTrue(ModNetwork.CHANNEL.delivered().subList(sent, ModNetwork.CHANNEL.delivered().size()).stream()
                .anyMatch(d -> d.message() instanceof ModNetwork.HuntGuidePacket guide && guide.wrecking()));
        // At level 5 the spin damage multiplier is 1.1.
        assertEquals(1.1F, SpinProgression.damageMultiplier(player), 0.001F);
        // the own player and armor-stand-like non-targets train nothing
        SpinProgression.hit(rival, rival);
        // A hit on oneself trains nothing, so the rival's XP stays 0.
        assertEquals(0, SpinProgression.xp(rival));
    }

    /** Two bound balls stored in a worn belt (code 6 with both balls held): fighting mode on. */
    static ItemStack storedPair(Dev player) {
        // The belt is worn before a bound ball goes into each hand; code 6 then stores both, and
        // curiosBelt shows this leaves the hands free and turns fighting mode on.
        ItemStack belt = equipBelt(player);
        player.m_21008_(InteractionHand.MAIN_HAND, SteelBallItem.newBall(player));
        player.m_21008_(InteractionHand.OFF_HAND, SteelBallItem.newBall(player));
        send(6);
        return belt;
    }

    /** The belt stores both balls, toggles fighting (code 5), throws the stored ball, draws, and recovers a lost ball. */
    @Test void curiosBelt() {
        Dev player = player("Belted");
        ItemStack belt = storedPair(player);
        // The belt carries its owner under "Hunter" and each stored ball under the hand's name,
        // here "MAIN_HAND", whose nested "tag" holds the ball's BallId.
        assertEquals(player.m_20148_(), tag(belt).m_128342_("Hunter"));
        assertTrue(SteelBallBelt.handsFree(player));
        assertTrue(tag(belt).m_128469_("MAIN_HAND").m_128469_("tag").m_128403_("BallId"));
        assertTrue(SteelBallBelt.fighting(player));
        assertEquals(4, SteelBallBelt.balls(player).size());
        // Code 5 toggles fighting off and then back on.
        send(5);
        assertFalse(SteelBallBelt.fighting(player));
        send(5);
        assertTrue(SteelBallBelt.fighting(player));
        // an empty hand throws the stored ball while fighting
        send(4);
        // With fighting on and empty hands, code 4 throws the ball stored under MAIN_HAND; its
        // "Flight" tag sits on the stored stack and is cleared within 60 ticks.
        assertEquals(1, balls(player.m_284548_()).count());
        assertTrue(tag(SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)).m_128403_("Flight"));
        tick(player.m_284548_(), 60);
        assertFalse(tag(SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)).m_128403_("Flight"));
        // draw: both balls to the hands, fighting off
        send(6);
        // Code 6 with empty hands drew both balls into the hands and ended fighting; with items
        // held, the following code 5 is refused with a message asking to empty both hands.
        assertTrue(SteelBallItem.boundTo(player, player.m_21205_()));
        assertTrue(SteelBallItem.boundTo(player, player.m_21206_()));
        assertFalse(tag(belt).m_128471_("Fighting"));
        // a held item in a hand refuses fighting mode
        send(5);
        assertFalse(tag(belt).m_128471_("Fighting"));
        assertEquals("Empty both hands to enter Steel Ball fighting mode.", player.messages.get(player.messages.size() - 1));
        // recovery: with one ball lost, an emerald block in each hand makes a new one
        send(6);
        // Recovery setup: code 6 stores the pair again, the OFF_HAND entry is deleted so one ball
        // counts as lost, and an emerald block goes into each hand.
        tag(belt).m_128473_("OFF_HAND");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42110_));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42110_));
        // A ball left in inventory slot 5 blocks recovery with a message; once the slot is
        // cleared, code 6 uses the main-hand block, raises SpinRecoveryGeneration to 1 and leaves
        // two bound balls stored, the counter that binding() shows retiring older balls.
        player.m_150109_().m_6836_(5, SteelBallItem.newBall(player)); // a ball still loose: refused
        send(6);
        assertEquals("Store your remaining Steel Balls in the holster first.", player.messages.get(player.messages.size() - 1));
        player.m_150109_().m_6836_(5, ItemStack.f_41583_);
        send(6);
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(1, player.getPersistentData().m_128451_("SpinRecoveryGeneration"));
        assertTrue(SteelBallItem.boundTo(player, SteelBallBelt.ball(player, InteractionHand.OFF_HAND)));
        assertTrue(SteelBallItem.boundTo(player, SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)));
    }

    /** The belt slot comes from the mod's data (players get "belt"), and curios:belt holds the belt. */
    @Test void curiosData() {
        // The player's Curios inventory must offer exactly the "belt" slot, and the belt item must
        // be in the curios:belt item tag.
        assertEquals(Set.of("belt"), CuriosApi.getCuriosInventory(player("Data")).resolve().orElseThrow().getCurios().keySet());
        assertTrue(new ItemStack(pooltoy_items.STEEL_BALL_BELT.get()).m_204117_( TagKey.m_203882_(Registries.f_256913_,
                        new ResourceLocation("curios", "belt"))));
        // without Curios there is no belt at all
        Dev player = player("NoCurios");
        storedPair(player);
        // Curios is unlisted only inside try, and finally lists it again so later tests keep the
        // state load() set up; meanwhile equipped() must give an empty stack and fighting() false
        // although a pair was just stored.
        mods(false, "curios");
        try {
            assertTrue(SteelBallBelt.equipped(player).m_41619_());
            assertFalse(SteelBallBelt.fighting(player));
        } finally {
            mods(true, "curios");
        }
    }

    /** While fighting, pickups, block use, containers and the hotbar (SteelBallInventoryLockMixin) are refused. */
    @Test void fightLock() {
        Dev player = player("Fighter");
        // A packet listener is attached so carried-item packets can be handled and its replies
        // read through sentPackets(); before the pair is stored, a pickup is not cancelled and a
        // carried-item packet gets no reply.
        player.f_8906_ = new ServerGamePacketListenerImpl(player);
        var pickup = new EntityItemPickupEvent(player, new ItemEntity(player.m_9236_(), 0, 1, 0, new ItemStack(Items.f_42110_)));
        assertFalse(MinecraftForge.EVENT_BUS.post(pickup));
        player.f_8906_.handleSetCarriedItem(new ServerboundSetCarriedItemPacket());
        assertTrue(player.f_8906_.sentPackets().isEmpty());
        // Once fighting, pickups and block use are cancelled and the carried-item packet is
        // answered with a ClientboundSetCarriedItemPacket.
        storedPair(player);
        assertTrue(MinecraftForge.EVENT_BUS.post( new EntityItemPickupEvent(player,
                        new ItemEntity(player.m_9236_(), 0, 1, 0, new ItemStack(Items.f_42110_)))));
        assertTrue(MinecraftForge.EVENT_BUS.post( new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND,
                        new BlockPos(0, 0, 0), new BlockHitResult(Vec3.f_82478_, Direction.UP, new BlockPos(0, 0, 0), false))));
        player.f_8906_.handleSetCarriedItem(new ServerboundSetCarriedItemPacket());
        assertTrue(player.f_8906_.sentPackets().get(0) instanceof ClientboundSetCarriedItemPacket);
    }

    /** At spin level 5 two of the upgrade item turn the stored pair into wrecking balls; the revert item undoes it. */
    @Test void wreckingUpgrade() {
        Dev player = player("Upgrader");
        ItemStack belt = storedPair(player);
        // Below level 5 two upgrade items with code 6 are refused with a message and the balls
        // stay plain; at 4800 XP the same code turns both into wrecking balls, sets WreckingPair
        // on the belt, records "wrecking_balls" and leaves the main hand empty.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42536_));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42536_));
        send(6);
        assertFalse(WreckingBallUpgrade.isWrecking(SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)));
        assertEquals("Master Spin level 5 before awakening the Wrecking Balls.", player.messages.get(player.messages.size() - 1));
        player.getPersistentData().m_128405_(SpinProgression.XP, 4800);
        send(6);
        assertTrue(WreckingBallUpgrade.isWrecking(SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)));
        assertTrue(WreckingBallUpgrade.isWrecking(SteelBallBelt.ball(player, InteractionHand.OFF_HAND)));
        assertTrue(tag(belt).m_128471_("WreckingPair"));
        assertTrue(CollarFreedomData.get(player.f_8924_).has(player.m_20148_(), "wrecking_balls"));
        assertTrue(player.m_21205_().m_41619_());
        // a wrecking ball below level 5 cannot be used
        player.getPersistentData().m_128405_(SpinProgression.XP, 0);
        // With XP dropped to 0 the wrecking ball is not usable; the revert item in both hands with
        // code 6 then makes the off-hand ball plain again.
        assertFalse(SteelBallItem.usable(player, SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)));
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42496_));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42496_));
        send(6);
        assertFalse(WreckingBallUpgrade.isWrecking(SteelBallBelt.ball(player, InteractionHand.OFF_HAND)));
    }

    /** Ringing a bell twice with an emerald block in each hand offers the spin; accepting fills the belt. */
    @Test void bellRitual() {
        Dev player = player("Ringer");
        ServerLevel level = player.m_284548_();
        BlockPos bell = new BlockPos(1, 1, 1);
        // A bell stands at 1, 1, 1 and the belt is worn; two emerald blocks per hand let the test
        // check that accepting takes exactly one from the main hand, leaving 1.
        level.setBlock(bell, new BellBlock( BlockBehaviour.Properties.m_284310_()).m_49966_());
        ItemStack belt = equipBelt(player);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42110_, 2));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42110_, 2));
        int sent = ModNetwork.CHANNEL.delivered().size();
        // Two rings five ticks apart must send exactly one SpinOfferPacket, whose id an answer has
        // to quote; an answer with a random UUID changes nothing.
        ring(player, bell);
        tick(level, 5);
        ring(player, bell);
        var offers = ModNetwork.CHANNEL.delivered().subList(sent, ModNetwork.CHANNEL.delivered().size()).stream()
                .filter(d -> d.message() instanceof ModNetwork.SpinOfferPacket).toList();
        assertEquals(1, offers.size());
        UUID id = ((ModNetwork.SpinOfferPacket) offers.get(0).message()).id();
        SpinBellRitual.choose(player, UUID.randomUUID(), true); // not this offer: ignored
        assertTrue(SteelBallBelt.ball(player, InteractionHand.MAIN_HAND).m_41619_());
        // Accepting with the right id fills both belt slots with bound balls, takes one block,
        // records "spin_ritual" and leaves fighting off; answering the same id again takes nothing
        // more.
        SpinBellRitual.choose(player, id, true);
        assertTrue(SteelBallItem.boundTo(player, SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)));
        assertTrue(SteelBallItem.boundTo(player, SteelBallBelt.ball(player, InteractionHand.OFF_HAND)));
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(CollarFreedomData.get(player.f_8924_).has(player.m_20148_(), "spin_ritual"));
        assertFalse(tag(belt).m_128471_("Fighting"));
        SpinBellRitual.choose(player, id, true); // answered once
        assertEquals(1, player.m_21205_().m_41613_());
    }

    static void ring(ServerPlayer player, BlockPos bell) {
        // The ritual is reached only through the event bus: a main-hand right-click on the bell's
        // UP face with a hit location from Vec3.m_82512_ of the bell position.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(
                player, InteractionHand.MAIN_HAND, bell, new BlockHitResult( Vec3.m_82512_(bell), Direction.UP, bell, false)));
    }

    /** Owned balls and the belt leave the death drops and come back after respawn, the belt into its slot. */
    @Test void deathKeep() {
        Dev player = player("Mortal");
        ItemStack belt = storedPair(player);
        // Three drops are offered: the stored belt, an owned ball tagged "Flight" and a ball bound
        // to another player; after the drops event one remains, which by the test's description is
        // the foreign ball.
        ItemStack ball = SteelBallItem.newBall(player);
        ItemStack foreign = SteelBallItem.newBall(player("Other"));
        tag(ball).m_128362_("Flight", UUID.randomUUID());
        List<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : new ItemStack[] {belt, ball, foreign}) drops.add(new ItemEntity(player.m_9236_(), 0, 1, 0, stack));
        var event = new LivingDropsEvent(player, player.m_269291_().m_269425_(), drops);
        MinecraftForge.EVENT_BUS.post(event);
        assertEquals(1, event.getDrops().size());
        // The respawned Dev has the same name but a new UUID; the Clone event must put the belt
        // into Curios slot 0 and the ball into inventory slot 0 without "Flight", leaving
        // SteelBallDeathKeep.KEY on neither player.
        Dev respawned = new Dev(player.f_8924_, player.m_284548_(), "Mortal");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        assertFalse(player.getPersistentData().m_128441_(SteelBallDeathKeep.KEY));
        ItemStack worn = CuriosApi.getCuriosInventory(respawned).resolve().orElseThrow().getStacksHandler("belt").orElseThrow()
                .getStacks().getStackInSlot(0);
        assertTrue(worn.m_150930_(pooltoy_items.STEEL_BALL_BELT.get()));
        ItemStack back = respawned.m_150109_().m_8020_(0);
        assertTrue(back.m_150930_(pooltoy_items.STEEL_BALL.get()));
        assertFalse(tag(back).m_128403_("Flight"));
        assertFalse(respawned.getPersistentData().m_128441_(SteelBallDeathKeep.KEY));
    }

    /** Feral and pup forms may not charge or throw; other forms may. */
    @Test void formGate() {
        Dev player = player("Feral");
        ItemStack ball = SteelBallItem.newBall(player);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        // In the feral shark form codes 0 and 4 neither throw nor mark the pool Active; switching
        // to the hypno cat form lets the next code 4 throw.
        ProcessTransfur.setPlayerTransfurVariant(player, ChangedRegistry
                .TRANSFUR_VARIANT.get().getValue(com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs.modResource("pooltoy_feral_shark")));
        assertFalse(SteelBallForms.allowed(player));
        send(0);
        send(4);
        assertEquals(0, balls(player.m_284548_()).count());
        assertFalse(player.getPersistentData().m_128469_(SharedSteelBallCharge.KEY).m_128471_("Active"));
        ProcessTransfur.setPlayerTransfurVariant(player, ChangedRegistry
                .TRANSFUR_VARIANT.get().getValue(com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs.modResource("pooltoy_hypno_cat")));
        assertTrue(SteelBallForms.allowed(player));
        send(4);
        assertEquals(1, balls(player.m_284548_()).count());
        var form = ProcessTransfur.getPlayerTransfurVariant(player).getChangedEntity();
        // allowedForm judges the id it is given: "dark_pup" is refused, while "puppet_guppy",
        // which also contains "pup", is allowed.
        assertFalse(SteelBallForms.allowedForm(form, new ResourceLocation("x", "dark_pup")));
        assertTrue(SteelBallForms.allowedForm(form, new ResourceLocation("x", "puppet_guppy")));
    }

    /** A master leatherworker shown a bound ball offers the gyro hat, shown a Soul of a Star the belt blueprint; trades set flags. */
    @Test void secretTrades() {
        Dev player = player("Trader");
        // A bare EntityType of size 0.6 by 1.95 is built to construct villagers; with profession
        // f_35593_ at level 4 the interaction produces no offers.
        var type = new EntityType<Villager>(null,
                MobCategory.MISC, true, EntityDimensions.m_20395_(0.6F, 1.95F), 10, 3, "villager");
        var villager = new Villager(type, player.m_9236_());
        villager.setVillagerData(new VillagerData(VillagerProfession.f_35593_, 4));
        player.m_21008_(InteractionHand.MAIN_HAND, SteelBallItem.newBall(player));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(StarOfOrbitHelmet.SOUL_OF_A_STAR.get()));
        var interact = new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager);
        MinecraftForge.EVENT_BUS.post(interact);
        assertTrue(villager.m_6616_().isEmpty()); // journeyman level 4
        // At level 5 the same interact event is posted again along with an EntityInteractSpecific;
        // the villager then holds exactly two offers, blueprint first and gyro hat second,
        // matching the Soul of a Star and the ball held.
        villager.setVillagerData(new VillagerData(VillagerProfession.f_35593_, 5));
        MinecraftForge.EVENT_BUS.post(interact);
        MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, villager));
        assertEquals(List.of(pooltoy_items.STEEL_BALL_BELT_BLUEPRINT.get(), pooltoy_items.GYRO_HAT.get()),
                villager.m_6616_().stream().map(o -> o.m_45368_().m_41720_()).toList());
        // Posting a trade event for each offer must record both "belt_blueprint_trade" and
        // "gyro_hat" for the player.
        for (var offer : villager.m_6616_()) MinecraftForge.EVENT_BUS.post(new TradeWithVillagerEvent(player, offer));
        assertTrue(CollarFreedomData.get(player.f_8924_).has(player.m_20148_(), "belt_blueprint_trade"));
        assertTrue(CollarFreedomData.get(player.f_8924_).has(player.m_20148_(), "gyro_hat"));
        // a ball in flight shows nothing
        Dev other = player("Flying");
        // A fresh villager shown only a ball tagged "Flight", through SecretVillageTrades.reveal
        // directly, gets no offers.
        var fresh = new Villager(type, other.m_9236_());
        fresh.setVillagerData(new VillagerData(VillagerProfession.f_35593_, 5));
        ItemStack flying = SteelBallItem.newBall(other);
        tag(flying).m_128362_("Flight", UUID.randomUUID());
        other.m_21008_(InteractionHand.MAIN_HAND, flying);
        SecretVillageTrades.reveal(other, fresh);
        assertTrue(fresh.m_6616_().isEmpty());
    }

    /** A drilled player's shots and ranged hits backfire about one time in five, onto the shooter. */
    @Test void drillingBackfire() {
        Dev shooter = player("Drilled");
        ServerLevel level = shooter.m_284548_();
        Dev target = new Dev(shooter.f_8924_, level, "Dummy");
        level.m_7967_(target);
        // The source has no direct entity and the shooter as its cause; a hit before the
        // affliction must not hurt the shooter.
        var source = new SteelBallDamageSource(level.m_9598_().m_175515_(Registries.f_268580_)
                .m_246971_(SteelBallDamageSource.NORMAL), null, shooter);
        target.m_6469_(source, 0.01F);
        assertEquals(0, shooter.hurts.size()); // not afflicted
        DrillingBackfire.afflict(shooter);
        assertTrue(DrillingBackfire.active(shooter));
        // 200 hits at one in five give about 40 backfires, and the test accepts 11 to 79; health
        // is reset with m_21153_(20) before each hit and backfires are counted from the shooter's
        // new hurt entries.
        int backfired = 0;
        for (int i = 0; i < 200; i++) {
            int before = shooter.hurts.size();
            target.m_21153_(20);
            target.m_6469_(source, 0.01F);
            backfired += shooter.hurts.size() - before;
        }
        assertTrue(backfired > 10 && backfired < 80, "backfired " + backfired);
        // fired shots: some are redirected and never join
        var type = new EntityType<ThrowableItemProjectile>(null,
                MobCategory.MISC, true, EntityDimensions.m_20395_(0.25F, 0.25F), 4, 10, "snowball");
        // Each snowball-type projectile is given the shooter through m_5602_, and m_7967_
        // returning false counts as a shot that never joined the level; of 200, between 11 and 79
        // must be refused.
        int refused = 0;
        for (int i = 0; i < 200; i++) {
            var shot = new ThrowableItemProjectile(type, level);
            shot.m_5602_(shooter);
            if (!level.m_7967_(shot)) refused++;
        }
        assertTrue(refused > 10 && refused < 80, "refused " + refused);
        // After 80 ticks the affliction must have ended.
        tick(level, 80);
        assertFalse(DrillingBackfire.active(shooter));
    }

    /** Left-side ataxia blocks the left hand (the off hand of a right-handed player) for 160 ticks; the client drops left input. */
    @Test void leftSideAtaxia() {
        Dev player = player("Dizzy");
        ServerLevel level = player.m_284548_();
        // Applying is random, so the loop retries up to 500 times, deleting NEXT_ROLL after each
        // attempt, until active() reports the effect.
        for (int i = 0; i < 500 && !LeftSideAtaxia.active(player); i++) {
            LeftSideAtaxia.apply(player, true);
            player.getPersistentData().m_128473_(LeftSideAtaxia.NEXT_ROLL);
        }
        assertTrue(LeftSideAtaxia.active(player));
        // The last delivered packet must be an AtaxiaPacket of 160 ticks; while active, an
        // off-hand right-click is cancelled, a main-hand one is not, and code 1 throws no off-hand
        // ball.
        var packet = ModNetwork.CHANNEL.delivered().get(ModNetwork.CHANNEL.delivered().size() - 1);
        assertEquals(new ModNetwork.AtaxiaPacket(160), packet.message());
        assertTrue(MinecraftForge.EVENT_BUS.post( new PlayerInteractEvent.RightClickItem(player, InteractionHand.OFF_HAND)));
        assertFalse(MinecraftForge.EVENT_BUS.post( new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND)));
        player.m_21008_(InteractionHand.OFF_HAND, SteelBallItem.newBall(player));
        send(1);
        assertEquals(0, balls(level).count());
        // the client side: left strafing is cut while it lasts
        LeftSideAtaxiaClient.receive(160);
        // After receive(160), the movement event must change f_108566_ from 1 to 0 and f_108570_
        // from true to false; receive(0) then ends that client state.
        var input = new Input();
        input.f_108566_ = 1;
        input.f_108570_ = true;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(player, input));
        assertEquals(0, input.f_108566_);
        assertFalse(input.f_108570_);
        LeftSideAtaxiaClient.receive(0);
        // 160 ticks later the server effect has ended and code 1 throws the off-hand ball.
        tick(level, 160);
        assertFalse(LeftSideAtaxia.active(player));
        send(1);
        assertEquals(1, balls(level).count());
    }

    /** The gyro hat, in the head slot or the cosmetic head slot, raises spin damage by 30% and halves the cooldown. */
    @Test void gyroHat() {
        Dev player = player("Gyro");
        ItemStack ball = SteelBallItem.newBall(player);
        // Without the hat the multiplier is 1 and with it in the HEAD slot 1.3; restore() then
        // stores a 15-tick CooldownLength, half the 30 seen without a hat in flightHitAndReturn,
        // and cooldown() gives 30 for a wrecking ball.
        assertEquals(1F, GyroHat.damageMultiplier(player));
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(pooltoy_items.GYRO_HAT.get()));
        assertEquals(1.3F, GyroHat.damageMultiplier(player));
        SteelBallItem.restore(ball, 0, player);
        assertEquals(15, tag(ball).m_128451_("CooldownLength"));
        tag(ball).m_128379_("WreckingBall", true);
        assertEquals(30, GyroHat.cooldown(player, ball));
        Dev cosmetic = player("Cosmetic");
        // The hat in cosmetic slot 3 counts as worn only while "cosmeticarmorreworked" is listed,
        // so the first check matches whatever the list said; finally removes the id only when the
        // test added it.
        CosArmorAPI.getCAStacks(cosmetic.m_20148_()).setStackInSlot(3, new ItemStack(pooltoy_items.GYRO_HAT.get()));
        boolean before = ModList.get().isLoaded("cosmeticarmorreworked");
        assertEquals(before, GyroHat.worn(cosmetic)); // only with Cosmetic Armor loaded
        mods(true, "cosmeticarmorreworked");
        try {
            assertTrue(GyroHat.worn(cosmetic));
            assertEquals(0, ((GyroHat) pooltoy_items.GYRO_HAT.get()).m_40404_());
        } finally {
            if (!before) mods(false, "cosmeticarmorreworked");
        }
    }

    // ---- the client side (one JVM plays both sides; the local player is the server player's account) ----

    static LocalPlayer client(Dev player) {
        // Builds a client Minecraft with a ClientLevel on the same level key and a LocalPlayer
        // from the server player's m_36316_(), so both sides describe one account; later tests
        // read this instance back through Minecraft.m_91087_().
        var mc = new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, player.m_36316_());
        return mc.f_91074_;
    }

    /** Counts the buffers a render asks for. */
    static final class Buffers implements MultiBufferSource {
        /**
         * Counts each buffer request; every call gets its consumer from a new BufferSource, so
         * only the number of requests is observed, not what is drawn.
         */
        int requested;

        @Override public VertexConsumer m_6299_(RenderType type) {
            requested++;
            return new MultiBufferSource.BufferSource().m_6299_(type);
        }
    }

    /** Keeps the strings a HUD draws. */
    static final class Gui extends GuiGraphics {
        /**
         * Both overridden text calls append the text and return 0 without drawing, so a HUD can
         * run with no real graphics and its strings be checked afterwards.
         */
        final List<String> text = new ArrayList<>();

        @Override public int m_280056_(Font font, String line, int x, int y, int color, boolean shadow) {
            text.add(line);
            return 0;
        }

        @Override public int m_280614_(Font font, Component line, int x, int y, int color, boolean shadow) {
            text.add(line.getString());
            return 0;
        }
    }

    /**
     * Returns whether the Forge event bus reports the event as cancelled, which clientInput
     * asserts on directly.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /** On the client, E cycles the mode, an attack with an off-hand ball throws it (code 1); a plain use is left to the game. */
    @Test void clientInput() {
        Dev player = player("Keys");
        ItemStack ball = SteelBallItem.newBall(player);
        ItemStack left = SteelBallItem.newBall(player);
        player.m_21008_(InteractionHand.MAIN_HAND, ball);
        player.m_21008_(InteractionHand.OFF_HAND, left);
        var local = client(player);
        // The local player holds stacks made from the server balls by m_41777_, while the checks
        // below read the server stacks, so they see only what the input handling sent.
        local.m_21008_(InteractionHand.MAIN_HAND, ball.m_41777_());
        local.m_21008_(InteractionHand.OFF_HAND, left.m_41777_());
        // An E press steps the main-hand ball to mode 1; a Q repeat sends nothing and leaves it at
        // 1.
        post(new InputEvent.Key(GLFW.GLFW_KEY_E, 0, GLFW.GLFW_PRESS, 0));
        assertEquals(1, tag(ball).m_128451_("BallMode"));
        post(new InputEvent.Key(GLFW.GLFW_KEY_Q, 0, GLFW.GLFW_REPEAT, 0));
        assertEquals(1, tag(ball).m_128451_("BallMode")); // repeats are not sent
        // The event built with 1 is not cancelled and throws nothing; the one built with 0 is
        // cancelled and throws the off-hand ball, though both name MAIN_HAND.
        assertFalse(post(new InputEvent.InteractionKeyMappingTriggered(1, null, InteractionHand.MAIN_HAND)));
        assertEquals(0, balls(player.m_284548_()).count());
        assertTrue(post(new InputEvent.InteractionKeyMappingTriggered(0, null, InteractionHand.MAIN_HAND)));
        assertTrue(tag(left).m_128403_("Flight"));
        assertEquals(1, balls(player.m_284548_()).count());
        // canCharge() must report true while the main-hand ball is still held.
        assertTrue(SteelBallInput.canCharge());
    }

    /** While a ball may charge, R never reaches the game's key mappings (SteelBallChargeKeyMixin). */
    @Test void chargeKeyFirst() {
        Dev player = player("KeyR");
        var local = client(player);
        var mc = Minecraft.m_91087_();
        // A separate mapping bound to R shows the effect: with nothing in hand the R press reaches
        // it, and with a ball in the local main hand the same press does not.
        var other = new KeyMapping("key.other", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_R, "key.categories.misc");
        var keyboard = new KeyboardHandler();
        keyboard.keyPress(mc.m_91268_().m_85439_(), GLFW.GLFW_KEY_R, 0, GLFW.GLFW_PRESS, 0);
        assertTrue(other.m_90859_());
        local.m_21008_(InteractionHand.MAIN_HAND, SteelBallItem.newBall(player));
        keyboard.keyPress(mc.m_91268_().m_85439_(), GLFW.GLFW_KEY_R, 0, GLFW.GLFW_PRESS, 0);
        assertFalse(other.m_90859_());
    }

    /** On the client, the offer opens SpinOfferScreen; its accept button answers the server. */
    @Test void spinOfferScreen() {
        Dev player = player("Screen");
        var local = client(player);
        var mc = Minecraft.m_91087_();
        BlockPos bell = new BlockPos(1, 1, 1);
        player.m_284548_().setBlock(bell, new BellBlock( BlockBehaviour.Properties.m_284310_()).m_49966_());
        equipBelt(player);
        // One emerald block per hand and two ticks between rings are enough for the offer, which
        // on the client opens SpinOfferScreen.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42110_));
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.f_42110_));
        ring(player, bell);
        tick(player.m_284548_(), 2);
        ring(player, bell);
        assertTrue(mc.f_91080_ instanceof SpinOfferScreen);
        var screen = mc.f_91080_;
        // the accept button sits at the panel's left, 126 below its top
        int w = Math.min(320, screen.f_96543_ - 24), left = (screen.f_96543_ - w) / 2, top = (screen.f_96544_ - 170) / 2;
        screen.m_6375_(left + 14, top + 128, 0);
        // The click answers the offer: the screen closes and the server fills the belt with bound
        // balls.
        assertEquals(null, mc.f_91080_);
        assertTrue(SteelBallItem.boundTo(player, SteelBallBelt.ball(player, InteractionHand.MAIN_HAND)));
        assertTrue(local.m_6084_());
    }

    /** On the client, the holster mask reaches the client on the player tick, and the belt is drawn with the body. */
    @Test void holsterSync() {
        Dev player = player("Holster");
        var local = client(player);
        storedPair(player);
        // A player tick carries the holster mask to the local player, 7 with both balls stored;
        // after code 6 draws both and another tick it reads 4.
        player.m_8119_();
        assertEquals(7, SteelBallHolsterModel.mask(local));
        var renderer = new PlayerRenderer( new EntityRendererProvider.Context(new EntityModelSet()), false);
        Buffers belted = new Buffers();
        renderer.m_7392_(local, 0, 0, new PoseStack(), belted, 0xF000F0);
        // The plain player has no belt, so rendering it requests one buffer, against four for the
        // belted player.
        Dev plain = player("Plain");
        // Uses the local player's level when it is a ClientLevel, so both players are drawn
        // against the same client level.
        var other = new LocalPlayer(local.m_9236_() instanceof ClientLevel c ? c : null, plain.m_36316_());
        Buffers bare = new Buffers();
        renderer.m_7392_(other, 0, 0, new PoseStack(), bare, 0xF000F0);
        assertEquals(1, bare.requested); // the body alone
        assertEquals(4, belted.requested); // body, then the belt's leather, brass and emerald
        // a thrown ball leaves its pouch empty
        SimpleChannel.setClientPlayer(() -> player);
        // player("Plain") made Plain the channel's client player, so it was set back to this
        // player before code 6.
        send(6); // draw both
        player.m_8119_();
        assertEquals(4, SteelBallHolsterModel.mask(local));
    }

    /** On the client, the belt's item renderer, the ball's model properties and the projectile's renderer are in place. */
    @Test void itemLook() {
        Dev player = player("Look");
        client(player);
        List<IClientItemExtensions> ext = new ArrayList<>();
        // initializeClient hands its extensions to the list, and the first must use
        // SteelBallHolsterItemRenderer.
        pooltoy_items.STEEL_BALL_BELT.get().initializeClient(ext::add);
        assertTrue(ext.get(0).getCustomRenderer() instanceof SteelBallHolsterItemRenderer);
        ItemStack ball = SteelBallItem.newBall(player);
        // Both item properties are called with null for the other arguments; each returns 0 for a
        // fresh ball and 1 once the WreckingBall and Flight tags are set.
        var wrecking = ItemProperties.getProperty(pooltoy_items.STEEL_BALL.get(),
                new ResourceLocation("changed_pooltoy_tfs", "wrecking"));
        var flying = ItemProperties.getProperty(pooltoy_items.STEEL_BALL.get(),
                new ResourceLocation("changed_pooltoy_tfs", "in_flight"));
        assertEquals(0F, wrecking.unclampedCall(ball, null, null, 0));
        tag(ball).m_128379_("WreckingBall", true);
        tag(ball).m_128362_("Flight", UUID.randomUUID());
        assertEquals(1F, wrecking.unclampedCall(ball, null, null, 0));
        assertEquals(1F, flying.unclampedCall(ball, null, null, 0));
        // The renderer for the steel ball projectile's entity type must be registered.
        assertTrue(FMLLoader.RENDERERS.containsKey(ModEntities.STEEL_BALL.get()));
    }

    /** On the client, after the hotbar, the charge gauge shows the ball's spin level, and the guide card shows once started. */
    @Test void huds() {
        Dev player = player("Hud");
        var local = client(player);
        ItemStack ball = SteelBallItem.newBall(player);
        // 1000 training XP on the ball shows "Lv 3" beside "SPIN" in the text drawn after the
        // hotbar overlay.
        tag(ball).m_128405_("SpinTrainingXp", 1000);
        local.m_21008_(InteractionHand.MAIN_HAND, ball);
        var mc = Minecraft.m_91087_();
        Gui gui = new Gui();
        post(new RenderGuiOverlayEvent.Post(mc.m_91268_(), gui, 0, VanillaGuiOverlay.HOTBAR.type()));
        assertTrue(gui.text.containsAll(List.of("SPIN", "Lv 3")), gui.text.toString());
        // The guide is started, the hand emptied and 60 client ticks run before the card title
        // must appear on the next hotbar render.
        SteelBallGuideClient.start(false);
        local.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_); // (no charge key polling: GLFW has no window here)
        for (int i = 0; i < 60; i++) post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Gui card = new Gui();
        post(new RenderGuiOverlayEvent.Post(mc.m_91268_(), card, 0, VanillaGuiOverlay.HOTBAR.type()));
        assertTrue(card.text.contains("hud.changed_pooltoy_tfs.steel_ball_guide_title"), card.text.toString());
        // A final client tick with f_91074_ set to null must complete without throwing.
        mc.f_91074_ = null;
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** On the client, a throw's animation packet swings the throwing arm of a drawn player (SteelBallPlayerPoseMixin), and a form's. */
    @Test void animation() {
        Dev player = player("Anim");
        var local = client(player);
        // The renderer comes from the dispatcher for the local player; after one render the
        // f_104203_ of f_102811_ is 0, and after code 4 and a second render it is -0.45 while
        // f_102812_ stays 0.
        var renderer = (PlayerRenderer) (Object) Minecraft.m_91087_().m_91290_().m_114382_(local);
        var model = renderer.m_7200_();
        renderer.m_7392_(local, 0, 0, new PoseStack(), new Buffers(), 0);
        assertEquals(0F, model.f_102811_.f_104203_, 0.001F);
        player.m_21008_(InteractionHand.MAIN_HAND, SteelBallItem.newBall(player));
        send(4);
        renderer.m_7392_(local, 0, 0, new PoseStack(), new Buffers(), 0);
        assertEquals(-0.45F, model.f_102811_.f_104203_, 0.001F);
        assertEquals(0F, model.f_102812_.f_104203_);
        // a transfurred player's form gets the pose through its animator (SteelBallChangedPoseMixin)
        var form = ProcessTransfur.setPlayerTransfurVariant(local, ChangedRegistry
                .TRANSFUR_VARIANT.get().getValue(com.garnovel.changed_pooltoy_tfs.changed_pooltoy_tfs.modResource("pooltoy_hypno_cat")))
                .getChangedEntity();
        // The same throw state reaches a transfurred form: the hypno cat form's animator sets the
        // part from m_102851_(HumanoidArm.RIGHT) to -0.45 on an empty AdvancedHumanoidModel.
        var formModel = new AdvancedHumanoidModel<ChangedEntity>( new ModelPart(List.of(), Map.of()));
        formModel.getAnimator(form).setupAnim(form, 0, 0, 0, 0, 0);
        assertEquals(-0.45F, formModel.m_102851_(HumanoidArm.RIGHT).f_104203_, 0.001F);
    }

    /** On the client, the gyro hat draws its own model as item and as armour, following the wearer's head. */
    @Test void gyroHatLook() {
        client(player("HatLook"));
        List<IClientItemExtensions> ext = new ArrayList<>();
        // The first client extension must render the item with GyroHatItemRenderer and give a
        // GyroHatModel as the HEAD armour model.
        pooltoy_items.GYRO_HAT.get().initializeClient(ext::add);
        assertTrue(ext.get(0).getCustomRenderer() instanceof GyroHatItemRenderer);
        var original = new HumanoidModel<>(new ModelPart(List.of(), Map.of()));
        // The 0.5 set on the original's f_102808_ must carry over to the armour model, where
        // f_104207_ is true on f_102808_ and false on f_102810_.
        original.f_102808_.f_104203_ = 0.5F;
        var armour = ext.get(0).getHumanoidArmorModel(null, new ItemStack(pooltoy_items.GYRO_HAT.get()),
                EquipmentSlot.HEAD, original);
        assertTrue(armour instanceof GyroHatModel);
        assertEquals(0.5F, armour.f_102808_.f_104203_);
        assertTrue(armour.f_102808_.f_104207_);
        assertFalse(armour.f_102810_.f_104207_);
    }
}
