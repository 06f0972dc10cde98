/*
 * Declares every transfur variant this mod adds to Changed's variant registry, under the
 * changed_pooltoy_tfs namespace. Each field pairs an id with a supplier. Most suppliers pass one
 * of the mod's entity types and an existing Changed variant to ExpandedPooltoys.remakeVariant,
 * while the three killer queen entries are assembled directly with TransfurVariant.Builder and
 * abilities from ModAbilities. The suppliers run only when Forge fires the registry event for
 * REGISTRY, so REGISTRY must be attached to the mod event bus before any of these variants exist.
 * After that, other code reaches the finished variants through the public RegistryObject fields.
 */
package com.garnovel.changed_pooltoy_tfs.entity;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueen;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueenRegular;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.dark_pooltoy_dragon;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.dark_pooltoy_wolf_female;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.dark_pooltoy_wolf_male;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.dark_pooltoy_wolf_partial;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.phage_dark_pooltoy_wolf_female;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.phage_dark_pooltoy_wolf_male;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_alien;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_bee;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_benign_orca;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_blood_cell_wolf_female;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_crocodile;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_crow;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_deer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_hypno_cat;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_medusa_cat;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_ming_cat;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_moth;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_orca;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_otter;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_pink_deer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_pink_wyvern;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_pink_yuin_dragon;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_siamese_cat;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_siren;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_snake;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_snow_leopard_female;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_snow_leopard_male;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_squid_dog_female;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_squid_dog_male;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_stiger;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.pooltoy_watermelon_cat;

import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Makes Forge subscribe this class's static event handlers to the mod bus, not the game bus, while
 * mods are loading.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TransfurVariants {
    /**
     * Deferred register on Changed's transfur variant registry. Every register call below yields
     * the id changed_pooltoy_tfs:<name>, so "pooltoy_bee" becomes changed_pooltoy_tfs:pooltoy_bee.
     * Names must stay unique within this register, because a second entry with the same name makes
     * registration fail.
     */
    public static final DeferredRegister<TransfurVariant<?>> REGISTRY = ChangedRegistry.TRANSFUR_VARIANT.createDeferred("changed_pooltoy_tfs");

    /**
     * Pattern for all remade variants: the ChangedTransfurVariants lookup sits inside the
     * supplier, so its get() runs only during registration, once the base variant exists. Moving
     * that call out to field initialisation would call get() on a RegistryObject that is not yet
     * filled, and it would fail when the class loads. The type argument names the entity class
     * behind ModEntities.POOLTOY_HYPNO_CAT, so the two must change together.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_hypno_cat>> POOLTOY_HYPNO_CAT = REGISTRY.register("pooltoy_hypno_cat", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_HYPNO_CAT, ChangedTransfurVariants.LATEX_HYPNO_CAT.get()));
    /**
     * Each cat entry copies from the Changed variant of the same name. The id string, the
     * ModEntities field and the base variant are kept in step by hand, so adding a new entry means
     * editing all three consistently.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_siamese_cat>> POOLTOY_SIAMESE_CAT = REGISTRY.register("pooltoy_siamese_cat", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SIAMESE_CAT, ChangedTransfurVariants.LATEX_SIAMESE_CAT.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_ming_cat>> POOLTOY_MING_CAT = REGISTRY.register("pooltoy_ming_cat", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_MING_CAT, ChangedTransfurVariants.LATEX_MING_CAT.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_medusa_cat>> POOLTOY_MEDUSA_CAT = REGISTRY.register("pooltoy_medusa_cat", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_MEDUSA_CAT, ChangedTransfurVariants.LATEX_MEDUSA_CAT.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_watermelon_cat>> POOLTOY_WATERMELON_CAT = REGISTRY.register("pooltoy_watermelon_cat", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_WATERMELON_CAT, ChangedTransfurVariants.LATEX_WATERMELON_CAT.get()));

    /**
     * Beyond the cats, the remade entries keep the same one-to-one pairing. The base is chosen to
     * match the pooltoy's species and, where the entity has one, its sex.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_bee>> POOLTOY_BEE = REGISTRY.register("pooltoy_bee", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_BEE, ChangedTransfurVariants.LATEX_BEE.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_alien>> POOLTOY_ALIEN = REGISTRY.register("pooltoy_alien", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_ALIEN, ChangedTransfurVariants.LATEX_ALIEN.get()));
    /**
     * Squid dogs are registered per sex, and each sex takes its own Changed base rather than
     * sharing one.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_squid_dog_male>> POOLTOY_SQUID_DOG_MALE= REGISTRY.register("pooltoy_squid_dog_male", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SQUID_DOG_MALE, ChangedTransfurVariants.LATEX_SQUID_DOG_MALE.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_squid_dog_female>> POOLTOY_SQUID_DOG_FEMALE = REGISTRY.register("pooltoy_squid_dog_female", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SQUID_DOG_FEMALE, ChangedTransfurVariants.LATEX_SQUID_DOG_FEMALE.get()));
    /**
     * The dark pooltoy wolves reuse the dark latex wolf variants, and male and female each keep a
     * separate base.
     */
    public static final RegistryObject<TransfurVariant<dark_pooltoy_wolf_male>> DARK_POOLTOY_WOLF_MALE = REGISTRY.register("dark_pooltoy_wolf_male", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.DARK_POOLTOY_WOLF_MALE, ChangedTransfurVariants.DARK_LATEX_WOLF_MALE.get()));
    public static final RegistryObject<TransfurVariant<dark_pooltoy_wolf_female>> DARK_POOLTOY_WOLF_FEMALE = REGISTRY.register("dark_pooltoy_wolf_female", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.DARK_POOLTOY_WOLF_FEMALE, ChangedTransfurVariants.DARK_LATEX_WOLF_FEMALE.get()));
    /**
     * Phage wolves take the PHAGE_LATEX_WOLF variants as their base, not the DARK_LATEX_WOLF ones
     * their entity names also mention.
     */
    public static final RegistryObject<TransfurVariant<phage_dark_pooltoy_wolf_male>> PHAGE_DARK_POOLTOY_WOLF_MALE = REGISTRY.register("phage_dark_pooltoy_wolf_male", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.PHAGE_DARK_POOLTOY_WOLF_MALE, ChangedTransfurVariants.PHAGE_LATEX_WOLF_MALE.get()));
    public static final RegistryObject<TransfurVariant<phage_dark_pooltoy_wolf_female>> PHAGE_DARK_POOLTOY_WOLF_FEMALE = REGISTRY.register("phage_dark_pooltoy_wolf_female", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.PHAGE_DARK_POOLTOY_WOLF_FEMALE, ChangedTransfurVariants.PHAGE_LATEX_WOLF_FEMALE.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_crow>> POOLTOY_CROW = REGISTRY.register("pooltoy_crow", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_CROW, ChangedTransfurVariants.LATEX_CROW.get()));
    /**
     * The crocodile, deer and pink deer entries follow the plain pattern, each with the
     * LATEX_-prefixed Changed variant of the same species.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_crocodile>> POOLTOY_CROCODILE = REGISTRY.register("pooltoy_crocodile", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_CROCODILE, ChangedTransfurVariants.LATEX_CROCODILE.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_deer>> POOLTOY_DEER = REGISTRY.register("pooltoy_deer", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_DEER, ChangedTransfurVariants.LATEX_DEER.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_pink_deer>> POOLTOY_PINK_DEER = REGISTRY.register("pooltoy_pink_deer", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_PINK_DEER, ChangedTransfurVariants.LATEX_PINK_DEER.get()));
    /**
     * Plain orca base. The benign orca further down is paired with a different base, so the two
     * entries stay independent.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_orca>> POOLTOY_ORCA = REGISTRY.register("pooltoy_orca", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_ORCA, ChangedTransfurVariants.LATEX_ORCA.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_stiger>> POOLTOY_STIGER= REGISTRY.register("pooltoy_stiger", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_STIGER, ChangedTransfurVariants.LATEX_STIGER.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_moth>> POOLTOY_MOTH = REGISTRY.register("pooltoy_moth", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_MOTH, ChangedTransfurVariants.LATEX_MOTH.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_otter>> POOLTOY_OTTER = REGISTRY.register("pooltoy_otter", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_OTTER, ChangedTransfurVariants.LATEX_OTTER.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_pink_wyvern>> POOLTOY_PINK_WYVERN = REGISTRY.register("pooltoy_pink_wyvern", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_PINK_WYVERN, ChangedTransfurVariants.LATEX_PINK_WYVERN.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_pink_yuin_dragon>> POOLTOY_PINK_YUIN_DRAGON = REGISTRY.register("pooltoy_pink_yuin_dragon", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_PINK_YUIN_DRAGON, ChangedTransfurVariants.LATEX_PINK_YUIN_DRAGON.get()));
    /**
     * The base here is LATEX_MUTANT_BLOODCELL_WOLF rather than a female-named Changed variant, so
     * the id and the base field name do not line up one-to-one.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_blood_cell_wolf_female>> POOLTOY_BLOOD_CELL_WOLF_FEMALE = REGISTRY.register("pooltoy_blood_cell_wolf_female", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_BLOOD_CELL_WOLF_FEMALE, ChangedTransfurVariants.LATEX_MUTANT_BLOODCELL_WOLF.get()));
    /**
     * Based on DARK_DRAGON, one of the few bases in this list whose field name has no LATEX
     * prefix.
     */
    public static final RegistryObject<TransfurVariant<dark_pooltoy_dragon>> DARK_POOLTOY_DRAGON = REGISTRY.register("dark_pooltoy_dragon", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.DARK_POOLTOY_DRAGON, ChangedTransfurVariants.DARK_DRAGON.get()));
    /**
     * Benign orca gets its own base, separate from the plain orca entry above, so changing one
     * pairing leaves the other untouched.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_benign_orca>> POOLTOY_BENIGN_ORCA = REGISTRY.register("pooltoy_benign_orca", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_BENIGN_ORCA, ChangedTransfurVariants.LATEX_BENIGN_ORCA.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_snake>> POOLTOY_SNAKE = REGISTRY.register("pooltoy_snake", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SNAKE, ChangedTransfurVariants.LATEX_SNAKE.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_siren>> POOLTOY_SIREN = REGISTRY.register("pooltoy_siren", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SIREN, ChangedTransfurVariants.LATEX_SIREN.get()));
    /**
     * Snow leopards split by sex like the wolves and squid dogs, each sex paired with its own base
     * variant.
     */
    public static final RegistryObject<TransfurVariant<pooltoy_snow_leopard_female>> POOLTOY_SNOW_LEOPARD_FEMALE = REGISTRY.register("pooltoy_snow_leopard_female", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SNOW_LEOPARD_FEMALE, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_FEMALE.get()));
    public static final RegistryObject<TransfurVariant<pooltoy_snow_leopard_male>> POOLTOY_SNOW_LEOPARD_MALE = REGISTRY.register("pooltoy_snow_leopard_male", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.POOLTOY_SNOW_LEOPARD_MALE, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_MALE.get()));
    /**
     * The partial dark wolf is paired with Changed's partial variant, which keeps the partial form
     * distinct from the full male and female dark wolves.
     */
    public static final RegistryObject<TransfurVariant<dark_pooltoy_wolf_partial>> DARK_POOLTOY_WOLF_PARTIAL = REGISTRY.register("dark_pooltoy_wolf_partial", () -> ExpandedPooltoys.remakeVariant(
            ModEntities.DARK_POOLTOY_WOLF_PARTIAL, ChangedTransfurVariants.DARK_LATEX_WOLF_PARTIAL.get()));
    /**
     * Built from scratch rather than remade: gills() and TransfurMode.NONE are set on the builder,
     * then five abilities are attached in this order before build(). The ModAbilities entries are
     * also read inside the supplier, so they are resolved at registration time, not when the class
     * loads.
     */
    public static final RegistryObject<TransfurVariant<PooltoyKillerQueen>> POOLTOY_KILLER_QUEEN_BOSS =
            REGISTRY.register("pooltoy_killer_queen_boss", () -> TransfurVariant.Builder.of(ModEntities.POOLTOY_KILLER_QUEEN_BOSS)
                    .gills().transfurMode(TransfurMode.NONE)
                    .addAbility(ModAbilities.DEFLATE)
                    .addAbility(ModAbilities.POOL_TIME)
                    .addAbility(ModAbilities.QUEEN_BOMB)
                    .addAbility(ModAbilities.SHEER_HEART_ATTACK)
                    .addAbility(ModAbilities.CREATE_FAKE_ITEM)
                    .build()
            );
    /**
     * Same builder chain as the boss entry, but bound to the regular killer queen entity. The
     * ability lists are written out twice, so an ability added to one entry does not reach the
     * other.
     */
    public static final RegistryObject<TransfurVariant<PooltoyKillerQueenRegular>> POOLTOY_KILLER_QUEEN =
            REGISTRY.register("pooltoy_killer_queen", () -> TransfurVariant.Builder.of(ModEntities.POOLTOY_KILLER_QUEEN)
                    .gills().transfurMode(TransfurMode.NONE)
                    .addAbility(ModAbilities.DEFLATE)
                    .addAbility(ModAbilities.POOL_TIME)
                    .addAbility(ModAbilities.QUEEN_BOMB)
                    .addAbility(ModAbilities.SHEER_HEART_ATTACK)
                    .addAbility(ModAbilities.CREATE_FAKE_ITEM)
                    .build()
            );
    /**
     * Shorter chain with no gills() and no transfurMode call, so the builder's own defaults apply
     * for both. Only QUEEN_BOMB, SHEER_HEART_ATTACK and CREATE_FAKE_ITEM are added, leaving out
     * DEFLATE and POOL_TIME.
     */
    public static final RegistryObject<TransfurVariant<latex_killer_queen>> LATEX_KILLER_QUEEN =
            REGISTRY.register("latex_killer_queen", () -> TransfurVariant.Builder.of(ModEntities.LATEX_KILLER_QUEEN)
                    .addAbility(ModAbilities.QUEEN_BOMB)
                    .addAbility(ModAbilities.SHEER_HEART_ATTACK)
                    .addAbility(ModAbilities.CREATE_FAKE_ITEM)
                    .build()
            );
}
