/*
 * Checks each link between this mod and another mod, first with that mod listed in ModList, then
 * again after removing it to confirm the link falls silent. The server-side tests build their
 * subjects with join, npc and transfurred, all on the server's one level. The client-side tests
 * run inside withClient, which puts a new client level and local player into the Minecraft
 * singleton and restores the old ones afterwards, even when an assertion fails. learn adds a
 * recipe to the local player's book and then posts an end-phase client tick, after which the
 * recipe viewers are expected to show the newly learned content.
 */
package com.garnovel.changed_pooltoy_tfs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBitesTheDust;
import com.garnovel.changed_pooltoy_tfs.inflation.InflationSize;
import com.garnovel.changed_pooltoy_tfs.inflation.SynergyInflationDialogue;
import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import net.foxyas.changedaddon.ability.CarryAbilityInstance;
import net.foxyas.changedaddon.ability.LeapAbility;
import net.foxyas.changedaddon.ability.ShockWaveAbility;
import net.foxyas.changedaddon.ability.PollenCarryAbility;
import net.foxyas.changedaddon.ability.TurnFeralSnepAbilityInstance;
import net.foxyas.changedaddon.ability.handle.RenderHandsEventHandle;
import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.ltxprogrammer.changed.ability.IAbstractChangedEntity;
import net.ltxprogrammer.changed.entity.Gender;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.ServerChatEvent;
import net.parkabird.changedsynergy.ChangedSynergyConfig;
import net.parkabird.changedsynergy.ai.HunterFaction;
import net.parkabird.changedsynergy.ai.NativeRoleplayService;
import net.parkabird.changedsynergy.origin.NativeOriginCatalog;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallDamageSource;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallProjectile;
import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.fan.processing.AllFanProcessingTypes;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.registry.EmiRecipes;
import dev.emi.emi.registry.EmiStackList;
import dev.emi.emi.runtime.EmiReloadManager;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.impl.client.REIRuntimeImpl;
import mekanism.common.item.gear.ItemMekaSuitArmor;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.library.startup.JeiStarter;
import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedAbilities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.DataPacks;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.vivecraft.api.client.data.RenderPass;
import org.vivecraft.client_vr.ClientDataHolderVR;
import org.vivecraft.client_vr.VRState;
import org.vivecraft.client.utils.ScaleHelper;
import virtuoel.pehkui.util.ScaleUtils;

/** The links to other mods, each with its mod loaded, then without it. */
class CompatTest {
    /**
     * Static and run once, before any instance exists, so the registries that item(), variant()
     * and npc() read from are loaded first.
     */
    @BeforeAll
    static void start() {
        FMLLoader.load();
    }

    /**
     * A new server for each test instance; the join, npc and transfurred helpers all place
     * entities on its m_129783_ level.
     */
    private final MinecraftServer server = new MinecraftServer();

    private static ResourceLocation id(String path) {
        return changed_pooltoy_tfs.modResource(path);
    }

    /**
     * Resolves the item by its id in the mod namespace from the Forge item registry, so tests can
     * refer to items by path.
     */
    private static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(id(path));
    }

    /**
     * A random UUID per call lets one test hold several distinct players, such as the bee and the
     * cat, or the listener and the transfurred speaker.
     */
    private ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.randomUUID(), "P"));
        server.m_6846_().add(player);
        server.m_129783_().m_7967_(player);
        return player;
    }

    /**
     * The cast lets the tests compare the result with a variant's parent and pass it to
     * ProcessTransfur.
     */
    private static TransfurVariant<?> variant(String path) {
        return (TransfurVariant<?>) ChangedRegistry.TRANSFUR_VARIANT.get().getValue(id(path));
    }

    /**
     * Unlike Runnable, this allows a test body to throw checked exceptions, which withClient
     * passes on to the test.
     */
    private interface Body {
        void run() throws Exception;
    }

    /** Runs with the mods loaded and a local player in a client level, then restores both. */
    private static void withClient(List<String> mods, java.util.function.Consumer<LocalPlayer> setup, Body body) throws Exception {
        // The client singleton is built only once; later calls reuse it, so the constructor must
        // register the instance that m_91087_ returns.
        if (Minecraft.m_91087_() == null) new Minecraft(new Window(), new ResourceManager() {}, new EntityModelSet());
        Minecraft mc = Minecraft.m_91087_();
        // The current level and player are saved so the finally block can put them back.
        ClientLevel level = mc.f_91073_;
        LocalPlayer player = mc.f_91074_;
        mc.f_91073_ = new ClientLevel(Level.f_46428_);
        mc.f_91074_ = new LocalPlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), "C"));
        // Setup runs before the mods are listed, so a player can be transfurred before any
        // compatibility code sees a mod that is present.
        setup.accept(mc.f_91074_);
        // The mods are listed only for the body; the finally block removes the same names and
        // restores the saved level and player, so later tests see neither.
        ModList.get().add(mods.toArray(String[]::new));
        try {
            body.run();
        } finally {
            ModList.get().remove(mods.toArray(String[]::new));
            mc.f_91073_ = level;
            mc.f_91074_ = player;
        }
    }

    private static void learn(String path) {
        Minecraft mc = Minecraft.m_91087_();
        // The recipe is resolved through the client level's recipe manager, and orElseThrow makes
        // an unknown id fail right away.
        mc.f_91074_.m_108631_().add(mc.f_91073_.m_7465_().m_44043_(id(path)).orElseThrow());
        // The end-phase client tick is posted after the book changes; the viewer assertions that
        // follow expect their lists to be updated by then.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static boolean lists(List<ItemStack> stacks, Item item) {
        // Only the item type is compared, so stack counts and tags do not matter.
        return stacks.stream().anyMatch(stack -> stack.m_150930_(item));
    }

    /** Each viewer hides locked blueprint items and recipes until the player learns them. */
    @Test
    void recipeViewersHideLockedBlueprintsUntilLearned() throws Exception {
        Item star = item("broken_star");
        // Each viewer runs in its own withClient call with only that mod listed, so one viewer's
        // hooks cannot affect the others.
        withClient(List.of("jei"), p -> {}, () -> {
            JeiStarter jei = JeiStarter.start();
            try {
                Predicate<Recipe<?>> brokenStar = r -> r.m_6423_().equals(id("broken_star"));
                // Fails if the locked broken_star recipe appears among the crafting recipes, while
                // valve, which lies outside the blueprint set, must still be found there.
                assertFalse(jei.createRecipeLookup(RecipeTypes.CRAFTING).get().anyMatch(brokenStar));
                assertTrue(jei.createRecipeLookup(RecipeTypes.CRAFTING).get().anyMatch(r -> r.m_6423_().equals(id("valve"))));
                assertFalse(lists(jei.ingredients, star));
                // steel_ball stays out of the ingredient list even though no unlock is involved in
                // this check.
                assertFalse(lists(jei.ingredients, item("steel_ball")), "hidden for good");
                learn("broken_star");
                assertTrue(jei.createRecipeLookup(RecipeTypes.CRAFTING).get().anyMatch(brokenStar));
                assertTrue(lists(jei.ingredients, star));
            } finally {
                // Stopped in finally, so state left by this JEI run cannot leak into the REI and
                // EMI runs.
                jei.stop();
            }
        });
        withClient(List.of("roughlyenoughitems"), p -> {}, () -> {
            REIRuntimeImpl rei = REIRuntimeImpl.start();
            try {
                // Each shown entry's value is cast to an ItemStack, so every entry must hold an
                // item stack for this check to work.
                assertFalse(lists(rei.shownEntries.stream().map(e -> (ItemStack) e.getValue()).toList(), star));
                // orElseThrow requires every shown display to carry a location; one without a
                // location makes the test error out instead of being skipped.
                assertFalse(rei.shownDisplays.stream().anyMatch(d -> d.getDisplayLocation().orElseThrow().equals(id("broken_star"))));
                assertTrue(rei.shownDisplays.stream().anyMatch(d -> d.getDisplayLocation().orElseThrow().equals(id("valve"))));
                learn("broken_star");
                assertTrue(lists(rei.shownEntries.stream().map(e -> (ItemStack) e.getValue()).toList(), star));
                assertTrue(rei.shownDisplays.stream().anyMatch(d -> d.getDisplayLocation().orElseThrow().equals(id("broken_star"))));
            } finally {
                rei.stop();
            }
        });
        withClient(List.of("emi"), p -> {}, () -> {
            EmiReloadManager.reload();
            try {
                assertFalse(lists(EmiStackList.filteredStacks.stream().map(EmiStack::getItemStack).toList(), star));
                assertNull(EmiRecipes.manager.getRecipe(id("broken_star")));
                // Filtering by path leaves exactly [valve], which checks in one step that valve is
                // present and broken_star is absent. Any namespace's recipe with either path would
                // also count.
                assertEquals(List.of(id("valve")), EmiRecipes.manager.getRecipes().stream().map(r -> r.getId())
                        .filter(r -> r.m_135815_().equals("valve") || r.m_135815_().equals("broken_star")).toList());
                learn("broken_star");
                assertTrue(lists(EmiStackList.filteredStacks.stream().map(EmiStack::getItemStack).toList(), star));
                // After learning, the lookup by id returns a recipe with the same id, not null.
                assertEquals(id("broken_star"), EmiRecipes.manager.getRecipe(id("broken_star")).getId());
            } finally {
                // Cleared in finally, so EMI's reloaded lists do not carry over into other tests.
                EmiReloadManager.clear();
            }
        });
    }

    /** Create refuses to automate blueprint recipes and leaves a disc in its fan's blast alone. */
    @Test
    void createRefusesBlueprintRecipesAndMeltedDiscHeating() {
        ServerLevel level = server.m_129783_();
        // star_of_orbit is a blueprint recipe and must fail Create's automation test; valve must
        // pass it.
        assertFalse(AllRecipeTypes.CAN_BE_AUTOMATED.test(level.m_7465_().m_44043_(id("star_of_orbit")).orElseThrow()));
        assertTrue(AllRecipeTypes.CAN_BE_AUTOMATED.test(level.m_7465_().m_44043_(id("valve")).orElseThrow()));

        Item sand = DataPacks.item("minecraft:sand");
        // A sand-to-glass smelting recipe is added so the fan has one ordinary recipe to contrast
        // with the disc.
        level.m_7465_().add(new SmeltingRecipe(new ResourceLocation("minecraft", "glass"), Ingredient.m_43929_(sand),
                new ItemStack(DataPacks.item("minecraft:glass"))));
        AllFanProcessingTypes.BlastingType blasting = new AllFanProcessingTypes.BlastingType();
        ItemStack disc = new ItemStack(DataPacks.item("minecraft:music_disc_11"));
        // The disc is both refused and, when pushed through anyway, turned into nothing (a null
        // result).
        assertFalse(blasting.canProcess(disc, level));
        assertNull(blasting.process(disc, level));
        assertTrue(blasting.canProcess(new ItemStack(sand), level), "other stacks are blasted");
    }

    private ChangedEntity npc(String path) {
        // Creates the entity from its registered type on the server level and adds it there, so
        // the abilities tested below act on an entity that is in the world. The cast fails if the
        // type does not build a ChangedEntity.
        ChangedEntity body = (ChangedEntity) ForgeRegistries.ENTITY_TYPES.getValue(id(path)).m_20615_(server.m_129783_());
        server.m_129783_().m_7967_(body);
        return body;
    }

    private ServerPlayer transfurred(TransfurVariant<?> variant) {
        ServerPlayer player = join();
        // The player is transfurred right after joining, so each caller gets a player already in
        // the given form.
        ProcessTransfur.setPlayerTransfurVariant(player, variant);
        return player;
    }

    /** Changed Addon's carry, wave, leap, pollen and translator chat treat a pooltoy as its source; the bee gets pollen_carry. */
    @Test
    void changedAddonAbilitiesTreatAPooltoyAsItsSource() {
        // The white wolf pooltoy is the case that should pass, and the hypno cat below is the case
        // that should be refused.
        ChangedEntity toyWolf = npc("pooltoy_white_wolf_male_alt");
        assertTrue(new CarryAbilityInstance().Run(toyWolf), "its source, the white latex wolf, may be carried");
        assertTrue(RenderHandsEventHandle.shouldRenderBothHands(toyWolf));
        assertFalse(new CarryAbilityInstance().Run(npc("pooltoy_hypno_cat")));

        ServerPlayer bee = transfurred(variant("pooltoy_bee"));
        ServerPlayer cat = transfurred(variant("pooltoy_hypno_cat"));
        // The universal ability reaches the bee's form, which may use it.
        var pollen = (PollenCarryAbility) ChangedAbilities.getAbility(new ResourceLocation("changed_addon", "pollen_carry"));
        // The bee's variant instance holds the pollen ability in its ability map, and only the bee
        // may use it; the hypno cat may not.
        assertTrue(ProcessTransfur.getPlayerTransfurVariant(bee).abilityInstances.containsKey(pollen));
        assertTrue(pollen.canUse(IAbstractChangedEntity.forPlayerWithVariant(bee, ProcessTransfur.getPlayerTransfurVariant(bee))));
        assertFalse(pollen.canUse(IAbstractChangedEntity.forPlayerWithVariant(cat, ProcessTransfur.getPlayerTransfurVariant(cat))));

        // The snep pooltoy NPC can activate the shock wave, while the hypno cat NPC cannot.
        assertTrue(new ShockWaveAbility().activate(npc("pooltoy_snep")), "a wave of the addon's snep");
        assertFalse(new ShockWaveAbility().activate(npc("pooltoy_hypno_cat")));
        ServerPlayer snep = transfurred(variant("pooltoy_snep"));
        LeapAbility.makeEntityLeap(IAbstractChangedEntity.forPlayerWithVariant(snep, ProcessTransfur.getPlayerTransfurVariant(snep)));
        // After the leap, the f_82480_ component of m_20184_ must be exactly 1.0, within 1e-9.
        assertEquals(1.0, snep.m_20184_().f_82480_, 1e-9);

        // With the pooltoy language off, the addon's translator leaves a pooltoy's chat alone.
        server.m_129783_().m_46469_().getRule(ModGameRules.POOLTOY_LANGUAGE).set(false);
        ServerChatEvent toyChat = new ServerChatEvent(cat, Component.m_237113_("hi"));
        MinecraftForge.EVENT_BUS.post(toyChat);
        assertFalse(toyChat.isCanceled());
        // A player in a Changed latex form (not a pooltoy) is used as the contrast, so the rule
        // only affects pooltoy speech.
        ServerChatEvent latexChat = new ServerChatEvent(transfurred(ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE.get()), Component.m_237113_("hi"));
        MinecraftForge.EVENT_BUS.post(latexChat);
        assertTrue(latexChat.isCanceled(), "other latex speech goes through the translator");
    }

    /** Turn Feral takes a pooltoy to the feral pooltoy snep, keeping its gender (saved as PooltoyFeralGender). */
    @Test
    void turnFeralKeepsThePooltoyFormAndGender() {
        ServerPlayer player = transfurred(variant("pooltoy_white_wolf_male_alt"));
        // Turn Feral is started with a null first argument, acting on a player in the male white
        // wolf pooltoy form.
        new TurnFeralSnepAbilityInstance(null, IAbstractChangedEntity.forPlayerWithVariant(player, ProcessTransfur.getPlayerTransfurVariant(player))).startUsing();

        TransfurVariantInstance<?> form = ProcessTransfur.getPlayerTransfurVariant(player);
        // The new form's parent is the feral pooltoy snep, not the addon's own feral form.
        assertEquals(variant("pooltoy_snep_feral_form"), form.getParent());
        LatexSnepEntity feral = (LatexSnepEntity) form.getChangedEntity();
        assertEquals(Gender.MALE, feral.gender);
        CompoundTag saved = new CompoundTag();
        feral.m_7380_(saved);
        // The gender is saved under PooltoyFeralGender as its enum name.
        assertEquals("MALE", saved.m_128461_("PooltoyFeralGender"));
        // The gender is set to FEMALE before loading, so an unchanged field can be told apart from
        // a reset to some default.
        feral.gender = Gender.FEMALE;
        saved.m_128359_("PooltoyFeralGender", "NEITHER");
        feral.m_7378_(saved);
        assertEquals(Gender.FEMALE, feral.gender, "an unknown stored gender is ignored");
    }

    /** Synergy NPCs say the pooltoy inflation lines, and squeak to those who cannot understand them. */
    @Test
    void synergyPooltoysSayInflationLinesAndSqueak() {
        ServerPlayer listener = join();
        ChangedEntity toy = npc("pooltoy_white_wolf_male_alt");
        ModList.get().add("changed_synergy");
        try {
            // The first reaction must send the listener exactly one message. The pattern accepts
            // any of the keys ending _0 to _2, so which line is picked may vary.
            SynergyInflationDialogue.react(toy, listener, 80);
            assertEquals(1, listener.messages.size());
            assertTrue(listener.messages.get(0).getString().matches("dialogue\\.changed_synergy\\.context\\.pooltoy_inflate_full_[0-2]"));
            SynergyInflationDialogue.react(toy, listener, 80);
            // A second reaction posted right away must add nothing, so the lines have a delay
            // between them.
            assertEquals(1, listener.messages.size(), "not again right away");

            // A listener in no form gets one of six squeak keys, _0 to _5; a listener who is
            // itself a hypno cat pooltoy gets the text "hello" unchanged.
            assertTrue(NativeRoleplayService.speak(toy, listener, "hello").getString().matches("dialogue\\.changed_synergy\\.context\\.pooltoy_squeak_[0-5]"));
            assertEquals("hello", NativeRoleplayService.speak(toy, transfurred(variant("pooltoy_hypno_cat")), "hello").getString());
        } finally {
            // Synergy is removed in finally even if an assertion fails, so later tests run without
            // it.
            ModList.get().remove("changed_synergy");
        }
        // A different NPC is used here, so the previous delay cannot be why nothing is sent; with
        // Synergy removed, the count must stay at one.
        SynergyInflationDialogue.react(npc("pooltoy_hypno_cat"), listener, 80);
        assertEquals(1, listener.messages.size(), "without Synergy, silent");
    }

    /** Synergy sees a pooltoy NPC as its source species. */
    @Test
    void synergySeesAPooltoyAsItsSourceSpecies() {
        // The pooltoy entity type must map to the same hunter faction as the white latex wolf male
        // it is based on.
        assertEquals(HunterFaction.of(ChangedEntities.WHITE_LATEX_WOLF_MALE.get()),
                HunterFaction.of(ForgeRegistries.ENTITY_TYPES.getValue(id("pooltoy_white_wolf_male_alt"))));
        TransfurVariant<?> toy = variant("pooltoy_white_wolf_male_alt");
        assertTrue(NativeOriginCatalog.allowed(toy));
        List<String> disabled = ChangedSynergyConfig.COMMON.disabledOriginForms.get();
        // The pooltoy's own form id is added to the config list of disabled forms, then removed in
        // finally, so the shared config is left as it was.
        disabled.add(toy.getFormId().toString());
        try {
            assertFalse(NativeOriginCatalog.allowed(toy), "the pooltoy's own form id can be switched off");
        } finally {
            disabled.remove(toy.getFormId().toString());
        }
    }

    /** A form's size follows its player's Pehkui scale. */
    @Test
    void pehkuiScalesTheFormByItsPlayersScale() {
        ServerPlayer player = join();
        ChangedEntity form = ProcessTransfur.setPlayerTransfurVariant(player, variant("pooltoy_hypno_cat")).getChangedEntity();
        // The size is measured before any scale is set, as the baseline for both checks.
        EntityDimensions plain = form.m_6972_(Pose.STANDING);
        // A scale of 2 is set while Pehkui is not listed yet, so the first measurement after
        // listing it shows the link's effect.
        ScaleUtils.setScale(player, 2.0F);
        ModList.get().add("pehkui");
        try {
            EntityDimensions scaled = form.m_6972_(Pose.STANDING);
            // Both width and height double: a form w wide and h tall becomes 2w by 2h.
            assertEquals(plain.f_20377_ * 2, scaled.f_20377_, 1e-5);
            assertEquals(plain.f_20378_ * 2, scaled.f_20378_, 1e-5);
        } finally {
            ModList.get().remove("pehkui");
        }
        // With Pehkui removed, the height is back to the baseline even though the player's scale
        // is still 2.
        assertEquals(plain.f_20378_, form.m_6972_(Pose.STANDING).f_20378_, 1e-5, "without Pehkui, silent");
    }

    /** In the headset view, the local player's own form is drawn without its head. */
    @Test
    void vivecraftHidesTheOwnHeadInTheHeadset() throws Exception {
        // A one-element array lets the anonymous layer write the head's visibility back to the
        // test.
        boolean[] headDrawn = new boolean[1];
        // The local player is transfurred in setup, before Vivecraft is listed, so its form exists
        // when the body runs.
        withClient(List.of("vivecraft"), p -> ProcessTransfur.setPlayerTransfurVariant(p, variant("pooltoy_hypno_cat")), () -> {
            ChangedEntity form = ProcessTransfur.getPlayerTransfurVariant(Minecraft.m_91087_().f_91074_).getChangedEntity();
            @SuppressWarnings("unchecked")
            AdvancedHumanoidRenderer<ChangedEntity, AdvancedHumanoidModel<ChangedEntity>> renderer = (AdvancedHumanoidRenderer<ChangedEntity, AdvancedHumanoidModel<ChangedEntity>>) (Object) Minecraft.m_91087_().m_91290_().m_114382_(form);
            // The extra layer runs while the entity is drawn and records the head part's f_104207_
            // value at that moment; the check after drawing reads it again.
            renderer.m_115326_(new RenderLayer<>(renderer) {
                @Override
                public void m_6494_(PoseStack poses, MultiBufferSource buffers, int light, ChangedEntity entity, float a, float b, float c, float d, float e, float f) {
                    headDrawn[0] = renderer.getModel(form).m_5585_().f_104207_;
                }
            });
            // The headset's eye height follows the form's size.
            LocalPlayer me = Minecraft.m_91087_().f_91074_;
            float eye = form.getEyeHeightAccess(Pose.STANDING, form.m_6095_().m_20680_());
            // The expected scale is the form's eye height divided by 1.62, the vanilla standing
            // eye height, then multiplied by the inflation scale. For example, an eye height of
            // 1.62 at inflation scale 1 gives exactly 1.
            assertEquals(eye / 1.62F * InflationSize.scale(me), ScaleHelper.getEntityEyeHeightScale(me, 0F), 1e-5);
            // Makes sure the form's eye height actually differs from a plain player's, so the
            // formula check above cannot pass by accident.
            assertNotEquals(1F, ScaleHelper.getEntityEyeHeightScale(me, 0F));
            Runnable draw = () -> renderer.m_7392_(form, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 0);
            // The VR flag is static and is turned back off in the finally block below, along with
            // the current pass, so no other test runs with it set.
            VRState.VR_RUNNING = true;
            try {
                ClientDataHolderVR.getInstance().currentPass = RenderPass.LEFT;
                // In the left-eye pass the head is hidden while the layers run, and visible again
                // once the draw ends.
                draw.run();
                assertFalse(headDrawn[0]);
                assertTrue(renderer.getModel(form).m_5585_().f_104207_, "shown again after the pass");
                ClientDataHolderVR.getInstance().currentPass = null;
                // With no pass set, this is not a headset view, so the head is drawn.
                draw.run();
                assertTrue(headDrawn[0], "not the headset view");
                // Vivecraft is removed partway through the body, while the left pass is set again,
                // to check that the link goes quiet.
                ModList.get().remove("vivecraft");
                ClientDataHolderVR.getInstance().currentPass = RenderPass.LEFT;
                draw.run();
                assertTrue(headDrawn[0], "without Vivecraft, silent");
            } finally {
                VRState.VR_RUNNING = false;
                ClientDataHolderVR.getInstance().currentPass = null;
            }
        });
    }

    /** A worn MekaSuit absorbs nothing of a mastered spin hit or Bites the Dust. */
    @Test
    void mekaSuitAbsorbsNoMasteredSpinOrBitesTheDust() {
        ServerPlayer shooter = join();
        ServerLevel level = shooter.m_284548_();
        // 4800 spin experience in the shooter's persistent data is enough for the launched ball to
        // count as mastered.
        shooter.getPersistentData().m_128405_("changed_pooltoy_spin_xp", 4800);
        SteelBallProjectile ball = ModEntities.STEEL_BALL.get().m_20615_(level);
        ball.m_5602_(shooter);
        ball.launch(UUID.randomUUID(), UUID.randomUUID(), 0, net.minecraft.world.InteractionHand.MAIN_HAND);
        var types = level.m_9598_().m_175515_(Registries.f_268580_);
        // The two sources differ only in whether the ball is passed along with the shooter, so the
        // ball's presence decides whether a hit counts as mastered.
        DamageSource mastered = new SteelBallDamageSource(types.m_246971_(SteelBallDamageSource.NORMAL), ball, shooter);
        DamageSource unmastered = new SteelBallDamageSource(types.m_246971_(SteelBallDamageSource.NORMAL), null, shooter);
        Player wearer = join();

        assertEquals(0F, ItemMekaSuitArmor.getDamageAbsorbed(wearer, mastered, 10F));
        // The four-argument form of the call, with null as its last argument, must also absorb
        // nothing of Bites the Dust.
        assertEquals(0F, ItemMekaSuitArmor.getDamageAbsorbed(wearer, new DamageSource(types.m_246971_(QueenBitesTheDust.TYPE)), 10F, null));
        assertEquals(10F, ItemMekaSuitArmor.getDamageAbsorbed(wearer, unmastered, 10F), "an unmastered hit is absorbed");
    }
}
