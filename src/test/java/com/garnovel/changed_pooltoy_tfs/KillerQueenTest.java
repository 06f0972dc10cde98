/*
 * Drives the Killer Queen boss and the player queen form against an in-process server. Each test
 * builds its own server and a 25 by 25 floor, spawns players and a queen, then advances time by
 * calling tickServer. Outcomes are read from five places: advancements, the boss bar (read by
 * reflection), packets logged by ModNetwork.CHANNEL, the chat messages each player received, and
 * static client-side state such as QueenBlockBombClient. The channel's delivery log keeps growing
 * across tests. Tests that check packets therefore record its size first and read only what was
 * delivered after that point.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.garnovel.changed_pooltoy_tfs.advancements.SecretsAdvancements;
import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.entity.TransfurVariants;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueen;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBlockBombClient;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenFakeItems;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.client.QueenFakeItemScreen;
import com.garnovel.changed_pooltoy_tfs.items.hidden.FakeQueenItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.client.QueenFakeItemVisuals;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.BombManager;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.SheerHeartAttack;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.killerqueenrenderer;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;
import com.garnovel.changed_pooltoy_tfs.items.hidden.GreatDaysProgress;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitHelmet;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.mojang.authlib.GameProfile;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Killer Queen boss: summoning, the summoner-locked fight, bombs, hearts, Bites the Dust and rewards. */
class KillerQueenTest {
    /**
     * One block instance, reused as the floor by world() and as the client-side block in the
     * block-bomb test.
     */
    private static final Block FLOOR = new Block(BlockBehaviour.Properties.m_284310_());

    @BeforeAll
    static void load() {
        // Runs once before any test builds a server. The tests then read registered entries such
        // as ModEntities, pooltoy_items and FMLLoader.RENDERERS.
        FMLLoader.load();
    }

    // ---- a small world ----

    private static ServerLevel world(MinecraftServer server) {
        ServerLevel level = server.m_129783_();
        // Covers x and z from -12 to 12 inclusive at y 63, so anything placed at y 64 inside that
        // square stands on it. Tests that place a player at (30, 30) put them outside the floor.
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) level.setBlock(new BlockPos(x, 63, z), FLOOR.m_49966_());
        return level;
    }

    private static ServerPlayer player(ServerLevel level, String name, double x, double z) {
        // Each player gets a random UUID, so tests compare UUIDs against the player's own rather
        // than against fixed values.
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level, new GameProfile(UUID.randomUUID(), name));
        player.m_6034_(x, 64, z);
        // The player must be added to the level to appear in its entity list, where all() and the
        // queen's targeting look.
        level.m_7967_(player);
        return player;
    }

    private static ServerPlayer sturdy(ServerPlayer player) {
        // The attribute base is set to 400 before the value, so the value is not held under the
        // previous limit. With 400 to spare, bomb, heart and combo damage can be measured as exact
        // differences without the player dying.
        player.m_21051_(Attributes.f_22276_).m_22100_(400);
        player.m_21153_(400);
        return player;
    }

    /**
     * Places her at the centre of the floor block at the origin. A non-null summoner is bound
     * before she is added, so she enters the world already bound. With null she stays unbound,
     * which the free-queen case relies on.
     */
    private static latex_killer_queen queen(ServerLevel level, ServerPlayer summoner) {
        latex_killer_queen queen = ModEntities.LATEX_KILLER_QUEEN.get().m_20615_(level);
        queen.m_6034_(0.5, 64, 0.5);
        if (summoner != null) queen.bindSpawnSummoner(summoner);
        level.m_7967_(queen);
        return queen;
    }

    private static DamageSource hitBy(ServerPlayer player) {
        // The player-attributed source used for every "the player hits" step. Tests treat it as
        // ordinary melee damage that she takes in full, e.g. 10 lowers her by exactly 10.
        return player.m_269291_().m_269333_(player);
    }

    private static void tick(MinecraftServer server, int ticks) {
        // One iteration is one server tick, so the counts in the tests (80, 1800, 100) are tick
        // counts.
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    private static boolean done(ServerPlayer player, String path) {
        // Looks up the advancement under the mod's namespace. assertNotNull reports an
        // unregistered path by name instead of letting it read as "not done".
        Advancement advancement = player.f_8924_.m_129889_().m_136041_(changed_pooltoy_tfs.modResource(path));
        assertNotNull(advancement, path);
        return player.m_8960_().m_135996_(advancement).m_8193_();
    }

    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the given class, not its superclasses. A null owner reads
        // a static field, as the DISPLAYS lookup does.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static BossEvent.BossBarColor barColor(latex_killer_queen queen) throws ReflectiveOperationException {
        Object bar = field(queen, latex_killer_queen.class, "bossEvent");
        // Scans BossEvent's declared fields for the first one of type BossBarColor, so the read
        // does not depend on that field's name. If none exists, the AssertionError below fails the
        // test.
        for (Field field : BossEvent.class.getDeclaredFields())
            if (field.getType() == BossEvent.BossBarColor.class) {
                field.setAccessible(true);
                return (BossEvent.BossBarColor) field.get(bar);
            }
        throw new AssertionError("no colour");
    }

    private static <T extends Entity> List<T> all(ServerLevel level, Class<T> type) {
        // Keeps the level's order. Tests call get(0) only after exactly one matching entity has
        // been spawned.
        return level.getEntityList().stream().filter(type::isInstance).map(type::cast).toList();
    }


    // ---- a player in a queen form ----

    private static TransfurVariantInstance<?> asQueen(ServerPlayer player) {
        // Sets transfurProgression to 1.0F directly. The instance is returned so callers can also
        // set selectedAbility.
        TransfurVariantInstance<?> form = ProcessTransfur.setPlayerTransfurVariant(player, TransfurVariants.POOLTOY_KILLER_QUEEN.get());
        form.transfurProgression = 1.0F;
        return form;
    }

    private static IAbstractChangedEntity self(ServerPlayer player) {
        // Rebuilt on every call from the current variant, so an ability check made after the form
        // is set to null sees the change.
        return IAbstractChangedEntity.forPlayerWithVariant(player, ProcessTransfur.getPlayerTransfurVariant(player));
    }

    private static <T> List<T> sent(Class<T> type, int from) {
        // Keeps only deliveries from index from onward, cast to the requested message type.
        // Callers take the log size just before acting, so packets from earlier steps or tests are
        // ignored.
        List<SimpleChannel.Delivery> all = ModNetwork.CHANNEL.delivered();
        return all.subList(from, all.size()).stream().map(SimpleChannel.Delivery::message)
                .filter(type::isInstance).map(type::cast).toList();
    }

    private static boolean shown(ServerPlayer player, String key) {
        // True if the key appears anywhere in any received message, including inside a message's
        // arguments.
        for (Component message : player.messages)
            if (mentions(message, key)) return true;
        return false;
    }

    /**
     * Recurses through args, so a key nested as an argument counts. The dialogue test relies on
     * this: intro.0 is found inside a queen_says message. Strings, numbers and null arguments are
     * not MutableComponents and yield false.
     */
    private static boolean mentions(Object message, String key) {
        if (!(message instanceof MutableComponent component)) return false;
        if (key.equals(component.key())) return true;
        if (component.args() != null) for (Object arg : component.args()) if (mentions(arg, key)) return true;
        return false;
    }

    /** This JVM's client, playing as the given server player. */
    private static Minecraft client(ServerPlayer player) {
        // The client level uses the same dimension key that the block-bomb packet carries. The
        // local player shares the server player's profile.
        Minecraft mc = new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, player.m_36316_());
        // Client-side handlers resolve the player through this supplier, so they act on the same
        // server player the test drives.
        SimpleChannel.setClientPlayer(() -> player);
        return mc;
    }

    // ---- The vial summons a queen bound to its user, who earns the secret ----

    @Test
    void vialSummonsABoundQueenAndAwardsTheSecret() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer player = player(level, "Summoner", 3, 3);
        ItemStack vial = new ItemStack(pooltoy_items.KILLER_QUEEN_VIAL.get(), 2);
        player.m_21008_(InteractionHand.MAIN_HAND, vial);

        // Uses the vial on the top face of the floor block at the origin, with the hit point at
        // (0.5, 64, 0.5), where the queen is then expected to stand.
        InteractionResult result = vial.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 64, 0.5), Direction.UP, new BlockPos(0, 63, 0), false)));
        assertEquals(InteractionResult.CONSUME, result);
        // The stack started with 2, so 1 left shows exactly one vial was spent.
        assertEquals(1, vial.m_41613_());
        latex_killer_queen queen = all(level, latex_killer_queen.class).get(0);
        assertEquals(player.m_20148_(), queen.getSummonerUUID());
        assertEquals(new Vec3(0.5, 64, 0.5), queen.m_20182_());

        assertFalse(done(player, "secrets/shes_a_killer_queen"));
        // The secret is not granted by the use itself; one tick has to pass before it counts as
        // done.
        server.tickServer();
        assertTrue(done(player, "secrets/shes_a_killer_queen"));

        // Clicking the side of a block at the world's floor leaves no ground under her: blocked, vial kept.
        assertEquals(InteractionResult.FAIL, vial.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(20, 70, 20), Direction.UP, new BlockPos(20, 70, 20), false))));
        // Still 1 after the refused use, and still one queen, so a failed summon spends nothing
        // and spawns nothing.
        assertEquals(1, vial.m_41613_());
        assertEquals(1, all(level, latex_killer_queen.class).size());
    }

    // ---- A queen from a spawn egg belongs to the player who used it ----

    @Test
    void spawnEggConfigurationBindsTheUser() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer player = player(level, "Egg", 3, 3);
        latex_killer_queen queen = ModEntities.LATEX_KILLER_QUEEN.get().m_20615_(level);
        // Applies the spawn-egg configuration with an empty stack and this player as user, without
        // adding the queen to the level; the binding comes from that configuration step alone.
        EntityType.appendDefaultStackConfig(entity -> { }, level, ItemStack.f_41583_, player).accept(queen);
        assertEquals(player.m_20148_(), queen.getSummonerUUID());
    }

    // ---- Only the summoner fights her; gun damage is refused ----

    @Test
    void onlyTheSummonerCanHurtOrBeTargeted() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer owner = player(level, "Owner", 3, 0);
        ServerPlayer other = player(level, "Other", -3, 0);
        latex_killer_queen queen = queen(level, owner);
        // Her health before any hit, used to show a refused hit changes nothing and an accepted
        // one of 10 lowers her by exactly 10.
        float full = queen.m_21223_();

        assertFalse(queen.m_6469_(hitBy(other), 10));
        assertEquals(full, queen.m_21223_());
        // Asking her to target the non-summoner still leaves the summoner as her target.
        queen.m_6710_(other);
        assertEquals(owner, queen.m_5448_());

        // A gun mod's bullet, by its message id, is refused even from the summoner.
        DamageSource bullet = new DamageSource(new Holder.Reference<>(null, new DamageType("tacz.bullet", 0.1F)), owner);
        assertFalse(queen.m_6469_(bullet, 10));
        assertTrue(queen.m_6469_(hitBy(owner), 10));
        assertEquals(full - 10, queen.m_21223_());

        // A queen with nobody bound takes the first player who hurts her as summoner.
        latex_killer_queen free = queen(level, null);
        // A non-player source from her own damage sources is refused and does not bind anyone.
        assertFalse(free.m_6469_(free.m_269291_().m_269425_(), 5));
        // The first player hit on an unbound queen is accepted and makes that player her summoner.
        assertTrue(free.m_6469_(hitBy(other), 5));
        assertEquals(other.m_20148_(), free.getSummonerUUID());
    }

    // ---- Lethal hits advance the phase, heal her and recolour the bar, which the players near see ----

    @Test
    void lethalHitsAdvanceThePhases() throws ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer owner = sturdy(player(level, "Owner", 3, 0));
        latex_killer_queen queen = queen(level, owner);
        // Phase 1 starts with a pink bar and 8.0 in the attribute read below; phase 2 reads 10.0.
        assertEquals(BossEvent.BossBarColor.PINK, barColor(queen));
        assertEquals(8.0, queen.m_21133_(Attributes.f_22281_));

        // 1000 is far above her health, so a killing blow in phase 1 instead moves her to phase 2
        // at full health.
        queen.m_6469_(hitBy(owner), 1000);
        assertEquals(2, queen.getPhase());
        assertEquals(queen.m_21233_(), queen.m_21223_());
        assertEquals(BossEvent.BossBarColor.YELLOW, barColor(queen));
        assertEquals(10.0, queen.m_21133_(Attributes.f_22281_));

        queen.m_6469_(hitBy(owner), 1000);
        assertEquals(3, queen.getPhase());
        assertEquals(BossEvent.BossBarColor.RED, barColor(queen));
        // Phase 3 starts the Bites the Dust countdown at 1800 ticks, and she is still alive after
        // the second lethal hit.
        assertEquals(1800, queen.getBitesTheDustTicks());
        assertTrue(queen.m_6084_());

        // Players in her level see her bar; one who goes leaves it.
        ServerPlayer near = player(level, "Near", 5, 0);
        ServerBossEvent bar = (ServerBossEvent) field(queen, latex_killer_queen.class, "bossEvent");
        assertTrue(bar.m_8324_().containsAll(List.of(owner, near)));
        near.m_146870_();
        // Leaving the bar happens on a tick, not when the player is removed.
        tick(server, 1);
        assertFalse(bar.m_8324_().contains(near));
    }

    // ---- A three-hit combo marks the target; the bomb goes off 80 ticks later ----

    @Test
    void comboMarksAndTheBombExplodes() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        // Two blocks from the queen on the x axis, on the floor.
        ServerPlayer owner = sturdy(player(level, "Owner", 2.5, 0.5));
        latex_killer_queen queen = queen(level, owner);

        int ticks = 0;
        while (!BombManager.isMarked(owner) && ticks++ < 400) server.tickServer();
        assertTrue(BombManager.isMarked(owner), "marked after the third hit");
        // 8 + 8 + (8 + 2)
        assertEquals(400 - 26, owner.m_21223_(), 0.01);

        float before = owner.m_21223_();
        // Exactly 80 ticks after marking, the bomb has gone off once, the mark is gone and the
        // queen holds no active bomb.
        tick(server, 80);
        assertFalse(BombManager.isMarked(owner));
        assertEquals(before - BombManager.FIRST_BOMB_DAMAGE, owner.m_21223_(), 0.01);
        assertFalse(BombManager.hasActiveBombFrom(queen));

        // No longer frozen: she swings again.
        float after = owner.m_21223_();
        // Any further health loss in the next 60 ticks shows her melee resumed after the bomb.
        tick(server, 60);
        assertTrue(owner.m_21223_() < after);
    }

    // ---- In phase 2 she sends a Sheer Heart Attack that hunts and blows up on her summoner ----

    @Test
    void phaseTwoSendsAHeartThatExplodes() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        // Eight blocks from the queen on the x axis.
        ServerPlayer owner = sturdy(player(level, "Owner", 8.5, 0.5));
        latex_killer_queen queen = queen(level, owner);
        // One lethal hit puts her in phase 2, the phase that sends hearts.
        queen.m_6469_(hitBy(owner), 1000);

        int ticks = 0;
        while (all(level, SheerHeartAttack.class).isEmpty() && ticks++ < 200) server.tickServer();
        assertTrue(ticks > 60, "not before the 60-tick heart cooldown after the 40-tick recovery");
        List<SheerHeartAttack> hearts = all(level, SheerHeartAttack.class);
        assertEquals(1, hearts.size());
        SheerHeartAttack heart = hearts.get(0);
        assertEquals(queen, heart.getOwner());
        assertEquals(owner, heart.getTarget());

        // Standing next to it, the summoner is caught by the blast: 24 at the centre down to 12 at 3 blocks.
        heart.m_6034_(owner.m_20185_() + 1, 64, owner.m_20189_());
        float before = owner.m_21223_();
        tick(server, 25);
        assertTrue(heart.m_213877_());
        float lost = before - owner.m_21223_();
        // The bounds are the blast's range from 24 at the centre down to 12 at 3 blocks; at 1
        // block the loss must fall between them.
        assertTrue(lost >= 12 && lost <= 24, "heart damage " + lost);

        // Hit points of its own: two hits of 7 destroy it without a blast.
        SheerHeartAttack other = new SheerHeartAttack(ModEntities.SHEER_HEART_ATTACK.get(), level);
        other.setOwner(queen);
        level.m_7967_(other);
        // The first hit of 7 is accepted but leaves it in the world; the second removes it, with
        // no blast on anyone.
        assertTrue(other.m_6469_(hitBy(owner), 7));
        assertFalse(other.m_213877_());
        other.m_6469_(hitBy(owner), 7);
        assertTrue(other.m_213877_());
    }

    // ---- At the end of the countdown the enrolled summoner bites the dust; she returns to phase 1 ----

    @Test
    void bitesTheDustKillsTheCombatantsAndResets() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        // Placed at (30, 30), off the floor and 30 blocks from her on each axis.
        ServerPlayer owner = sturdy(player(level, "Owner", 30, 30));
        latex_killer_queen queen = queen(level, owner);
        queen.m_6469_(hitBy(owner), 1000);
        queen.m_6469_(hitBy(owner), 1000);
        assertEquals(3, queen.getPhase());

        // 1800 matches the countdown start checked in the phase test, so the detonation happens
        // within exactly these ticks.
        tick(server, 1800);
        assertFalse(owner.m_6084_(), "the summoner was detonated");
        assertEquals(1, queen.getPhase());
        // After the reset she is back in phase 1 at full health, with the countdown cleared to 0.
        assertEquals(queen.m_21233_(), queen.m_21223_());
        assertEquals(0, queen.getBitesTheDustTicks());
        assertTrue(shown(owner, "message.changed_pooltoy_tfs.queen_bites_reset"), "the bar's viewers are told");
    }

    // ---- Defeat in phase 3 unlocks Great Days and drops the disc and the coin ----

    @Test
    void defeatInPhaseThreeRewardsTheKiller() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer owner = sturdy(player(level, "Owner", 30, 30));
        latex_killer_queen queen = queen(level, owner);
        // The first two 1000-point hits advance the phases; the third, in phase 3, kills her.
        for (int i = 0; i < 3; i++) queen.m_6469_(hitBy(owner), 1000);

        assertFalse(queen.m_6084_());
        assertTrue(GreatDaysProgress.unlocked(owner));
        // Collects the stacks of every item entity in the level, where both rewards must appear as
        // drops.
        List<ItemStack> drops = all(level, ItemEntity.class).stream().map(ItemEntity::m_32055_).toList();
        assertTrue(drops.stream().anyMatch(stack -> stack.m_150930_(StarOfOrbitHelmet.GREAT_DAYS_DISC.get())));
        assertTrue(drops.stream().anyMatch(stack -> stack.m_150930_(pooltoy_items.EXPLODING_COIN.get())));
    }

    // ---- Phase, summoner, heart, countdown and roster survive a save and load ----

    @Test
    void saveAndLoadKeepsTheFight() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer owner = sturdy(player(level, "Owner", 30, 30));
        latex_killer_queen queen = queen(level, owner);
        queen.m_6469_(hitBy(owner), 1000);
        queen.m_6469_(hitBy(owner), 1000);
        // 20 ticks in phase 3 so the countdown has run and the summoner appears in the roster.
        tick(server, 20);

        CompoundTag tag = new CompoundTag();
        queen.m_7380_(tag);
        assertEquals(3, tag.m_128451_("QueenPhase"));
        assertEquals(owner.m_20148_(), tag.m_128342_("QueenSummoner"));
        // 10 is the NBT compound tag type, so each roster entry is a compound with a "Player"
        // UUID.
        ListTag roster = tag.m_128437_("QueenBitesTheDustCombatants", 10);
        assertEquals(owner.m_20148_(), roster.m_128728_(0).m_128342_("Player"));

        latex_killer_queen loaded = ModEntities.LATEX_KILLER_QUEEN.get().m_20615_(level);
        loaded.m_7378_(tag);
        assertEquals(3, loaded.getPhase());
        assertEquals(owner.m_20148_(), loaded.getSummonerUUID());
        // The loaded copy's countdown equals the live queen's at the moment of saving.
        assertEquals(queen.getBitesTheDustTicks(), loaded.getBitesTheDustTicks());

        // An old save (no balance version) at 200 of 450 health lands in phase 2 with a third of its health.
        CompoundTag old = new CompoundTag();
        latex_killer_queen legacy = ModEntities.LATEX_KILLER_QUEEN.get().m_20615_(level);
        legacy.m_21153_(200);
        legacy.m_7378_(old);
        assertEquals(2, legacy.getPhase());
        // With health set to 200 before loading, the result is 150, a third of 450, within a
        // tolerance of 0.5.
        assertEquals(150, legacy.m_21223_(), 0.5);
    }

    // ---- The boss is never popped ----

    @Test
    void theBossIsProtectedFromPops() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer owner = player(level, "Owner", 3, 0);
        latex_killer_queen queen = queen(level, owner);
        assertTrue(QueenBossProtection.isProtected(queen));
        // The pop damage type is resolved from the level's damage-type registry by the
        // PooltoyDamageTypes.POP key.
        DamageSource pop = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(PooltoyDamageTypes.POP), owner);
        assertFalse(queen.m_6469_(pop, 50));
        // The protection check is false for the player summoner, so it does not cover every entity
        // in the fight.
        assertFalse(QueenBossProtection.isProtected(owner));
    }

    // ---- The queen's renderer bakes its model from the registered layer ----

    @Test
    void rendererBakesTheQueenModel() {
        EntityRendererProvider.Context context = EntityRenderDispatcher.bake();
        @SuppressWarnings("unchecked")
        EntityRendererProvider<latex_killer_queen> provider = (EntityRendererProvider<latex_killer_queen>) FMLLoader.RENDERERS.get(ModEntities.LATEX_KILLER_QUEEN.get());
        assertTrue(provider.create(context) instanceof killerqueenrenderer);
        // The heart's and the pooltoy queen form's renderers are only checked to build, not for
        // their class.
        assertNotNull(FMLLoader.RENDERERS.get(ModEntities.SHEER_HEART_ATTACK.get()).create(context));
        assertNotNull(FMLLoader.RENDERERS.get(ModEntities.POOLTOY_KILLER_QUEEN.get()).create(context));
    }

    // ---- A queen player sends a heart at whom she looks; one at a time ----

    @Test
    void playerHeartAbilityAimsAHeart() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer queen = sturdy(player(level, "Queen", 0.5, 0.5));
        // Eight blocks from the queen on the z axis, the only other entity she can aim at.
        ServerPlayer victim = sturdy(player(level, "Victim", 0.5, 8.5));
        asQueen(queen);
        var heart = ModAbilities.SHEER_HEART_ATTACK.get();
        assertTrue(heart.canUse(self(queen)));
        heart.startUsing(self(queen));

        SheerHeartAttack sent = all(level, SheerHeartAttack.class).get(0);
        assertEquals(queen, sent.getOwner());
        assertEquals(victim, sent.getTarget());
        // The heart's UUID is kept in the queen player's persistent data under "QueenHeart", which
        // links her to the heart she has out.
        assertEquals(sent.m_20148_(), queen.getPersistentData().m_128342_("QueenHeart"));
        // The cooldown is stored as an absolute game time, 400 ticks after now.
        assertEquals(level.m_46467_() + 400, queen.getPersistentData().m_128454_("QueenHeartReady"));
        assertFalse(heart.canUse(self(queen)), "one heart at a time");

        // Out of the queen form, the power is gone.
        ProcessTransfur.setPlayerTransfurVariant(queen, null);
        // Clears the cooldown and removes the heart, so the only reason left for the refusal below
        // is the missing form.
        queen.getPersistentData().m_128473_("QueenHeartReady");
        sent.m_146870_();
        assertFalse(heart.canUse(self(queen)));
    }

    // ---- A queen player's melee hit remembers the victim; the bomb ability marks and blows them up ----

    @Test
    void playerBombAbilityMarksTheLastStruck() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer queen = sturdy(player(level, "Queen", 0.5, 0.5));
        ServerPlayer victim = sturdy(player(level, "Victim", 2.5, 0.5));
        asQueen(queen);
        var bomb = ModAbilities.QUEEN_BOMB.get();
        // With nobody struck yet there is no "QueenLastStrike" entry, so the bomb cannot be used.
        assertFalse(bomb.canUse(self(queen)), "nobody struck yet");

        // Any player-sourced hit from the queen player records the victim's UUID under
        // "QueenLastStrike".
        victim.m_6469_(hitBy(queen), 2);
        assertEquals(victim.m_20148_(), queen.getPersistentData().m_128342_("QueenLastStrike"));
        assertTrue(bomb.canUse(self(queen)));
        bomb.startUsing(self(queen));
        assertTrue(BombManager.isMarked(victim));
        assertTrue(shown(victim, "message.changed_pooltoy_tfs.queen_player_bomb_warning"));
        // The bomb's cooldown is 240 ticks, stored as an absolute game time.
        assertEquals(level.m_46467_() + 240, queen.getPersistentData().m_128454_("QueenBombReady"));

        float before = victim.m_21223_();
        tick(server, 80);
        assertEquals(before - BombManager.FIRST_BOMB_DAMAGE, victim.m_21223_(), 0.01);
        // After the bomb goes off, the remembered strike is used up and cannot be bombed again.
        assertFalse(bomb.canUse(self(queen)), "the strike is spent");

        // A bomb whose owner has gone more than 12 blocks away fizzles.
        victim.m_6469_(hitBy(queen), 2);
        // Removes the cooldown key so the second use is not refused for time alone.
        queen.getPersistentData().m_128473_("QueenBombReady");
        bomb.startUsing(self(queen));
        // Moves the queen player to z 20.5, 20 blocks from the victim at z 0.5, beyond the
        // 12-block limit.
        queen.m_6034_(0.5, 64, 20.5);
        before = victim.m_21223_();
        tick(server, 80);
        assertFalse(BombManager.isMarked(victim));
        assertEquals(before, victim.m_21223_());
    }

    // ---- An empty hand marks a block; the owner's client outlines it; the ability detonates it ----

    @Test
    void blockBombMarksOutlinesAndDetonates() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer queen = sturdy(player(level, "Queen", 0.5, 0.5));
        ServerPlayer victim = sturdy(player(level, "Victim", 2.5, 0.5));
        TransfurVariantInstance<?> form = asQueen(queen);
        // The block mark is made only while the bomb ability is the selected one.
        form.selectedAbility = ModAbilities.QUEEN_BOMB.get();
        Minecraft mc = client(queen);
        BlockPos block = new BlockPos(2, 63, 0);
        // The same block is set in the client level so the owner's client has something to
        // outline.
        mc.f_91073_.setBlock(block, FLOOR.m_49966_());
        int mark = ModNetwork.CHANNEL.delivered().size();

        // Right-click on the block's top face, with the hit point at the block's centre.
        PlayerInteractEvent.RightClickBlock click = new PlayerInteractEvent.RightClickBlock(queen, InteractionHand.MAIN_HAND, block,
                new BlockHitResult(Vec3.m_82512_(block), Direction.UP, block, false));
        MinecraftForge.EVENT_BUS.post(click);
        // The event is cancelled with SUCCESS, so the click is consumed as a mark rather than used
        // normally.
        assertTrue(click.isCanceled());
        assertEquals(InteractionResult.SUCCESS, click.getCancellationResult());
        // Exactly one packet went out after the mark index, carrying the dimension, the block and
        // true for "marked". The client then reports the same block as marked.
        assertEquals(List.of(new ModNetwork.QueenBlockBombPacket(Level.f_46428_.m_135782_(), block, true)),
                sent(ModNetwork.QueenBlockBombPacket.class, mark));
        assertEquals(block, QueenBlockBombClient.markedPosition());
        // The outline pass runs over the marked block.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES, new PoseStack(), 0F, new Camera()));

        float before = victim.m_21223_();
        // The victim stands on the marked block at (2, 63, 0), so the block's blast reaches them.
        // The client mark is cleared afterwards.
        ModAbilities.QUEEN_BOMB.get().startUsing(self(queen));
        assertTrue(victim.m_21223_() < before, "the blast reached the victim");
        assertNull(QueenBlockBombClient.markedPosition());

        // A mark is dropped on the next server tick once its owner is no longer a queen.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(queen, block, Direction.UP));
        assertEquals(block, QueenBlockBombClient.markedPosition());
        ProcessTransfur.setPlayerTransfurVariant(queen, null);
        server.tickServer();
        assertNull(QueenBlockBombClient.markedPosition());

        // Breaking a marked block drops it as well; a held item never marks.
        asQueen(queen).selectedAbility = ModAbilities.QUEEN_BOMB.get();
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(queen, block, Direction.UP));
        // A break event on the marked block, with the victim as the breaker, also clears the mark.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, block, level.m_8055_(block), victim));
        assertNull(QueenBlockBombClient.markedPosition());
        // With an item in the main hand, the left click leaves the position unmarked.
        queen.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(pooltoy_items.EXPLODING_COIN.get()));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(queen, block, Direction.UP));
        assertNull(QueenBlockBombClient.markedPosition());
    }

    // ---- The screen creates a disguised trap; a foreign pickup blows up on the picker ----

    @Test
    void fakeItemIsCreatedThroughTheScreenAndTrapsAPicker() throws ReflectiveOperationException {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer queen = sturdy(player(level, "Queen", 0.5, 0.5));
        ServerPlayer picker = sturdy(player(level, "Picker", 4.5, 0.5));
        asQueen(queen);
        Minecraft mc = client(queen);

        // The ability opens QueenFakeItemScreen on this JVM's client, read back from the client's
        // current screen.
        ModAbilities.CREATE_FAKE_ITEM.get().startUsing(self(queen));
        QueenFakeItemScreen screen = (QueenFakeItemScreen) mc.f_91080_;
        // 257 is GLFW's Enter key code. The chosen trap lands in inventory slot 0.
        assertTrue(screen.m_7933_(257, 0, 0), "Enter takes the first match");
        ItemStack fake = queen.m_150109_().m_8020_(0);
        assertTrue(fake.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get()));
        assertEquals(queen.m_20148_(), FakeQueenItem.owner(fake));
        ResourceLocation disguise = FakeQueenItem.disguise(fake);
        assertNotNull(disguise);
        // The disguise must be some other item, not the trap's own registry id.
        assertFalse(disguise.equals(changed_pooltoy_tfs.modResource("queen_fake_item")));
        // The trap's display name matches the default stack of the disguise item.
        assertEquals(ForgeRegistries.ITEMS.getValue(disguise).m_7968_().m_41786_().getString(),
                fake.m_41786_().getString());
        assertFalse(QueenFakeItems.canOpen(queen), "100 ticks of cooldown");

        // [client] The trap is drawn as its disguise: its renderer hands the disguised stack to the item renderer.
        List<IClientItemExtensions> extensions = new ArrayList<>();
        // Collects the client extensions the item registers. The first one's custom renderer is
        // then called in the GUI context.
        fake.m_41720_().initializeClient(extensions::add);
        Map<?, ?> displays = (Map<?, ?>) field(null, QueenFakeItemVisuals.class, "DISPLAYS");
        extensions.get(0).getCustomRenderer().m_108829_(fake, ItemDisplayContext.GUI, new PoseStack(), null, 0, 0);
        // Rendering records the trap stack in the static DISPLAYS map, and displayStack returns a
        // stack of the disguise item.
        assertTrue(displays.containsKey(fake));
        assertTrue(QueenFakeItemVisuals.displayStack(fake).m_150930_(ForgeRegistries.ITEMS.getValue(disguise)));

        // Dropped and picked up by someone else: it explodes on the picker and is gone.
        queen.m_150109_().m_6836_(0, ItemStack.f_41583_);
        ItemEntity dropped = queen.m_36176_(fake, false);
        assertTrue(QueenFakeItems.hasDropped(queen));
        float before = picker.m_21223_();
        EntityItemPickupEvent pickup = new EntityItemPickupEvent(picker, dropped);
        MinecraftForge.EVENT_BUS.post(pickup);
        // The pickup is cancelled, the item entity removed and the picker hurt by exactly
        // FIRST_BOMB_DAMAGE, the same as a bomb.
        assertTrue(pickup.isCanceled());
        assertTrue(dropped.m_213877_());
        assertEquals(before - BombManager.FIRST_BOMB_DAMAGE, picker.m_21223_(), 0.01);

        // A stale token is refused; a stack carried by anyone but its owner dissolves.
        QueenFakeItems.choose(queen, UUID.randomUUID(), new ResourceLocation("minecraft", "stick"));
        assertTrue(queen.m_150109_().m_8020_(0).m_41619_());
        ItemStack stolen = FakeQueenItem.create(queen.m_20148_(), UUID.randomUUID(), new ResourceLocation("minecraft", "stick"));
        // Ticks the stack as if it were carried by the picker, who is not its owner; the stack
        // becomes empty.
        stolen.m_41720_().m_6883_(stolen, level, picker, 0, false);
        assertTrue(stolen.m_41619_());

        // Air picked as the disguise is refused with a message; no trap is made and no cooldown charged.
        tick(server, 100);
        int mark = ModNetwork.CHANNEL.delivered().size();
        QueenFakeItems.open(queen);
        // open sends an OpenFakeItemPacket whose token must come back with the choice; the test
        // echoes it as the client would.
        UUID token = sent(ModNetwork.OpenFakeItemPacket.class, mark).get(0).token();
        QueenFakeItems.choose(queen, token, new ResourceLocation("minecraft", "air"));
        assertTrue(shown(queen, "message.changed_pooltoy_tfs.queen_fake_item_unavailable"));
        assertTrue(QueenFakeItems.canOpen(queen));
    }

    // ---- Stalled away from her summoner, she teleports behind them ----

    @Test
    void stalledQueenTeleportsBehindTheSummoner() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        ServerPlayer owner = sturdy(player(level, "Owner", 0.5, 10.5));
        latex_killer_queen queen = queen(level, owner);
        // Moved to z -10.5, 21 blocks from the owner at z 10.5.
        queen.m_6034_(0.5, 64, -10.5);

        tick(server, 62);
        // Comparing squared distance with 4 * 4 means she arrived within 4 blocks. She is in
        // recovery after the teleport.
        assertTrue(queen.m_20280_(owner) < 4 * 4, "teleported next to the summoner");
        assertTrue(queen.recovering());
        queen.m_6034_(0.5, 64, -10.5);
        // 100 ticks after the first teleport, far apart again, she does not teleport a second
        // time.
        tick(server, 100);
        assertEquals(new Vec3(0.5, 64, -10.5), queen.m_20182_(), "200-tick cooldown");
    }

    // ---- She talks to her summoner and plays her music to players nearby ----

    @Test
    void dialogueAndMusicFollowTheFight() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        // Six blocks from her on the x axis, inside the floor.
        ServerPlayer owner = sturdy(player(level, "Owner", 6.5, 0.5));
        latex_killer_queen queen = queen(level, owner);
        int mark = ModNetwork.CHANNEL.delivered().size();

        tick(server, 20);
        assertTrue(shown(owner, "dialogue.changed_pooltoy_tfs.queen.intro.0"));
        // The intro line arrives wrapped in a queen_says message, which must be styled light
        // purple.
        Component said = owner.messages.stream().filter(m -> mentions(m, "message.changed_pooltoy_tfs.queen_says")).findFirst().orElseThrow();
        assertTrue(((MutableComponent) said).formats().contains(net.minecraft.ChatFormatting.LIGHT_PURPLE));
        List<ModNetwork.OrbitMusicPacket> music = sent(ModNetwork.OrbitMusicPacket.class, mark);
        // The music packet names song 3 as playing, with her entity id as its source.
        assertTrue(music.stream().anyMatch(p -> p.song() == 3 && p.playing() && p.sourceEntityId() == queen.m_19879_()));

        queen.m_6469_(hitBy(owner), 1000);
        assertTrue(shown(owner, "dialogue.changed_pooltoy_tfs.queen.phase_2"));

        // The summoner dies: the fight ends and the music stops.
        mark = ModNetwork.CHANNEL.delivered().size();
        // A 10000-point hit from the owner's own damage sources kills the summoner.
        owner.m_6469_(owner.m_269291_().m_269425_(), 10000);
        tick(server, 2);
        // Within 2 ticks a music packet with song -1 is sent.
        assertTrue(sent(ModNetwork.OrbitMusicPacket.class, mark).stream().anyMatch(p -> p.song() == -1));
    }

    // ---- The pooltoy queen forms, their colours, and the essence and pool-life secrets ----

    @Test
    void queenFormsColoursAndSecrets() {
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = world(server);
        for (String id : List.of("latex_killer_queen", "pooltoy_killer_queen", "pooltoy_killer_queen_boss"))
            assertEquals(0xCF8DBB, ChangedEntities.getEntityColor(changed_pooltoy_tfs.modResource(id)).getFirst(), id);
        assertTrue(ChangedRegistry.TRANSFUR_VARIANT.get().containsKey(changed_pooltoy_tfs.modResource("pooltoy_killer_queen")));
        PooltoyKillerQueen form = ModEntities.POOLTOY_KILLER_QUEEN.get().m_20615_(level);
        // The pooltoy queen entity is built with TransfurMode.NONE and is not flagged as the boss.
        assertEquals(TransfurMode.NONE, form.getTransfurMode());
        assertFalse(form.isQueenBoss());

        ServerPlayer player = player(level, "Fan", 3, 3);
        player.m_150109_().m_36054_(new ItemStack(pooltoy_items.ESSENCE_OF_KILLER_QUEEN.get()));
        // reconcile checks the player's current inventory, so holding the essence grants its
        // secret at once. The pool-life secret still needs the form.
        SecretsAdvancements.reconcile(player);
        assertTrue(done(player, "secrets/essence_of_a_killer"));
        assertFalse(done(player, "secrets/a_life_at_the_pool"));
        asQueen(player);
        // The pool-life secret is granted only after ticks pass in the queen form.
        tick(server, 20);
        assertTrue(done(player, "secrets/a_life_at_the_pool"));
        // The pooltoy queen is a pooltoy: she deflates (1 every 15 ticks).
        ((InflatableEntity) player).changed_pooltoy$setInflation(3);
        ModAbilities.DEFLATE.get().startUsing(self(player));
        // Starting at 3, one deflate step after 15 ticks leaves 2.
        tick(server, 15);
        assertEquals(2, ((InflatableEntity) player).changed_pooltoy$getInflation());
    }
}
