package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import com.dipilodopilasaurus.leashablecollars.DeedHoldingPlayer;
import com.dipilodopilasaurus.leashablecollars.EquippedAccessories;
import com.dipilodopilasaurus.leashablecollars.OwnerComponent;
import com.dipilodopilasaurus.leashablecollars.PlayerCollarsMod;
import com.dipilodopilasaurus.leashablecollars.component.Components;
import com.garnovel.changed_pooltoy_tfs.items.hidden.BrokenStarItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.CollarFreedomData;
import com.garnovel.changed_pooltoy_tfs.items.hidden.GreatDaysProgress;
import com.garnovel.changed_pooltoy_tfs.items.hidden.MeltedDiscItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.items.hidden.OrbitEquipment;
import com.garnovel.changed_pooltoy_tfs.items.hidden.OrbitRescueConfig;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SoulStarItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitMenu;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitScreen;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import lain.mods.cos.api.CosArmorAPI;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;
import org.joml.Vector4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The Star of Orbit, its music menu, the server music timeline, synced playback and Great Days. */
class StarOfOrbitTest {
    /** A test song: 260 s of stereo 16-bit frames at 2 kHz (100 a tick), each frame holding its own index. */
    static final Path SONG = song(260 * 2_000);

    /** The client's resources: the mod's (sounds.json) and the test song for every sound file. */
    static final ResourceManager RESOURCES = new ResourceManager() {
        @Override
        public Optional<Resource> m_213713_(ResourceLocation location) {
            if (!location.m_135815_().startsWith("sounds/")) return ResourceManager.super.m_213713_(location);
            try {
                return Optional.of(new Resource(SONG.toUri().toURL()));
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    static Path song(int frames) {
        ByteBuffer pcm = ByteBuffer.allocate(frames * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < frames; i++) pcm.putShort((short) i).putShort((short) (i >>> 16));
        AudioFormat format = new AudioFormat(2_000, 16, 2, true, false);
        try {
            Path file = Files.createTempFile("orbit-song", ".wav");
            file.toFile().deleteOnExit();
            AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm.array()), format, frames),
                    AudioFileFormat.Type.WAVE, file.toFile());
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The client of the last game, left when a test ends. */
    static Minecraft client;

    @AfterEach
    void leaveTheGame() {
        if (client == null) return;
        client.m_91152_(null);
        client.f_91074_ = null;
        client.f_91073_ = null;
        SimpleChannel.setClientPlayer(() -> null);
    }

    /** A server with its player in the overworld, and that player's client in this JVM. */
    static final class Game {
        final MinecraftServer server = new MinecraftServer();
        final ServerLevel level = server.m_129783_();
        final ServerPlayer player;
        final Minecraft mc;
        final LocalPlayer local;

        Game() {
            this(false);
        }

        /** collars: the collar mod is loaded, so the player is a deed holder. */
        Game(boolean collars) {
            FMLLoader.load();
            GameProfile profile = new GameProfile(UUID.randomUUID(), "Orbit");
            player = collars ? new DeedHoldingPlayer(server, level, profile) : new ServerPlayer(server, level, profile);
            join(player);
            mc = new Minecraft(new Window(), RESOURCES, new EntityModelSet());
            mc.f_91073_ = new ClientLevel(Level.f_46428_);
            local = new LocalPlayer(mc.f_91073_, profile);
            local.setId(player.m_19879_());
            mc.f_91073_.m_7967_(local);
            mc.f_91074_ = local;
            SimpleChannel.setClientPlayer(() -> player);
            client = mc;
        }

        void join(ServerPlayer other) {
            level.m_7967_(other);
            server.m_6846_().add(other);
        }

        /** Another player on the line of this one (which stands at 0.5 1 0.5), as the server and this client see it. */
        ServerPlayer other(String name, double x, ItemStack worn) {
            GameProfile profile = new GameProfile(UUID.randomUUID(), name);
            ServerPlayer other = new ServerPlayer(server, level, profile);
            other.m_6034_(x, 1, 0.5);
            other.m_8061_(EquipmentSlot.HEAD, worn);
            join(other);
            RemotePlayer seen = new RemotePlayer(mc.f_91073_, profile);
            seen.setId(other.m_19879_());
            seen.m_6034_(x, 1, 0.5);
            seen.m_8061_(EquipmentSlot.HEAD, worn.m_41777_());
            mc.f_91073_.m_7967_(seen);
            return other;
        }

        /** Puts the stack on the head on the server and, as the inventory sync does, on the client. */
        ItemStack wear(ItemStack stack) {
            player.m_8061_(EquipmentSlot.HEAD, stack);
            local.m_8061_(EquipmentSlot.HEAD, stack.m_41777_());
            return stack;
        }

        /** Puts the stack in the main hand, on the server and on the client. */
        ItemStack hold(ItemStack stack) {
            player.m_21008_(InteractionHand.MAIN_HAND, stack);
            local.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
            return stack;
        }

        void sneak(boolean sneaking) {
            player.m_20260_(sneaking);
            local.m_20260_(sneaking);
        }

        /** Game ticks: the server's, then the client's. */
        void tick(int ticks) {
            for (int i = 0; i < ticks; i++) {
                server.tickServer();
                mc.f_91073_.tick();
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            }
        }

        StarOfOrbitScreen screen() {
            return assertInstanceOf(StarOfOrbitScreen.class, mc.f_91080_);
        }

        /** A left click at a point of the screen, relative to its 240 x 140 panel. */
        void click(int x, int y) {
            StarOfOrbitScreen screen = screen();
            screen.m_6375_((screen.f_96543_ - 240) / 2 + x, (screen.f_96544_ - 140) / 2 + y, 0);
        }
    }

    /** A collared player at night (the collar mod loaded), wearing a star on song 1 whose client copy is on clientSong. */
    static Game collaredAtNight(int clientSong) {
        Game game = new Game(true);
        game.level.setDayTime(14_000);
        ItemStack collar = new ItemStack(PlayerCollarsMod.COLLAR_ITEM);
        Components.set(collar, PlayerCollarsMod.OWNER_COMPONENT_TYPE,
                new OwnerComponent(UUID.randomUUID(), "Owner", Optional.of(game.player.m_20148_())));
        EquippedAccessories.equip(game.player, collar);
        game.player.m_8061_(EquipmentSlot.HEAD, star(1, 100));
        game.local.m_8061_(EquipmentSlot.HEAD, star(clientSong, 100));
        return game;
    }

    static boolean dies(Game game) {
        game.player.m_6469_(game.player.m_269291_().m_269425_(), 1000f);
        return !game.player.m_6084_();
    }

    /** Runs the body with the mod loaded, as a game started with it; a mod the host had not loaded is dropped after. */
    static void withMod(String modId, Runnable body) {
        boolean loaded = ModList.get().isLoaded(modId);
        ModList.get().add(modId);
        try {
            body.run();
        } finally {
            if (!loaded) ModList.get().remove(modId);
        }
    }

    static ItemStack star() {
        return new ItemStack(StarOfOrbitHelmet.STAR_OF_ORBIT.get());
    }

    static ItemStack star(int song, int volume) {
        ItemStack star = star();
        StarOfOrbitItem.setSong(star, song);
        StarOfOrbitItem.setVolume(star, volume);
        return star;
    }

    static List<ModNetwork.OrbitMusicPacket> musicFrom(ServerPlayer source, int since) {
        List<SimpleChannel.Delivery> all = ModNetwork.CHANNEL.delivered();
        return all.subList(since, all.size()).stream().map(SimpleChannel.Delivery::message)
                .filter(m -> m instanceof ModNetwork.OrbitMusicPacket p && p.sourceEntityId() == source.m_19879_())
                .map(ModNetwork.OrbitMusicPacket.class::cast).toList();
    }

    /** The star items, the songs and the Great Days disc resolve. */
    @Test
    void starItemsAndSongsResolve() {
        FMLLoader.load();
        assertInstanceOf(StarOfOrbitItem.class, StarOfOrbitHelmet.STAR_OF_ORBIT.get());
        assertInstanceOf(BrokenStarItem.class, StarOfOrbitHelmet.BROKEN_STAR.get());
        assertInstanceOf(MeltedDiscItem.class, StarOfOrbitHelmet.MELTED_DISC.get());
        assertInstanceOf(SoulStarItem.class, StarOfOrbitHelmet.SOUL_OF_A_STAR.get());
        assertInstanceOf(RecordItem.class, StarOfOrbitHelmet.GREAT_DAYS_DISC.get());
        assertEquals(new ResourceLocation("changed_pooltoy_tfs", "song2"), StarOfOrbitHelmet.getSongSound(1).getLocation());
        assertSame(StarOfOrbitHelmet.GREAT_DAYS.get(), StarOfOrbitHelmet.getSongSound(3));
        // A stopped star has no sound; callers handle it first.
        assertThrows(IllegalArgumentException.class, () -> StarOfOrbitHelmet.getSongSound(StarOfOrbitItem.STOPPED));
    }

    /** Using a star puts one on an empty head; a filled head takes none. */
    @Test
    void usingTheStarWearsOne() {
        Game game = new Game();
        ItemStack held = star();
        held.m_41764_(2);
        game.player.m_21008_(InteractionHand.MAIN_HAND, held);
        held.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
        assertEquals(1, game.player.m_6844_(EquipmentSlot.HEAD).m_41613_());
        assertEquals(1, held.m_41613_());

        held.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
        assertEquals(1, held.m_41613_(), "the head already wears a star");
    }

    /** A sneak-use opens the screen; its buttons and slider set the star's song and volume on the server. */
    @Test
    void heldStarOpensTheScreenWhoseButtonsSetSongAndVolume() {
        Game game = new Game();
        ItemStack star = game.hold(star());
        game.sneak(true);
        star.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);

        StarOfOrbitMenu menu = assertInstanceOf(StarOfOrbitMenu.class, game.player.f_36096_);
        assertEquals(0, game.player.getPersistentData().m_128451_("StarOfOrbithelmet_open_hand"));
        game.screen();
        assertInstanceOf(StarOfOrbitMenu.class, game.local.f_36096_);
        assertEquals(menu.f_38840_, game.local.f_36096_.f_38840_);

        game.click(128 + 5, 55 + 5);                       // next: from the last song (0) to song 1
        assertEquals(1, StarOfOrbitItem.getSong(star));
        assertEquals(1, StarOfOrbitItem.getLastSong(star));
        game.click(30 + 4 + 43, 110 + 5);                  // the slider at a quarter
        assertEquals(25, StarOfOrbitItem.getVolume(star));
        assertEquals(1, StarOfOrbitItem.getSong(star));
        game.click(128 + 5, 82 + 5);                       // stop
        assertEquals(StarOfOrbitItem.STOPPED, StarOfOrbitItem.getSong(star));
        assertEquals(1, StarOfOrbitItem.getLastSong(star));
        game.click(12 + 5, 82 + 5);                        // play the last song
        assertEquals(1, StarOfOrbitItem.getSong(star));
        game.click(12 + 5, 55 + 5);                        // previous
        assertEquals(0, StarOfOrbitItem.getSong(star));
    }

    /** SetSongPacket: requests for another menu, a locked song or an out-of-range volume change nothing. */
    @Test
    void setSongRequestsOutsideTheRulesAreDropped() {
        Game game = new Game();
        ItemStack star = game.hold(star(0, 60));
        game.sneak(true);
        star.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
        int id = game.player.f_36096_.f_38840_;

        ModNetwork.sendSetSong(id + 1, 2, 60);
        ModNetwork.sendSetSong(id, 3, 60);                 // Great Days, not unlocked
        ModNetwork.sendSetSong(id, 2, 101);
        assertEquals(0, StarOfOrbitItem.getSong(star));
        assertEquals(60, StarOfOrbitItem.getVolume(star));
        ModNetwork.sendSetSong(id, 2, 100);
        assertEquals(2, StarOfOrbitItem.getSong(star));

        // Once the star leaves the hand the menu is no longer valid: the server closes it, and the screen.
        game.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        game.tick(1);
        assertSame(game.player.f_36095_, game.player.f_36096_);
        assertNull(game.mc.f_91080_);
    }

    /** The menu edits the star of the hand it was opened from, the off hand too while the main hand holds one. */
    @Test
    void offHandStarOpenedEditsTheOffHandStar() {
        Game game = new Game();
        ItemStack main = game.hold(star(0, 100));
        ItemStack off = star(0, 100);
        game.player.m_21008_(InteractionHand.OFF_HAND, off);
        game.sneak(true);
        off.m_41720_().m_7203_(game.level, game.player, InteractionHand.OFF_HAND);
        ModNetwork.sendSetSong(game.player.f_36096_.f_38840_, 2, 100);
        assertEquals(2, StarOfOrbitItem.getSong(off));
        assertEquals(0, StarOfOrbitItem.getSong(main));
    }

    /** Sneak-using at air with a worn star opens the menu of the worn star. */
    @Test
    void sneakUseAtAirOpensTheWornStar() {
        Game game = new Game();
        ItemStack star = game.wear(star(0, 100));
        game.sneak(true);
        game.mc.hitResult = game.local.m_19907_(5.0, 0F, false);
        InputEvent.InteractionKeyMappingTriggered use = new InputEvent.InteractionKeyMappingTriggered(1, null, InteractionHand.MAIN_HAND);
        MinecraftForge.EVENT_BUS.post(use);

        assertTrue(use.isCanceled());
        assertInstanceOf(StarOfOrbitMenu.class, game.player.f_36096_);
        game.screen();
        game.click(128 + 5, 55 + 5);                       // next: edits the worn star
        assertEquals(1, StarOfOrbitItem.getSong(star));
    }

    /** A Great Days star shows its song once the unlock reaches the client menu. */
    @Test
    void greatDaysUnlockOffersTheFourthSong() {
        Game game = new Game();
        ItemStack star = game.hold(star(3, 100));
        game.sneak(true);
        star.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
        StarOfOrbitMenu client = (StarOfOrbitMenu) game.local.f_36096_;
        assertEquals(3, client.availableSongs());
        assertEquals(StarOfOrbitItem.STOPPED, client.getSelected(), "locked: shows stopped");

        GreatDaysProgress.unlock(game.player);
        assertTrue(game.player.getPersistentData().m_128471_("GreatDaysUnlocked"));
        game.tick(1);
        assertEquals(4, client.availableSongs());
        assertEquals(3, client.getSelected());

        // Opened after the unlock, the menu shows Great Days at once.
        game.player.m_6915_();
        star.m_41720_().m_7203_(game.level, game.player, InteractionHand.MAIN_HAND);
        assertEquals(3, ((StarOfOrbitMenu) game.local.f_36096_).getSelected());

        // The unlock survives respawn.
        ServerPlayer respawned = new ServerPlayer(game.server, game.level, game.player.m_36316_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, game.player, true));
        assertTrue(GreatDaysProgress.unlocked(respawned));
    }

    /** The server sends the music state near the wearer on each change and every 20 ticks. */
    @Test
    void serverSendsTheMusicTimelineNearby() {
        Game game = new Game();
        game.wear(star(0, 50));
        int since = ModNetwork.CHANNEL.delivered().size();
        game.tick(1);
        List<ModNetwork.OrbitMusicPacket> sent = musicFrom(game.player, since);
        assertEquals(1, sent.size());
        assertEquals(new ModNetwork.OrbitMusicPacket(game.player.m_19879_(), 0, 50, true, 21, 0), sent.get(0));
        SimpleChannel.Delivery delivery = ModNetwork.CHANNEL.delivered().stream()
                .filter(d -> d.message() == sent.get(0)).findFirst().orElseThrow();
        assertSame(PacketDistributor.NEAR, delivery.target().distributor());
        assertEquals(70.9, ((PacketDistributor.TargetPoint) delivery.target().target()).r2);

        game.tick(19);                                    // time 20: the once-a-second resend
        assertEquals(2, musicFrom(game.player, since).size());
        StarOfOrbitItem.setVolume(game.player.m_6844_(EquipmentSlot.HEAD), 40);
        game.tick(1);
        assertEquals(40, musicFrom(game.player, since).get(2).volume());

        // Great Days stays silent until unlocked.
        StarOfOrbitItem.setSong(game.player.m_6844_(EquipmentSlot.HEAD), 3);
        game.tick(1);
        assertFalse(musicFrom(game.player, since).get(3).playing());
    }

    /**
     * A nearby client plays the wearer's song as a streamed record at the wearer, fading
     * with distance, sought to the server's position; a resumed song goes on from where it stopped.
     */
    @Test
    void nearbyClientPlaysTheSongAtTheWearerSoughtToTheTimeline() throws IOException {
        Game game = new Game();
        ServerPlayer singer = game.other("Singer", 20.5, star(0, 100));
        game.tick(21);
        AbstractSoundInstance sound = (AbstractSoundInstance) game.mc.m_91106_().playing().get(0);
        assertEquals(new ResourceLocation("changed_pooltoy_tfs", "song1"), sound.getLocation());
        assertEquals(SoundSource.RECORDS, sound.getSource());
        assertEquals(20.5, sound.getX(), 1e-9);
        assertEquals(2.5, sound.getY(), 1e-9);
        assertEquals((70.9 - 20) / 66.9, sound.getVolume(), 1e-4);
        assertTrue(game.mc.m_91106_().streamOf(sound) != null, "streamed, as sounds.json says");

        // Stopped 101 ticks into the song, then resumed: it goes on from there (plus at most 0.1 s).
        game.tick(100);
        StarOfOrbitItem.setSong(singer.m_6844_(EquipmentSlot.HEAD), -1);
        game.tick(1);
        assertTrue(game.mc.m_91106_().playing().isEmpty());
        StarOfOrbitItem.setSong(singer.m_6844_(EquipmentSlot.HEAD), 0);
        game.tick(21);
        AbstractSoundInstance resumed = (AbstractSoundInstance) game.mc.m_91106_().playing().get(0);
        ByteBuffer frame = game.mc.m_91106_().streamOf(resumed).m_7118_(4).order(ByteOrder.LITTLE_ENDIAN);
        int index = (frame.getShort() & 0xFFFF) | (frame.getShort() << 16);
        assertTrue(index >= 101 * 100 && index <= 101 * 100 + 200, "starts 5.05 s in, frame " + index);
    }

    /** A star in Cosmetic Armor's head slot counts as worn, on either side. */
    @Test
    void cosmeticHeadSlotStarCountsAsWorn() {
        Game game = new Game();
        ItemStack star = star();
        CosArmorAPI.getCAStacks(game.player.m_20148_()).setStackInSlot(EquipmentSlot.HEAD.m_20749_(), star);
        game.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(StarOfOrbitHelmet.BROKEN_STAR.get()));
        withMod("cosmeticarmorreworked", () -> {
            assertSame(star, OrbitEquipment.getStar(game.player));
            assertTrue(OrbitEquipment.getStar(game.local).m_41619_(), "the client's cosmetic slot is its own");
        });
    }

    /** Drawing a player who wears the star asks for a glass block around the head; a bare head asks for none. */
    @Test
    void wornStarIsDrawnInAGlassDome() throws ReflectiveOperationException {
        Game game = new Game();
        List<Vector4f> glass = new ArrayList<>(); // the centres of the blocks drawn
        Field blocks = Minecraft.class.getDeclaredField("blockRenderer");
        blocks.setAccessible(true);
        blocks.set(game.mc, new BlockRenderDispatcher() {
            @Override
            public void m_110912_(BlockState state, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
                assertSame(Blocks.f_50058_, state.m_60734_());
                glass.add(pose.m_85850_().m_252922_().transform(new Vector4f(0.5F, 0.5F, 0.5F, 1.0F)));
            }
        });
        @SuppressWarnings("unchecked")
        var renderer = (LivingEntityRenderer<AbstractClientPlayer, ?>) (Object) game.mc.m_91290_().m_114382_(game.local);
        renderer.m_7392_(game.local, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertTrue(glass.isEmpty(), "a bare head");
        game.wear(star());
        renderer.m_7392_(game.local, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
        assertEquals(1, glass.size());
        ModelPart head = ((HumanoidModel<?>) renderer.m_7200_()).f_102808_;
        assertEquals(head.f_104201_ / 16.0F - 0.25F, glass.get(0).y, 1e-5);
    }

    /**
     * A collared player at night, hearing its own star sing song 1 in a
     * lyric window, is saved from death once.
     */
    @Test
    void songRescuesTheCollaredListenerOnce() {
        withMod("playercollars", () -> {
            Game game = collaredAtNight(1);
            game.tick(21 + 57 * 20);                      // the server's song reaches 57 s, the first lyric
            assertFalse(dies(game));
            assertEquals(1f, game.player.m_21223_());
            assertTrue(game.player.getEffect(MobEffects.f_19605_) != null);
            assertTrue(CollarFreedomData.get(game.server).has(game.player.m_20148_(), "collar_voice"));
            assertEquals(StarOfOrbitItem.STOPPED, StarOfOrbitItem.getSong(game.player.m_6844_(EquipmentSlot.HEAD)));

            StarOfOrbitItem.setSong(game.player.m_6844_(EquipmentSlot.HEAD), 1);
            game.tick(21 + 20);
            assertTrue(dies(game), "only once");
        });
    }

    /** The configured windows rule, and the song must be heard by the player's client. */
    @Test
    void lyricWindowsAndListeningDecideTheRescue() {
        OrbitRescueConfig.LYRIC_START_SECONDS.get(0).set(0.0);
        OrbitRescueConfig.LYRIC_END_SECONDS.get(0).set(5.0);
        try {
            withMod("playercollars", () -> {
                Game unheard = collaredAtNight(0);        // its client's star plays another song
                unheard.tick(21 + 20);
                assertTrue(dies(unheard));

                Game late = collaredAtNight(1);
                late.tick(21 + 6 * 20);                   // 6 s: after the configured window
                assertTrue(dies(late));

                Game heard = collaredAtNight(1);
                heard.tick(21 + 20);                      // 1 s: inside it
                assertFalse(dies(heard));
            });
        } finally {
            OrbitRescueConfig.LYRIC_START_SECONDS.get(0).set(57.0);
            OrbitRescueConfig.LYRIC_END_SECONDS.get(0).set(75.0);
        }
    }
}
