/*
 * Checks the pooltoy forms against a loaded game: the registered roster and sizes, spawn
 * attributes, the built variants and conversions, colours and gender pairs, body behaviour,
 * renderers and layers, accessory slots, the pooltoy check, pooltoy chat and the translator.
 * FMLLoader.load runs once for the class, and every test then reads the registries, renderer
 * tables and reload listeners it fills. Each test gets its own server and level through the
 * instance fields, and the helpers below build players, look up registry ids and create and draw
 * renderers. Several tests watch the game from outside, through PoseStack and MultiBufferSource
 * subclasses that record calls or through reflection into private fields.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPartialLayer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.PooltoyLizardShellTexture;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.AddonForms;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.BaseForms;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.LegacyForms;
import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.ability.SimpleAbility;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexPartialLayer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.tfanimations.TransfurAnimator;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.GenderedPair;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedEntityRenderers;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.ltxprogrammer.changed.entity.AccessoryEntities;
import net.ltxprogrammer.changed.data.AccessorySlotType;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import net.ltxprogrammer.changed.client.renderer.LatexSharkRenderer;
import net.ltxprogrammer.changed.client.renderer.layers.LatexHumanoidArmorLayer;
import net.ltxprogrammer.changed.client.renderer.model.armor.ArmorLatexMaleCatModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.EquipmentSlot;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The pooltoy forms: roster, attributes, variants, conversions, colours, behaviour, renderers, the pooltoy test and chat. */
class PooltoyFormsTest {
    /**
     * JUnit 5 makes a new instance of the class for each test method by default, so each test
     * starts with a fresh server and level. Changes such as the game rule switched off in the chat
     * test do not reach other tests.
     */
    private final MinecraftServer server = new MinecraftServer();
    /**
     * Every entity and player in the tests is created in this level, so spawned forms and players
     * added by player() share one world within a test.
     */
    private final ServerLevel level = new ServerLevel(server, Level.f_46428_);

    @BeforeAll
    static void start() {
        // Static because @BeforeAll needs a static method under the default per-method lifecycle.
        // Everything the tests read from FMLLoader and the registries is filled by this call, so
        // it must run before any test.
        FMLLoader.load();
    }

    /**
     * Builds a player with a random UUID, so reusing a name such as "Toy" across tests or calls
     * gives distinct players. The connection is attached before the player joins the level and the
     * server's list. With a null form the player stays untransfurred, which the tests use as the
     * plain human case.
     */
    private ServerPlayer player(String name, TransfurVariant<?> form) {
        ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), name));
        player.f_8906_ = new ServerGamePacketListenerImpl(player);
        level.m_7967_(player);
        server.m_6846_().add(player);
        if (form != null) ProcessTransfur.setPlayerTransfurVariant(player, form);
        return player;
    }

    /**
     * Gives a type's registry id. The tests use it for namespace checks and as the label in
     * assertion messages.
     */
    private static ResourceLocation key(EntityType<?> type) {
        return ForgeRegistries.ENTITY_TYPES.getKey(type);
    }

    /**
     * Creates a fresh renderer on each call from a new EntityModelSet context, so renderers built
     * in one test share no model state. A type with no provider in the map makes get return null,
     * and the create call then throws.
     */
    private static EntityRenderer<?> renderer(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityType<?> type) {
        return providers.get(type).create(new EntityRendererProvider.Context(new EntityModelSet()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void draw(EntityRenderer renderer, LivingEntity entity, PoseStack pose, MultiBufferSource buffers) {
        renderer.m_7392_(entity, 0.0F, 0.0F, pose, buffers, 0);
    }

    // 31 bound legacy forms, 55 base forms and, with Changed Addon loaded, 62 addon forms, each ×1.3 its source.
    @Test
    void rosterRegistersEveryFormScaledFromItsSource() {
        // The counts below include the 62 addon forms, so the test needs Changed Addon loaded and
        // fails here first without it.
        assertTrue(ModList.get().isLoaded("changed_addon"));
        assertEquals(31, ExpandedPooltoys.REMADE.size());
        // ENTRIES holds the 55 base forms and then the 62 addon forms, 117 in all, and the index
        // checks further down rely on that order.
        assertEquals(55 + 62, ExpandedPooltoys.ENTRIES.size());
        // For every entry, the mod-namespaced id must resolve to the very same entity type and
        // transfur variant objects, not just equal ones.
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries()) {
            ResourceLocation id = changed_pooltoy_tfs.modResource(entry.name());
            assertSame(entry.type().get(), ForgeRegistries.ENTITY_TYPES.getValue(id), entry.name());
            assertSame(entry.variant().get(), ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id), entry.name());
        }
        for (int i = 0; i < ExpandedPooltoys.ENTRIES.size(); i++) {
            ExpandedPooltoys.Entry<?> entry = ExpandedPooltoys.ENTRIES.get(i);
            // Each entry's standing dimensions must be its source's times 1.3. For example, a
            // source 0.6 wide gives a form 0.78 wide, within 1e-5.
            EntityDimensions source = entry.originalType().get().m_20680_(), form = entry.type().get().m_20680_();
            assertEquals(source.f_20377_ * 1.3F, form.f_20377_, 1e-5, entry.name());
            assertEquals(source.f_20378_ * 1.3F, form.f_20378_, 1e-5, entry.name());
            // The plain case: only AddonForms names Changed Addon forms, so without it 31 + 55 forms stand alone.
            assertEquals(i < 55 ? "changed" : "changed_addon", key(entry.originalType().get()).m_135827_(), entry.name());
        }
        // These pin the order: the feral shark opens ENTRIES, the snow-leopard partial falls in
        // the addon range 55 to 116, and the dark dragon opens REMADE.
        assertSame(BaseForms.FERAL_SHARK, ExpandedPooltoys.ENTRIES.get(0));
        assertTrue(ExpandedPooltoys.ENTRIES.subList(55, 117).contains(AddonForms.SNOW_LEOPARD_PARTIAL));
        assertSame(LegacyForms.DARK_DRAGON, ExpandedPooltoys.REMADE.get(0));
    }

    // Every form spawns with its registered attributes; setAttributes gives 2/3 of the source's health.
    @Test
    void everyFormSpawnsWithTwoThirdsOfItsSourceHealth() {
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries()) {
            // Every entry from allEntries needs registered attributes and must spawn as a
            // ChangedEntity with TransfurMode.NONE.
            assertTrue(FMLLoader.ATTRIBUTES.containsKey(entry.type().get()), entry.name());
            ChangedEntity form = (ChangedEntity) entry.type().get().m_20615_(level);
            assertNotNull(form, entry.name());
            assertEquals(TransfurMode.NONE, form.getTransfurMode(), entry.name());
            // The health and speed checks apply only to entries in ENTRIES; other entries stop
            // after the spawn and mode checks.
            if (!ExpandedPooltoys.ENTRIES.contains(entry)) continue;
            // Reads the source's base value for f_22276_ from a fresh AttributeMap of the entry's
            // attributes supplier.
            double source = new AttributeMap(entry.attributes().get()).m_22146_(Attributes.f_22276_).m_22115_();
            // The expected value is two thirds of the source, rounded and never below 1. A source
            // of 20 gives round(13.33) = 13, and a source of 1 gives round(0.67) = 1. The next
            // line requires the form to spawn at that full value.
            assertEquals(Math.max(1, Math.round(source * 2 / 3)), form.m_21233_(), 1e-6, entry.name());
            assertEquals(form.m_21233_(), form.m_21223_(), 1e-6, entry.name());
            // Every checked form must have exactly 1.0 for f_22279_ and 0.95 for swim speed,
            // whatever its source had.
            assertEquals(1.0, form.m_21133_(Attributes.f_22279_), 1e-6);
            assertEquals(0.95, form.m_21133_(ForgeMod.SWIM_SPEED.get()), 1e-6);
        }
    }

    /**
     * Registers a SimpleAbility under the id only if none exists, then returns the registry's
     * instance. Repeated calls therefore give the same object, which the identity-based list
     * comparison below depends on.
     */
    private static AbstractAbility<?> ability(String id) {
        ResourceLocation key = new ResourceLocation(id);
        if (!ChangedRegistry.ABILITY.get().containsKey(key)) ((net.minecraftforge.registries.ForgeRegistry<AbstractAbility<?>>) ChangedRegistry.ABILITY.get()).register(key, new SimpleAbility());
        return ChangedRegistry.ABILITY.get().getValue(key);
    }

    // A remade variant keeps the source's movement, drops claw/grab/switch abilities, adds Pool Time and Deflate.
    @Test
    void variantBuildKeepsSourceTraitsAndFiltersAbilities() {
        // Claws, talon strike, grab and the dazed puddle are expected to be filtered out. Roar, an
        // unregistered SimpleAbility and a factory returning null test what survives.
        AbstractAbility<?> claws = ability("changed_pooltoy_tfs_test:claws"), talons = ability("changed_pooltoy_tfs_test:talon_strike");
        AbstractAbility<?> grab = ability("changed:grab_entity"), soften = ability("changed_addon:dazed_puddle");
        AbstractAbility<?> roar = ability("changed_pooltoy_tfs_test:roar"), unregistered = new SimpleAbility();
        TransfurVariant<?> source = TransfurVariant.Builder.of(ChangedEntities.LATEX_SHARK).glide(true).extraJumps(2).canClimb(true)
                .abilities(List.of(t -> claws, t -> talons, t -> grab, t -> soften, t -> roar, t -> unregistered, t -> null)).build();
        // Remakes the hand-built source for the shark form; the source sets gliding, two extra
        // jumps and climbing.
        TransfurVariant<?> form = ExpandedPooltoys.remakeVariant(BaseForms.SHARK.type(), source);
        // Gills and weak mining are expected even though the source never set them, while gliding
        // and climbing carry over from it.
        assertTrue(form.hasGills && form.weakMining && form.canGlide && form.canClimb);
        assertEquals(2, form.extraJumpCharges);
        assertEquals(TransfurMode.NONE, form.transfurMode);
        List<AbstractAbility<?>> abilities = new ArrayList<>();
        for (var factory : form.abilities) abilities.add(factory.apply(form.getEntityType()));
        // Nulls are removed before comparing, so the check passes whether or not the
        // null-returning factory was kept.
        abilities.removeIf(Objects::isNull);
        // Order matters: the surviving source abilities come first, in their original order,
        // followed by Pool Time and then Deflate.
        assertEquals(List.of(roar, unregistered, ModAbilities.POOL_TIME.get(), ModAbilities.DEFLATE.get()), abilities);
        // A form outside pool_time_humanoids gets no Pool Time.
        TransfurVariant<?> feral = ExpandedPooltoys.remakeVariant(BaseForms.FERAL_SHARK.type(), source);
        // Applying each factory to the feral form's entity type must never yield the Pool Time
        // ability.
        assertFalse(feral.abilities.stream().map(f -> f.apply(feral.getEntityType())).anyMatch(a -> a == ModAbilities.POOL_TIME.get()));
        assertEquals(null, ModAbilities.pooltoyAbility(null));
    }

    // The valve turns each source form into its pooltoy; a mapping already there is kept.
    @Test
    void valveMapsEachSourceFormToItsPooltoy() {
        HashMap<TransfurVariant<?>, TransfurVariant<?>> forms = Valve.POOLTOY_FORMS();
        // Every base and addon source variant must map to some pooltoy variant.
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.ENTRIES)
            assertNotNull(forms.get(entry.originalVariant().get()), entry.name());
        assertSame(BaseForms.SHARK.variant().get(), forms.get(ChangedTransfurVariants.LATEX_SHARK.get()));
        assertSame(LegacyForms.DARK_DRAGON.variant().get(), forms.get(ChangedTransfurVariants.DARK_DRAGON.get()));
        // Map.of is immutable, so the map is copied into a HashMap that addConversions can write
        // to. The shark is already mapped to the eel form here, and that mapping must survive the
        // call.
        Map<TransfurVariant<?>, TransfurVariant<?>> kept = new HashMap<>(Map.of(ChangedTransfurVariants.LATEX_SHARK.get(), BaseForms.EEL.variant().get()));
        ExpandedPooltoys.addConversions(kept);
        assertSame(BaseForms.EEL.variant().get(), kept.get(ChangedTransfurVariants.LATEX_SHARK.get()));
    }

    /**
     * Packs both colours from the pair into a list, so a single assertEquals compares the two
     * colours together.
     */
    private static List<Integer> colour(EntityType<?> type) {
        var pair = ChangedEntities.getEntityColor(key(type));
        return List.of(pair.getFirst(), pair.getSecond());
    }

    // Setup copied each source's colours onto its form and paired the forms of gendered sources.
    @Test
    void formsTakeTheirSourceColoursAndGenderPairs() {
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries())
            assertEquals(colour(entry.originalType().get()), colour(entry.type().get()), entry.name());
        // The shark and eel colours must differ, so the per-entry equality above cannot pass just
        // because every type shares one default.
        assertNotEquals(colour(ChangedEntities.LATEX_SHARK.get()), colour(ChangedEntities.LATEX_EEL.get()));
        List<GenderedPair<?, ?>> pairs = ChangedTransfurVariants.Gendered.getPairs().toList();
        // Both base forms and legacy forms must appear in the gendered pairs with their male and
        // female variants matched.
        assertTrue(pairs.stream().anyMatch(p -> p.getMaleVariant() == BaseForms.RABBIT_MALE.variant().get() && p.getFemaleVariant() == BaseForms.RABBIT_FEMALE.variant().get()));
        assertTrue(pairs.stream().anyMatch(p -> p.getMaleVariant() == LegacyForms.DARK_WOLF_MALE.variant().get() && p.getFemaleVariant() == LegacyForms.DARK_WOLF_FEMALE.variant().get()));
        // No pair may use the same variant as both its male and female side.
        assertFalse(pairs.stream().anyMatch(p -> p.getMaleVariant() == p.getFemaleVariant()));
    }

    // A pooltoy player's body springs on crouching, its fall is capped and forgotten; loading keeps the 2/3 health.
    @Test
    void pooltoyBodyFloatsSpringsAndKeepsItsHealthOnLoad() {
        ServerPlayer player = player("Floaty", BaseForms.SHARK.variant().get());
        // The player's body entity, taken from the transfur instance, carries the spring offset
        // checked below.
        ChangedEntity body = ProcessTransfur.getPlayerTransfurVariant(player).getChangedEntity();
        player.m_20124_(Pose.CROUCHING);
        // The f_19789_ field is set to 12 and the motion to (0, -2, 0) before one m_8119_.
        // Afterwards f_19789_ must read 0 and the second motion component must be -0.5 or above.
        player.f_19789_ = 12.0F;
        player.m_20334_(0.0, -2.0, 0.0);
        player.m_8119_();
        // The -0.7 offset appears after the first m_8119_ in the crouching pose.
        assertEquals(-0.7F, body.getVerticalSpringOffset(), 1e-6);
        assertTrue(player.m_20184_().f_82480_ >= -0.5, "fall speed capped: " + player.m_20184_());
        assertEquals(0.0F, player.f_19789_);
        player.m_8119_();
        // With the pose left at CROUCHING, the second m_8119_ brings the offset back to 0, so the
        // offset lasts for one call only.
        assertEquals(0.0F, body.getVerticalSpringOffset(), 1e-6);

        ChangedEntity mob = BaseForms.SHARK.type().get().m_20615_(level);
        assertTrue(mob.m_6040_());
        CompoundTag saved = new CompoundTag();
        // The base value and current health are raised to 40, then m_7378_ is called with an empty
        // tag. Both must come back as 13, so that call resets max and current health to the form's
        // value.
        mob.m_21051_(Attributes.f_22276_).m_22100_(40.0);
        mob.m_21153_(40.0F);
        mob.m_7378_(saved);
        assertEquals(13.0F, mob.m_21233_(), 1e-6);
        assertEquals(13.0F, mob.m_21223_(), 1e-6);
        // Its transfur colour is its source's.
        assertEquals(ChangedEntities.getCachedEntity(level, ChangedEntities.LATEX_SHARK.get()).getTransfurColor(TransfurCause.FACE_HAZARD),
                mob.getTransfurColor(TransfurCause.FACE_HAZARD));
    }

    // Every form has a renderer that builds and draws it ×1.3, translucent, with the pooltoy layer.
    @Test
    void everyFormRendersAsATranslucentPooltoy() {
        // A Minecraft instance is built here before any renderer in this test is created or drawn.
        new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries()) {
            EntityRenderer<?> renderer = renderer(FMLLoader.RENDERERS, entry.type().get());
            draw(renderer, (LivingEntity) entry.type().get().m_20615_(level), new PoseStack(), new MultiBufferSource.BufferSource());
            // Every form must also be listed among the types whose player layers are copied.
            assertTrue(ChangedEntityRenderers.getCopyPlayerLayers().contains(entry.type().get()), entry.name());
        }
        AdvancedHumanoidRenderer<?, ?> shark = (AdvancedHumanoidRenderer<?, ?>) renderer(FMLLoader.RENDERERS, BaseForms.SHARK.type().get());
        List<float[]> scales = new ArrayList<>();
        // Records the three arguments of every m_85841_ call, then hands the call on unchanged.
        PoseStack pose = new PoseStack() {
            @Override
            public void m_85841_(float x, float y, float z) {
                scales.add(new float[] {x, y, z});
                super.m_85841_(x, y, z);
            }
        };
        List<RenderType> types = new ArrayList<>();
        // The buffer source records each RenderType it is asked for and serves it from a new
        // BufferSource.
        draw(shark, BaseForms.SHARK.type().get().m_20615_(level), pose, type -> {
            types.add(type);
            return new MultiBufferSource.BufferSource().m_6299_(type);
        });
        // One call must scale all three axes by exactly 1.3. The comparison uses float ==, so the
        // value must be exact.
        assertTrue(scales.stream().anyMatch(s -> s[0] == 1.3F && s[1] == 1.3F && s[2] == 1.3F));
        // The pooltoy layer draws the valve block, 0.8 of a block, on the body.
        assertTrue(scales.stream().anyMatch(s -> s[0] == 0.8F && s[1] == 0.8F && s[2] == 0.8F));
        // The first render type requested must be m_110473_ for Changed's latex shark texture. The
        // comparison uses toString, not reference or equals.
        assertEquals(RenderType.m_110473_(new ResourceLocation("changed", "textures/latex_shark.png")).toString(), types.get(0).toString());
    }

    // Named default/slim renderers for the partial wolf, the human and the snow-leopard partial.
    @Test
    void complexRenderersBuildDefaultAndSlim() {
        // Each of these three types must register exactly two named providers.
        for (EntityType<?> type : List.of(LegacyForms.DARK_WOLF_PARTIAL.type().get(), BaseForms.HUMAN.type().get(), AddonForms.SNOW_LEOPARD_PARTIAL.type().get())) {
            Map<String, EntityRendererProvider<?>> named = FMLLoader.COMPLEX_RENDERERS.get(type);
            // Set equality means an extra name such as a third model also fails, and each provider
            // must then build from a fresh context.
            assertEquals(java.util.Set.of("default", "slim"), named.keySet(), key(type).toString());
            for (EntityRendererProvider<?> provider : named.values())
                assertNotNull(provider.create(new EntityRendererProvider.Context(new EntityModelSet())));
        }
    }

    // Drawing the pooltoy translucent lizard makes its shell opaque from Changed's texture; a missing texture falls back until the next reload.
    @Test
    void lizardShellTextureLoadsOrFallsBack() throws Exception {
        // A temporary 2×1 ARGB PNG with one pixel set stands in for Changed's lizard texture and
        // is removed when the JVM exits.
        File png = File.createTempFile("lizard_shell", ".png");
        png.deleteOnExit();
        BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0x40ABCDEF);
        ImageIO.write(image, "png", png);
        // Serves the temporary PNG only for PooltoyLizardShellTexture.ORIGINAL and reports every
        // other location as missing.
        ResourceManager withShell = new ResourceManager() {
            @Override
            public Optional<Resource> m_213713_(ResourceLocation location) {
                try {
                    return location.equals(PooltoyLizardShellTexture.ORIGINAL) ? Optional.of(new Resource(png.toURI().toURL())) : Optional.empty();
                } catch (java.net.MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        // Reports every location as missing, giving the fallback case.
        ResourceManager without = new ResourceManager() {
            @Override
            public Optional<Resource> m_213713_(ResourceLocation location) {
                return Optional.empty();
            }
        };
        // Reflection reads the TextureManager's private byPath map to see whether the shell
        // texture was registered.
        Field textures = TextureManager.class.getDeclaredField("byPath");
        textures.setAccessible(true);
        // Runs the missing case first and then the present case. Each pass builds a new Minecraft
        // and reloads only listeners whose class name contains PooltoyLizardShellTexture, which
        // shows that a later reload recovers from an earlier miss.
        for (ResourceManager manager : List.of(without, withShell)) {
            Minecraft mc = new Minecraft(new Window(), manager, new EntityModelSet());
            FMLLoader.RELOAD_LISTENERS.stream().filter(l -> l.getClass().getName().contains("PooltoyLizardShellTexture"))
                    .forEach(l -> ((ResourceManagerReloadListener) l).m_6213_(manager));
            LivingEntity lizard = (LivingEntity) BaseForms.TRANSLUCENT_LIZARD.type().get().m_20615_(level);
            // Draws the lizard through the renderer that m_91290_ picks for it.
            mc.m_91290_().m_114382_(lizard).m_7392_(lizard, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
            // The shell texture must be registered and ensure() must return true only when the
            // resource was found. In the missing case both are false.
            assertEquals(manager == withShell, ((Map<?, ?>) textures.get(mc.m_91097_())).containsKey(PooltoyLizardShellTexture.TEXTURE));
            assertEquals(manager == withShell, PooltoyLizardShellTexture.ensure());
        }
    }

    // The box is ×1.3 the source's (the custom form's too, once); wrapped partial layers join the transfur capture; stale saved health is dropped.
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void formSizeCaptureAndSavedHealth() throws Exception {
        // The shark form's standing box is 0.6 × 1.8 times 1.3, which gives 0.78 × 2.34. The plain
        // latex shark checked next stays 0.6 wide.
        EntityDimensions box = BaseForms.SHARK.type().get().m_20615_(level).m_6972_(Pose.STANDING);
        assertEquals(0.78F, box.f_20377_, 1e-5);
        assertEquals(2.34F, box.f_20378_, 1e-5);
        assertEquals(0.6F, ChangedEntities.LATEX_SHARK.get().m_20615_(level).m_6972_(Pose.STANDING).f_20377_, 1e-5);
        EntityDimensions custom = BaseForms.CUSTOM.type().get().m_20615_(level).m_6972_(Pose.STANDING); // scaled by its own mixin, once
        assertEquals(0.78F, custom.f_20377_, 1e-5);
        assertEquals(2.34F, custom.f_20378_, 1e-5);

        AdvancedHumanoidRenderer renderer = (AdvancedHumanoidRenderer) renderer(FMLLoader.RENDERERS, BaseForms.SHARK.type().get());
        // Builds a plain LatexPartialLayer on the shark renderer using Changed's shark texture.
        LatexPartialLayer partial = new LatexPartialLayer(renderer, (AdvancedHumanoidModel) renderer.m_7200_(), e -> new ResourceLocation("changed", "textures/latex_shark.png"));
        // Only the ExpandedPartialLayer wrapper passes TransfurAnimator.isLayerAllowed; the bare
        // partial layer is refused.
        assertTrue(TransfurAnimator.isLayerAllowed(new ExpandedPartialLayer(renderer, partial)));
        assertFalse(TransfurAnimator.isLayerAllowed(partial));

        ServerPlayer player = player("Saved", BaseForms.SHARK.variant().get());
        // Reflection exposes the transfur instance's private newAttributes map so a saved health
        // value can be planted directly.
        Field field = TransfurVariantInstance.class.getDeclaredField("newAttributes");
        field.setAccessible(true);
        Map<Attribute, Double> saved = (Map<Attribute, Double>) field.get(ProcessTransfur.getPlayerTransfurVariant(player));
        // A saved 13, the form's value, survives one m_8119_ unchanged.
        saved.put(Attributes.f_22276_, 13.0);
        player.m_8119_();
        assertEquals(13.0, saved.get(Attributes.f_22276_));
        // A saved 20 does not match the form's value. After the next m_8119_ the whole map is
        // empty, not just the health entry.
        saved.put(Attributes.f_22276_, 20.0);
        player.m_8119_();
        assertTrue(saved.isEmpty());
    }

    // Each form takes its source's accessory slots, else body/head/face/neck; so do the Killer Queen forms.
    @Test
    void formsGetAccessorySlots() {
        // The fallback list holds the four slots looked up by name in Changed's accessory slot
        // registry.
        var slots = new AccessoryEntities().getSlots();
        List<AccessorySlotType> fallback = new ArrayList<>();
        for (String name : List.of("body", "head", "face", "neck"))
            fallback.add(ChangedRegistry.ACCESSORY_SLOTS.get().getValue(new ResourceLocation("changed", name)));
        // Every form must include all four fallback slots, whether they come from its source or
        // from the fallback.
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries())
            assertTrue(slots.get(entry.type().get()).containsAll(fallback), entry.name());
        assertTrue(slots.get(ModEntities.POOLTOY_KILLER_QUEEN_BOSS.get()).containsAll(fallback));
        // The plain latex shark gets no slots from this AccessoryEntities instance, so the slot
        // additions are limited to pooltoy types.
        assertTrue(slots.get(ChangedEntities.LATEX_SHARK.get()).isEmpty());
    }

    // Armour on a winged or expanded pooltoy follows its body's pose; on other forms it keeps its own.
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void armourFollowsPooltoyBodies() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet());
        List<AdvancedHumanoidRenderer> renderers = List.of((AdvancedHumanoidRenderer) renderer(FMLLoader.RENDERERS, ModEntities.POOLTOY_BEE.get()),
                (AdvancedHumanoidRenderer) renderer(FMLLoader.RENDERERS, BaseForms.SHARK.type().get()), new LatexSharkRenderer(context));
        List<EntityType<?>> types = List.of(ModEntities.POOLTOY_BEE.get(), BaseForms.SHARK.type().get(), ChangedEntities.LATEX_SHARK.get());
        // The same setup runs for the bee, the shark form and Changed's own shark renderer, in
        // step with the types list.
        for (int i = 0; i < 3; i++) {
            ChangedEntity wearer = (ChangedEntity) types.get(i).m_20615_(level);
            // Each wearer gets the translator item in the HEAD slot so that the armour layer has
            // something to draw.
            wearer.m_8061_(EquipmentSlot.HEAD, new ItemStack(pooltoy_items.POOLTOY_TRANSLATOR.get()));
            ((AdvancedHumanoidModel<?>) renderers.get(i).m_7200_()).m_5585_().f_104203_ = 0.5F;
            ArmorLatexMaleCatModel armour = new ArmorLatexMaleCatModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).m_171564_());
            new LatexHumanoidArmorLayer(renderers.get(i), armour).m_6494_(new PoseStack(), new MultiBufferSource.BufferSource(), 0, wearer, 0, 0, 0, 0, 0, 0);
            // The two pooltoy renderers must pass 0.5 on to the armour, while Changed's shark
            // renderer must leave it at 0.
            assertEquals(i < 2 ? 0.5F : 0.0F, armour.m_5585_().f_104203_, key(types.get(i)).toString());
        }
    }

    // A pooltoy is a type in the pooltoys tag, or a player (or its body) whose form is.
    @Test
    void pooltoyTestFollowsTheTagAndThePlayersForm() {
        // Spawned pooltoy types count as pooltoys, but the plain latex shark source does not.
        assertTrue(pooltoy_checker.isPooltoy(BaseForms.SHARK.type().get().m_20615_(level)));
        assertTrue(pooltoy_checker.isPooltoy(LegacyForms.DARK_DRAGON.type().get().m_20615_(level)));
        assertFalse(pooltoy_checker.isPooltoy(ChangedEntities.LATEX_SHARK.get().m_20615_(level)));
        ServerPlayer toy = player("Toy", AddonForms.SNOW_LEOPARD_PARTIAL.variant().get());
        // A transfurred player and its body entity both follow the player's form: the snow-leopard
        // partial counts, while an untransfurred player and a latex shark player do not.
        assertTrue(pooltoy_checker.isPooltoy(toy));
        assertTrue(pooltoy_checker.isPooltoy(ProcessTransfur.getPlayerTransfurVariant(toy).getChangedEntity()));
        assertFalse(pooltoy_checker.isPooltoy(player("Human", null)));
        ServerPlayer latex = player("Latex", ChangedTransfurVariants.LATEX_SHARK.get());
        assertFalse(pooltoy_checker.isPooltoy(latex));
        assertFalse(pooltoy_checker.isPooltoy(ProcessTransfur.getPlayerTransfurVariant(latex).getChangedEntity()));
    }

    /**
     * Returns the text of the newest message the player received. With no messages, get(-1)
     * throws.
     */
    private static String last(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    // A pooltoy's chat reaches pooltoys and translator holders as words, everyone else as a squeak.
    @Test
    void pooltoyChatSqueaksToThoseWhoCannotUnderstand() {
        ServerPlayer sender = player("Squeaky", BaseForms.SHARK.variant().get());
        ServerPlayer toy = player("Toy", LegacyForms.DARK_DRAGON.variant().get()), plain = player("Plain", null), reader = player("Reader", null);
        // The reader carries the translator in its inventory, not in a hand.
        reader.m_150109_().m_36054_(new ItemStack(pooltoy_items.POOLTOY_TRANSLATOR.get()));
        ServerChatEvent chat = new ServerChatEvent(sender, Component.m_237113_("hello"));
        MinecraftForge.EVENT_BUS.post(chat);
        // A pooltoy sender's chat event is cancelled, and the messages are delivered by the mod
        // instead.
        assertTrue(chat.isCanceled());
        // The sender, another pooltoy and the translator holder all get the words unchanged in
        // "<name> text" form.
        for (ServerPlayer understands : List.of(sender, toy, reader)) assertEquals("<Squeaky> hello", last(understands));
        // The plain player gets the sender's name and a squeak between asterisks, made only of
        // letters, spaces and dots.
        assertTrue(last(plain).matches("<Squeaky> \\*[A-Za-z .]+\\*"), last(plain));
        // A translator in the sender's hand lets everyone understand; a switched-off one does not.
        ItemStack held = new ItemStack(pooltoy_items.POOLTOY_TRANSLATOR.get());
        // With the translator in the sender's main hand, the plain player reads the words too.
        sender.m_21008_(InteractionHand.MAIN_HAND, held);
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(sender, Component.m_237113_("hi")));
        assertEquals("<Squeaky> hi", last(plain));
        // After the held translator is switched off, the plain player no longer gets the words
        // unchanged.
        com.garnovel.changed_pooltoy_tfs.items.pooltoy_translator.setEnabled(held, false);
        MinecraftForge.EVENT_BUS.post(new ServerChatEvent(sender, Component.m_237113_("bye")));
        assertNotEquals("<Squeaky> bye", last(plain));
        // A plain sender, or the rule switched off, leaves chat alone.
        ServerChatEvent human = new ServerChatEvent(plain, Component.m_237113_("hey"));
        // A human sender's event must not be cancelled, so normal chat handling goes ahead.
        MinecraftForge.EVENT_BUS.post(human);
        assertFalse(human.isCanceled());
        // With POOLTOY_LANGUAGE set to false, even a pooltoy sender's event stays uncancelled.
        level.m_46469_().getRule(ModGameRules.POOLTOY_LANGUAGE).set(false);
        ServerChatEvent off = new ServerChatEvent(sender, Component.m_237113_("quiet"));
        MinecraftForge.EVENT_BUS.post(off);
        assertFalse(off.isCanceled());
    }

    // Using the translator flips its switch on the server and says so.
    @Test
    void translatorSwitchesOnUse() {
        ServerPlayer user = player("User", null);
        ItemStack translator = new ItemStack(pooltoy_items.POOLTOY_TRANSLATOR.get());
        user.m_21008_(InteractionHand.MAIN_HAND, translator);
        // Each use toggles the stored Enabled flag. The first use reports false, so a new
        // translator starts enabled, and the second use turns it back on.
        translator.m_41720_().m_7203_(level, user, InteractionHand.MAIN_HAND);
        assertEquals("Translator enabled: false", last(user));
        // The flag is stored in the stack's tag under the key "Enabled".
        assertFalse(translator.m_41783_().m_128471_("Enabled"));
        translator.m_41720_().m_7203_(level, user, InteractionHand.MAIN_HAND);
        assertEquals("Translator enabled: true", last(user));
    }
}
