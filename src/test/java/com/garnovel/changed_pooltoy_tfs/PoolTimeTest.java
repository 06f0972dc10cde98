/*
 * Exercises Pool Time end to end on a loaded game. Each test builds players or NPCs in a fresh
 * server level and starts the form's ability through Changed. It then checks the synced flag, the
 * forced pose and size, paddle input sent by the client and applied by the server, riding, the
 * camera limits, and the back-floating render pose down to worn gear. The helpers share the test
 * instance's server and level, and pool() must fill the water before entities are placed where
 * floating depends on it. Only one test lists Changed Synergy as loaded, and it removes the mod
 * again in finally.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.inflation.DeflateAbility;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeNetwork;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTimeUser;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.accessory.SimpleClothingRenderer;
import net.ltxprogrammer.changed.client.renderer.accessory.WornExoskeletonRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexHumanoidArmorLayer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.ExoskeletonModel;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleCatModel;
import net.ltxprogrammer.changed.data.AccessorySlotContext;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSetPassengersPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.parkabird.changedsynergy.ai.LatexSocialMemory;
import net.parkabird.changedsynergy.ai.PlayerSocialService;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Pool Time: floating belly-up, paddling, steering, riding, NPCs with Changed Synergy, and its look. */
class PoolTimeTest {
    /**
     * Form used by most tests. It must be listed among the pool_time_humanoids forms, or the
     * ability lookups below return null.
     */
    private static final String FORM = "pooltoy_hypno_cat";
    /**
     * JUnit makes a new instance for each test method, so every test gets its own server and
     * level, and the water and players of one test never leak into another.
     */
    private final MinecraftServer server = new MinecraftServer();
    private final ServerLevel level = new ServerLevel(server, Level.f_46428_);

    @BeforeAll
    static void start() {
        // Loads the mods once for the whole class. The registry lookups in variant() and the
        // ability holder in ModAbilities depend on this.
        FMLLoader.load();
    }

    private static TransfurVariant<?> variant(String form) {
        // Returns whatever the Changed registry holds for the mod's id. A form not registered in
        // this start gives a value the callers do not check.
        return ChangedRegistry.TRANSFUR_VARIANT.get().getValue(changed_pooltoy_tfs.modResource(form));
    }

    private ServerPlayer player(String name, String form) {
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        // Gives each player its own packet listener, so tests can read sentPackets() to see which
        // flag or passenger packets went out.
        player.f_8906_ = new ServerGamePacketListenerImpl(player);
        level.m_7967_(player);
        // A null form leaves the player human. Riders and seats use this, and so does the
        // untransfurred check.
        if (form != null) ProcessTransfur.setPlayerTransfurVariant(player, variant(form));
        return player;
    }

    private ChangedEntity npc(Level in) {
        // The NPC is built from the entity type of the FORM variant and cast to ChangedEntity. It
        // is added to whichever level is passed in, server or client.
        ChangedEntity npc = (ChangedEntity) variant(FORM).getEntityType().m_20615_(in);
        in.m_7967_(npc);
        return npc;
    }

    /** The ability key: Changed starts the form's Pool Time ability. */
    private static void useAbility(Player player) {
        ModAbilities.POOL_TIME.get().startUsing(IAbstractChangedEntity.forPlayerWithVariant(player, ProcessTransfur.getPlayerTransfurVariant(player)));
    }

    /** A pool of water around x, z in [-3, 3], y in [60, 63]; the surface is at 63 + 8/9. */
    private void pool(Level in) {
        // Fills 7 × 4 × 7 = 196 blocks. An entity placed at y 63 or 62 is therefore below the
        // float line and gets lifted.
        for (int x = -3; x <= 3; x++) for (int y = 60; y <= 63; y++) for (int z = -3; z <= 3; z++)
            in.setBlock(new BlockPos(x, y, z), Blocks.WATER.m_49966_());
    }

    private static PoolTimeUser user(Entity entity) {
        // The cast works only because the mod mixes PoolTimeUser into entities. It exposes the
        // stored heading and the last strafe and forward input.
        return (PoolTimeUser) entity;
    }

    private static AdvancedHumanoidRenderer<ChangedEntity, AdvancedHumanoidModel<ChangedEntity>> renderer(ChangedEntity entity) {
        @SuppressWarnings("unchecked")
        var renderer = (AdvancedHumanoidRenderer<ChangedEntity, AdvancedHumanoidModel<ChangedEntity>>)
                FMLLoader.RENDERERS.get(entity.m_6095_()).create(EntityRenderDispatcher.bake());
        return renderer;
    }

    private static ModelPart humanoidRoot() {
        // Bakes a fresh vanilla humanoid mesh on a 64 × 64 texture each time. Every clothing or
        // armor model therefore owns separate parts whose rotations can be compared with the body.
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_();
    }

    @Test
    void poolTimeAbilityFloatsTheFormFlatAndEndsWithRidersEjected() {
        ServerPlayer player = player("Floater", FORM);
        assertNotNull(ProcessTransfur.getPlayerTransfurVariant(player).getAbilityInstance(ModAbilities.POOL_TIME.get()),
                "forms in pool_time_humanoids are given the ability");
        // Starting from CROUCHING lets the STANDING check after the ability starts show that the
        // ability replaced the pose.
        player.m_20124_(Pose.CROUCHING);

        useAbility(player);
        assertTrue(PoolTime.active(player));
        // The active flag must reach clients. This looks for an entity-data packet carrying this
        // player's id with a true value among its entries.
        assertTrue(player.f_8906_.sentPackets().stream().anyMatch(p -> p instanceof ClientboundSetEntityDataPacket data
                && data.id() == player.m_19879_() && data.packedItems().stream().anyMatch(v -> Boolean.TRUE.equals(v.value()))));
        assertEquals(Pose.STANDING, player.m_20089_());
        var standing = ProcessTransfur.getPlayerTransfurVariant(player).getChangedEntity().m_6972_(Pose.STANDING);
        // Sizes derive from the form's standing dimensions. The first is scaled by 0.9 with a
        // floor of 1.4, and the second by 0.6 with a floor of 0.35. For example, a first value of
        // 0.6 gives max(1.4, 0.54) = 1.4, and a second of 1.8 gives max(0.35, 1.08) = 1.08.
        assertEquals(Math.max(1.4F, standing.f_20378_ * 0.9F), player.m_20205_(), 1e-5);
        assertEquals(Math.max(0.35F, standing.f_20377_ * 0.6F), player.m_20206_(), 1e-5);
        player.m_20124_(Pose.CROUCHING);
        // Asking the player to update its pose after setting CROUCHING is what would undo a pose
        // that was not held.
        player.m_36321_();
        assertEquals(Pose.STANDING, player.m_20089_(), "the pose stays forced while floating");

        ServerPlayer rider = player("Rider", null);
        // A mounted passenger lets the second use of the ability prove that switching off also
        // unseats riders.
        assertTrue(rider.m_7998_(player, true));
        // The ability key toggles. A second use while active ends Pool Time.
        useAbility(player);
        assertFalse(PoolTime.active(player));
        assertFalse(rider.m_20159_(), "riders are ejected at the end");
        player.m_20124_(Pose.CROUCHING);
        player.m_36321_();
        assertEquals(Pose.CROUCHING, player.m_20089_(), "the forced pose is released");
    }

    @Test
    void theClientSendsPaddleInputAndTheServerSteersAndPushes() {
        ServerPlayer player = player("Paddler", FORM);
        pool(level);
        // Placed at y 63, inside the top water layer and under the surface at about 63.89. The
        // lift check below relies on that.
        player.m_6034_(0.5, 63.0, 0.5);
        useAbility(player);

        // The player's own client, where the synced flag has arrived.
        Minecraft mc = new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        // The client copy shares the server player's profile, so both sides refer to the same
        // person.
        LocalPlayer local = new LocalPlayer(new ClientLevel(Level.f_46428_), player.m_36316_());
        ProcessTransfur.setPlayerTransfurVariant(local, variant(FORM));
        // The flag is set by hand here because no packet delivery to this client copy takes place
        // in the test.
        user(local).pooltime$setActive(true);
        mc.f_91074_ = local;
        // Messages the client sends to the server are handled as coming from this server player,
        // so the input lands on the player being checked.
        SimpleChannel.setClientPlayer(() -> player);
        local.f_108618_.f_108566_ = 1.0F;
        local.f_108618_.f_108567_ = 1.0F;
        // Paddle input goes out on the client tick's END phase. The last delivered message must
        // hold the two values set just above.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        var sent = PoolTimeNetwork.CHANNEL.delivered();
        assertEquals(new PoolTimeNetwork.Input(1.0F, 1.0F), sent.get(sent.size() - 1).message());
        assertEquals(1.0F, user(player).pooltime$strafe());
        assertEquals(1.0F, user(player).pooltime$forward());

        // Forward movement is also set on the server side, because the push check reads the
        // player's own motion after one level tick.
        player.zza = 1.0F;
        level.tick();
        // Heading starts at 0, and a strafe of 1 turns it by −3 degrees per tick, so one tick
        // gives −3.
        assertEquals(-3.0F, user(player).pooltime$heading(), 1e-5, "a full strafe turns 3 degrees a tick");
        assertEquals(0.055, player.m_20184_().f_82481_, 1e-6, "full forward pushes 0.055 in water");
        assertTrue(player.m_20184_().f_82480_ > 0, "water below the float line lifts it");

        // Sneaking is blocked on both sides. The server reports no sneaking, and the client's
        // movement event clears the sneak flag in the input.
        player.m_20260_(true);
        assertFalse(player.m_6144_(), "no sneaking while floating");
        Input input = new Input();
        input.f_108573_ = true;
        MinecraftForge.EVENT_BUS.post(new MovementInputUpdateEvent(local, input));
        assertFalse(input.f_108573_);
    }

    @Test
    void poolTimeEndsWhenItIsNoLongerAllowed() {
        ServerPlayer player = player("Leaver", FORM);
        ServerPlayer other = player("Boat", null);
        // Six separate ways out: losing the form for a tick, riding another entity for a tick, the
        // call with the player's damage sources, logging out, changing dimension, and removal of
        // the ability instance. The first two restore the form or dismount afterwards so the next
        // round can start again.
        List<Runnable> exits = List.of(
                () -> { ProcessTransfur.setPlayerTransfurVariant(player, null); level.tick(); ProcessTransfur.setPlayerTransfurVariant(player, variant(FORM)); },
                () -> { player.m_7998_(other, true); level.tick(); player.stopRiding(); },
                () -> player.m_6667_(player.m_269291_().m_269425_()),
                () -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player)),
                () -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player)),
                () -> ProcessTransfur.getPlayerTransfurVariant(player).getAbilityInstance(ModAbilities.POOL_TIME.get()).onRemove());
        // Each round restarts the ability, runs one exit, and checks that the forced pose is
        // released. A leftover forced STANDING pose after any exit fails the CROUCHING check.
        for (Runnable exit : exits) {
            useAbility(player);
            assertTrue(PoolTime.active(player));
            exit.run();
            assertFalse(PoolTime.active(player));
            player.m_20124_(Pose.CROUCHING);
            player.m_36321_();
            assertEquals(Pose.CROUCHING, player.m_20089_());
        }
    }

    @Test
    void aPlayerRidesAFloatingPooltoyOnItsBelly() {
        ServerPlayer floater = player("Float", FORM);
        ServerPlayer rider = player("Rider", null);
        // Rider and floater start 2 blocks apart on x, which is close enough for mounting. The
        // later 6.5-block gap is refused.
        floater.m_6034_(0.5, 70.0, 0.5);
        rider.m_6034_(2.5, 70.0, 0.5);
        useAbility(floater);

        var click = new PlayerInteractEvent.EntityInteract(rider, InteractionHand.MAIN_HAND, floater);
        MinecraftForge.EVENT_BUS.post(click);
        // A successful mount cancels the click so no other handler acts on it. It also sends a
        // passenger packet from the floater's listener.
        assertTrue(click.isCanceled());
        assertSame(floater, rider.m_20202_());
        assertTrue(floater.f_8906_.sentPackets().stream().anyMatch(p -> p instanceof ClientboundSetPassengersPacket));
        level.tick();
        // The seat height follows the floater's size. The rider sits at the floater's position
        // plus 0.9 of the floater's m_20206_ value, minus 0.42 of the rider's own. For example,
        // values of 0.5 and 1.8 give 0.45 − 0.756 = −0.306 relative to the floater.
        assertEquals(floater.m_20186_() + floater.m_20206_() * 0.9 - rider.m_20206_() * 0.42, rider.m_20186_(), 1e-6);

        // A second rider is refused with FAIL, and so is one too far away.
        ServerPlayer late = player("Late", null);
        // A specific-position click is handled like a plain click. With the seat already taken, it
        // is canceled with FAIL instead of being left to other handlers.
        var second = new PlayerInteractEvent.EntityInteractSpecific(late, InteractionHand.MAIN_HAND, floater);
        MinecraftForge.EVENT_BUS.post(second);
        assertTrue(second.isCanceled());
        assertEquals(InteractionResult.FAIL, second.getCancellationResult());
        rider.stopRiding();
        late.m_6034_(7.0, 70.0, 0.5);
        // Through Changed Synergy's own interaction handling, which the mixin routes first.
        var far = new PlayerInteractEvent.EntityInteract(late, InteractionHand.MAIN_HAND, floater);
        // Changed Synergy's handler reports the click as handled. The 6.5-block distance still
        // makes the mount fail, and no riding results.
        assertTrue(PlayerSocialService.handleInteraction(far, floater));
        assertEquals(InteractionResult.FAIL, far.getCancellationResult());
        assertFalse(late.m_20159_());
    }

    @Test
    void aPooltoyNpcFloatsInWaterDeflatesWhenFullAndItsBondedRiderSteers() {
        // Listing Changed Synergy as loaded turns on NPC floating and bond-checked steering.
        // Removing it in finally keeps the last test's mod-free check valid.
        ModList.get().add("changed_synergy");
        try {
            pool(level);
            ChangedEntity npc = npc(level);
            npc.m_6034_(0.5, 62.0, 0.5);
            ((InflatableEntity) npc).changed_pooltoy$setInflation(100);
            // Forty-two ticks leaves room past the 40-tick threshold counted from the NPC's first
            // tick in water.
            for (int i = 0; i < 42; i++) level.tick();
            assertTrue(PoolTime.active(npc), "40 ticks in water after its first tick there start Pool Time");
            assertTrue(npc.m_20186_() > 62.0, "its own travel now floats it up");
            // Sixty more ticks bring the total to 102, past the 100 ticks at 80 or more that start
            // deflating.
            for (int i = 0; i < 60; i++) level.tick();
            assertTrue(DeflateAbility.active(npc), "100 ticks at 80 or more start deflating");

            ServerPlayer rider = player("Bonded", null);
            rider.m_7998_(npc, true);
            assertSame(rider, npc.m_146895_());
            SimpleChannel.setClientPlayer(() -> rider);
            // Input from a rider the NPC has no bond with is dropped, so the stored forward value
            // stays 0.
            PoolTimeNetwork.CHANNEL.sendToServer(new PoolTimeNetwork.Input(1.0F, 1.0F));
            assertEquals(0.0F, user(npc).pooltime$forward(), "an unbonded rider does not steer");
            LatexSocialMemory.bond(npc, rider);
            PoolTimeNetwork.CHANNEL.sendToServer(new PoolTimeNetwork.Input(1.0F, 1.0F));
            float heading = user(npc).pooltime$heading();
            level.tick();
            // One tick after the bonded input, the heading has turned by the same 3 degrees per
            // full strafe as a player's.
            assertEquals(heading - 3.0F, user(npc).pooltime$heading(), 1e-4);
            assertEquals(1.0F, user(npc).pooltime$forward());
            // Together with the tick above, 22 ticks have passed since the input arrived, past its
            // 20-tick lifetime.
            for (int i = 0; i < 21; i++) level.tick();
            assertEquals(0.0F, user(npc).pooltime$forward(), "input older than 20 ticks lapses");

            rider.stopRiding();
            // Six hundred more ticks, without a rider, bring the total well beyond the 600-tick
            // limit.
            for (int i = 0; i < 600; i++) level.tick();
            assertFalse(PoolTime.active(npc), "Pool Time lasts at most 600 ticks");
        } finally {
            ModList.get().remove("changed_synergy");
        }
    }

    @Test
    void theViewTurnsToTheFrontAndStaysNearTheHeading() {
        Minecraft mc = new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        LocalPlayer local = new LocalPlayer(new ClientLevel(Level.f_46428_), new GameProfile(UUID.randomUUID(), "Viewer"));
        ProcessTransfur.setPlayerTransfurVariant(local, variant(FORM));
        mc.f_91074_ = local;
        // No server player is attached. This test only checks what the client does with its own
        // camera and turning.
        SimpleChannel.setClientPlayer(() -> null);
        PoolTime.setActive(local, true);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // Activation on the client switches the camera to third-person front view at the next
        // END-phase tick. Deactivation restores first person.
        assertEquals(CameraType.THIRD_PERSON_FRONT, mc.f_91066_.m_92176_());

        // Large turns hit the limits. Yaw stays within 60 degrees of the heading on either side,
        // and pitch stays between −75 and 25.
        local.turn(1000.0, 1000.0);
        assertEquals(60.0F, local.m_146908_(), 1e-4);
        assertEquals(25.0F, local.m_146909_(), 1e-4);
        local.turn(-1200.0, -1200.0);
        assertEquals(-60.0F, local.m_146908_(), 1e-4);
        assertEquals(-75.0F, local.m_146909_(), 1e-4);

        PoolTime.setActive(local, false);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(CameraType.FIRST_PERSON, mc.f_91066_.m_92176_());
    }

    @Test
    void theBodyLiesOnItsBackPaddlingAndItsGearFollows() {
        new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        ChangedEntity npc = npc(new ClientLevel(Level.f_46428_));
        PoolTime.setActive(npc, true);
        // A strafe of 1 with no forward input. Only the right arm should stroke.
        user(npc).pooltime$input(1.0F, 0.0F);
        var renderer = renderer(npc);
        Matrix4f[] seen = new Matrix4f[1];
        // The added layer records the pose matrix in effect when layers render. This shows the
        // rotation the renderer applied to the body.
        renderer.m_115326_(new RenderLayer<>(renderer) {
            @Override
            public void m_6494_(PoseStack poses, MultiBufferSource buffers, int light, ChangedEntity entity, float swing,
                                float amount, float partial, float age, float yaw, float pitch) {
                seen[0] = new Matrix4f(poses.m_85850_().m_252922_());
            }
        });
        MultiBufferSource buffers = new MultiBufferSource.BufferSource();
        renderer.m_7392_(npc, 0.0F, 0.0F, new PoseStack(), buffers, 0xF000F0);

        // Mapping the model's up direction through that matrix to +z shows the body tilted onto
        // its back.
        Vector3f up = seen[0].transformDirection(new Vector3f(0.0F, 1.0F, 0.0F)).normalize();
        assertEquals(1.0F, up.z, 1e-5, "the body is turned onto its back");
        AdvancedHumanoidModel<ChangedEntity> body = renderer.getModel(npc);
        assertEquals((float) Math.PI / 2, body.m_5585_().f_104203_, 1e-5, "the head looks up");
        assertEquals(-0.4F, body.m_102851_(HumanoidArm.LEFT).f_104205_, 1e-5, "a right strafe strokes only the right arm");
        assertTrue(body.m_102851_(HumanoidArm.RIGHT).f_104205_ > 0.5F);
        assertEquals(body.m_102851_(HumanoidArm.RIGHT).f_104205_, body.f_103375_.f_104205_, 1e-6, "sleeves follow");

        // The same valve item is used for clothing, head armor, and the exoskeleton, so each gear
        // path is tested against one body pose.
        ItemStack worn = new ItemStack(ForgeRegistries.ITEMS.getValue(changed_pooltoy_tfs.modResource("valve")));
        ArmorLatexMaleCatModel<ChangedEntity> clothing = new ArmorLatexMaleCatModel<>(humanoidRoot());
        new SimpleClothingRenderer(clothing, EquipmentSlot.CHEST).render(new AccessorySlotContext<>(npc, null, worn), worn,
                new PoseStack(), renderer, buffers, 0, 0, 0, 0, 0, 0, 0);
        // After rendering, the clothing model's right arm must carry the body's rotation.
        // Otherwise worn clothing would stay upright while the body floats.
        assertEquals(body.m_102851_(HumanoidArm.RIGHT).f_104205_, clothing.m_102851_(HumanoidArm.RIGHT).f_104205_, 1e-6);

        ArmorLatexMaleCatModel<ChangedEntity> armor = new ArmorLatexMaleCatModel<>(humanoidRoot());
        npc.m_8061_(EquipmentSlot.HEAD, worn);
        new LatexHumanoidArmorLayer<>(renderer, armor).m_6494_(new PoseStack(), buffers, 0, npc, 0, 0, 0, 0, 0, 0);
        assertEquals(body.m_5585_().f_104203_, armor.m_5585_().f_104203_, 1e-6);

        // The exoskeleton model is built on empty parts under the six names used here. After
        // rendering, their rotations can be read back and compared with the body.
        Map<String, ModelPart> suitParts = new java.util.HashMap<>();
        for (String name : List.of("Head", "Torso", "LeftArm", "RightArm", "LeftLeg", "RightLeg"))
            suitParts.put(name, new ModelPart(List.of(), Map.of()));
        new WornExoskeletonRenderer(new ExoskeletonModel(new ModelPart(List.of(), suitParts)))
                .render(new AccessorySlotContext<>(npc, null, worn), worn, new PoseStack(), renderer, buffers, 0, 0, 0, 0, 0, 0, 0);
        assertEquals(body.m_5585_().f_104203_, suitParts.get("Head").f_104203_, 1e-6);
        assertEquals(body.m_102851_(HumanoidArm.RIGHT).f_104205_, suitParts.get("RightArm").f_104205_, 1e-6);
    }

    @Test
    void onlyHumanoidPooltoyFormsMayFloatAndOnlyWhileFreeToMove() {
        assertTrue(grants(variant(FORM)));
        assertTrue(grants(net.ltxprogrammer.changed.init.ChangedTransfurVariants.POOLTOY_WOLF.get()), "Changed's own pooltoy wolf");
        assertFalse(grants(variant("pooltoy_feral_shark")), "a feral form is no humanoid");

        ServerPlayer human = player("Human", null);
        // Activation is refused without a transfur form, so the flag stays off even when set
        // directly.
        PoolTime.setActive(human, true);
        assertFalse(PoolTime.active(human), "an untransfurred player cannot float");

        ServerPlayer player = player("Seated", FORM);
        ServerPlayer seat = player("Seat", null);
        player.m_7998_(seat, true);
        // Starting is refused while riding. The ability use does nothing and the flag stays off.
        useAbility(player);
        assertFalse(PoolTime.active(player), "no Pool Time while riding");
        player.stopRiding();
        useAbility(player);
        float heading = user(player).pooltime$heading();
        // Moving the heading by hand before activating again shows that setting the current state
        // a second time keeps the stored heading.
        user(player).pooltime$heading(heading + 40.0F);
        PoolTime.setActive(player, true);
        assertEquals(heading + 40.0F, user(player).pooltime$heading(), 1e-5, "asking again for the current state resets nothing");
        player.m_7998_(seat, true);
        // Stopping is never refused. The same riding that blocked starting does not block
        // switching off.
        useAbility(player);
        assertFalse(PoolTime.active(player), "an active float may always be switched off");
    }

    private static boolean grants(TransfurVariant<?> variant) {
        // Applies each of the variant's ability factories to its entity type and looks for the
        // Pool Time ability. A form is granted it only through that list.
        return variant.abilities.stream().anyMatch(f -> f.apply(variant.getEntityType()) == ModAbilities.POOL_TIME.get());
    }

    @Test
    void inputIsCleanedAndFloatingOutOfWaterFalls() {
        ServerPlayer player = player("Sloppy", FORM);
        // At y 100 the player is far from any water, so the out-of-water rules apply.
        player.m_6034_(0.5, 100.0, 0.5);
        useAbility(player);
        SimpleChannel.setClientPlayer(() -> player);
        // A NaN strafe is cleaned to 0, and a forward value of 2.5 is clamped to 1.
        PoolTimeNetwork.CHANNEL.sendToServer(new PoolTimeNetwork.Input(Float.NaN, 2.5F));
        assertEquals(0.0F, user(player).pooltime$strafe(), "a non-finite strafe counts as none");
        assertEquals(1.0F, user(player).pooltime$forward(), "input is held to [-1, 1]");

        player.zza = 1.0F;
        level.tick();
        // A forward value of 1 pushes 0.012 out of water, against 0.055 in water. With no water
        // lift, the vertical motion is −0.08.
        assertEquals(0.012, player.m_20184_().f_82481_, 1e-6, "the push out of water is weaker");
        assertEquals(-0.08, player.m_20184_().f_82480_, 1e-6, "and it falls");
        // The cleaned strafe of 0 leaves the heading where it started.
        assertEquals(0.0F, user(player).pooltime$heading(), 1e-5);
    }

    @Test
    void clicksThatCannotMountAreLeftOrRefused() {
        ServerPlayer floater = player("Float", FORM);
        ServerPlayer rider = player("Sneaker", null);
        var onIdle = new PlayerInteractEvent.EntityInteract(rider, InteractionHand.MAIN_HAND, floater);
        MinecraftForge.EVENT_BUS.post(onIdle);
        assertFalse(onIdle.isCanceled(), "a pooltoy not floating is left to other handlers");

        useAbility(floater);
        // Clicks by a sneaking rider are passed on rather than canceled, so sneak-clicks stay free
        // for other interactions.
        rider.m_20260_(true);
        var sneaking = new PlayerInteractEvent.EntityInteract(rider, InteractionHand.MAIN_HAND, floater);
        MinecraftForge.EVENT_BUS.post(sneaking);
        assertFalse(sneaking.isCanceled(), "a sneaking click is left to other handlers");

        var self = new PlayerInteractEvent.EntityInteract(floater, InteractionHand.MAIN_HAND, floater);
        MinecraftForge.EVENT_BUS.post(self);
        assertEquals(InteractionResult.FAIL, self.getCancellationResult(), "no riding oneself");
        assertFalse(floater.m_20159_());
    }

    @Test
    void withoutChangedSynergyNpcsNeverFloatOnTheirOwn() {
        pool(level);
        ChangedEntity npc = npc(level);
        npc.m_6034_(0.5, 62.0, 0.5);
        // Sixty ticks is more than the 40 that start Pool Time when Changed Synergy is listed. A
        // false result here therefore comes from the mod's absence, not from too short a wait.
        for (int i = 0; i < 60; i++) level.tick();
        assertTrue(npc.m_20069_());
        assertFalse(PoolTime.active(npc));
    }
}
