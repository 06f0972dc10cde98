/*
 * Pairs each listed base form from the Changed mod with a pooltoy counterpart. Each constant calls
 * ExpandedPooltoys.bind with a string id, the base entity type and transfur variant, this mod's
 * own entity type and transfur variant, and an attribute supplier, then stores the returned Entry.
 * All the bind calls are static initializers, so they run once and in declaration order when the
 * class is first initialized. Calling the empty init method is what triggers that. Each supplier
 * draws its attributes from the base class's createLatexAttributes, so a pooltoy entry's
 * attributes come from the builder of the form it is paired with.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;
import com.garnovel.changed_pooltoy_tfs.entity.TransfurVariants;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;

import net.ltxprogrammer.changed.entity.beast.DarkDragon;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPartial;
import net.ltxprogrammer.changed.entity.beast.LatexAlien;
import net.ltxprogrammer.changed.entity.beast.LatexBee;
import net.ltxprogrammer.changed.entity.beast.LatexBenignOrca;
import net.ltxprogrammer.changed.entity.beast.LatexCrocodile;
import net.ltxprogrammer.changed.entity.beast.LatexCrow;
import net.ltxprogrammer.changed.entity.beast.LatexDeer;
import net.ltxprogrammer.changed.entity.beast.LatexHypnoCat;
import net.ltxprogrammer.changed.entity.beast.LatexMedusaCat;
import net.ltxprogrammer.changed.entity.beast.LatexMingCat;
import net.ltxprogrammer.changed.entity.beast.LatexMoth;
import net.ltxprogrammer.changed.entity.beast.LatexMutantBloodcellWolf;
import net.ltxprogrammer.changed.entity.beast.LatexOrca;
import net.ltxprogrammer.changed.entity.beast.LatexOtter;
import net.ltxprogrammer.changed.entity.beast.LatexPinkDeer;
import net.ltxprogrammer.changed.entity.beast.LatexPinkWyvern;
import net.ltxprogrammer.changed.entity.beast.LatexPinkYuinDragon;
import net.ltxprogrammer.changed.entity.beast.LatexSiameseCat;
import net.ltxprogrammer.changed.entity.beast.LatexSiren;
import net.ltxprogrammer.changed.entity.beast.LatexSnake;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardFemale;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardMale;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogFemale;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogMale;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.ltxprogrammer.changed.entity.beast.LatexWatermelonCat;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;

/**
 * Being final, the class cannot be subclassed, and every member is static, so all use goes through
 * the constants below or through init.
 */
public final class LegacyForms {
    /**
     * Every entry keeps one argument order: id, Changed entity, Changed transfur variant, mod
     * entity, mod transfur variant, attribute supplier. Here "dark_pooltoy_dragon" pairs
     * ChangedEntities.DARK_DRAGON with ModEntities.DARK_POOLTOY_DRAGON. The lambda body does not
     * run during class initialization. DarkDragon.createLatexAttributes() and m_22265_ run anew
     * each time the supplier is invoked. Swapping the base and mod arguments would still compile
     * but pair the wrong forms, because nothing here checks them.
     */
    public static final ExpandedPooltoys.Entry<dark_pooltoy_dragon> DARK_DRAGON = ExpandedPooltoys.bind(
            "dark_pooltoy_dragon", ChangedEntities.DARK_DRAGON, ChangedTransfurVariants.DARK_DRAGON,
            ModEntities.DARK_POOLTOY_DRAGON, TransfurVariants.DARK_POOLTOY_DRAGON, () -> DarkDragon.createLatexAttributes().m_22265_());

    /**
     * The female and male dark wolves are separate entries, each with its own id, base types and
     * attribute class. All five typed arguments must name the same sex, since nothing here checks
     * that they agree.
     */
    public static final ExpandedPooltoys.Entry<dark_pooltoy_wolf_female> DARK_WOLF_FEMALE = ExpandedPooltoys.bind(
            "dark_pooltoy_wolf_female", ChangedEntities.DARK_LATEX_WOLF_FEMALE, ChangedTransfurVariants.DARK_LATEX_WOLF_FEMALE,
            ModEntities.DARK_POOLTOY_WOLF_FEMALE, TransfurVariants.DARK_POOLTOY_WOLF_FEMALE, () -> DarkLatexWolfFemale.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<dark_pooltoy_wolf_male> DARK_WOLF_MALE = ExpandedPooltoys.bind(
            "dark_pooltoy_wolf_male", ChangedEntities.DARK_LATEX_WOLF_MALE, ChangedTransfurVariants.DARK_LATEX_WOLF_MALE,
            ModEntities.DARK_POOLTOY_WOLF_MALE, TransfurVariants.DARK_POOLTOY_WOLF_MALE, () -> DarkLatexWolfMale.createLatexAttributes().m_22265_());

    /**
     * Phage ids put "phage_" ahead of "dark_pooltoy", unlike the "pooltoy_" ids further down. Code
     * that finds entries by id must use this exact string.
     */
    public static final ExpandedPooltoys.Entry<phage_dark_pooltoy_wolf_female> PHAGE_WOLF_FEMALE = ExpandedPooltoys.bind(
            "phage_dark_pooltoy_wolf_female", ChangedEntities.PHAGE_LATEX_WOLF_FEMALE, ChangedTransfurVariants.PHAGE_LATEX_WOLF_FEMALE,
            ModEntities.PHAGE_DARK_POOLTOY_WOLF_FEMALE, TransfurVariants.PHAGE_DARK_POOLTOY_WOLF_FEMALE, () -> PhageLatexWolfFemale.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<phage_dark_pooltoy_wolf_male> PHAGE_WOLF_MALE = ExpandedPooltoys.bind(
            "phage_dark_pooltoy_wolf_male", ChangedEntities.PHAGE_LATEX_WOLF_MALE, ChangedTransfurVariants.PHAGE_LATEX_WOLF_MALE,
            ModEntities.PHAGE_DARK_POOLTOY_WOLF_MALE, TransfurVariants.PHAGE_DARK_POOLTOY_WOLF_MALE, () -> PhageLatexWolfMale.createLatexAttributes().m_22265_());

    /**
     * The partial wolf has its own base type, variant and attribute source from
     * DarkLatexWolfPartial rather than reusing the male or female dark wolf.
     */
    public static final ExpandedPooltoys.Entry<dark_pooltoy_wolf_partial> DARK_WOLF_PARTIAL = ExpandedPooltoys.bind(
            "dark_pooltoy_wolf_partial", ChangedEntities.DARK_LATEX_WOLF_PARTIAL, ChangedTransfurVariants.DARK_LATEX_WOLF_PARTIAL,
            ModEntities.DARK_POOLTOY_WOLF_PARTIAL, TransfurVariants.DARK_POOLTOY_WOLF_PARTIAL, () -> DarkLatexWolfPartial.createLatexAttributes().m_22265_());

    /**
     * From here on, the ids follow the pattern "pooltoy_" plus the species, and the mod constants
     * use the matching POOLTOY_ prefix.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_alien> ALIEN = ExpandedPooltoys.bind(
            "pooltoy_alien", ChangedEntities.LATEX_ALIEN, ChangedTransfurVariants.LATEX_ALIEN,
            ModEntities.POOLTOY_ALIEN, TransfurVariants.POOLTOY_ALIEN, () -> LatexAlien.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_bee> BEE = ExpandedPooltoys.bind(
            "pooltoy_bee", ChangedEntities.LATEX_BEE, ChangedTransfurVariants.LATEX_BEE,
            ModEntities.POOLTOY_BEE, TransfurVariants.POOLTOY_BEE, () -> LatexBee.createLatexAttributes().m_22265_());

    /**
     * The base entity constant is BENIGN_LATEX_ORCA while the base variant constant is
     * LATEX_BENIGN_ORCA. The library orders the words differently in the two names, so each must
     * be written exactly as shown.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_benign_orca> BENIGN_ORCA = ExpandedPooltoys.bind(
            "pooltoy_benign_orca", ChangedEntities.BENIGN_LATEX_ORCA, ChangedTransfurVariants.LATEX_BENIGN_ORCA,
            ModEntities.POOLTOY_BENIGN_ORCA, TransfurVariants.POOLTOY_BENIGN_ORCA, () -> LatexBenignOrca.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_crocodile> CROCODILE = ExpandedPooltoys.bind(
            "pooltoy_crocodile", ChangedEntities.LATEX_CROCODILE, ChangedTransfurVariants.LATEX_CROCODILE,
            ModEntities.POOLTOY_CROCODILE, TransfurVariants.POOLTOY_CROCODILE, () -> LatexCrocodile.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_crow> CROW = ExpandedPooltoys.bind(
            "pooltoy_crow", ChangedEntities.LATEX_CROW, ChangedTransfurVariants.LATEX_CROW,
            ModEntities.POOLTOY_CROW, TransfurVariants.POOLTOY_CROW, () -> LatexCrow.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_deer> DEER = ExpandedPooltoys.bind(
            "pooltoy_deer", ChangedEntities.LATEX_DEER, ChangedTransfurVariants.LATEX_DEER,
            ModEntities.POOLTOY_DEER, TransfurVariants.POOLTOY_DEER, () -> LatexDeer.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_hypno_cat> HYPNO_CAT = ExpandedPooltoys.bind(
            "pooltoy_hypno_cat", ChangedEntities.LATEX_HYPNO_CAT, ChangedTransfurVariants.LATEX_HYPNO_CAT,
            ModEntities.POOLTOY_HYPNO_CAT, TransfurVariants.POOLTOY_HYPNO_CAT, () -> LatexHypnoCat.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_medusa_cat> MEDUSA_CAT = ExpandedPooltoys.bind(
            "pooltoy_medusa_cat", ChangedEntities.LATEX_MEDUSA_CAT, ChangedTransfurVariants.LATEX_MEDUSA_CAT,
            ModEntities.POOLTOY_MEDUSA_CAT, TransfurVariants.POOLTOY_MEDUSA_CAT, () -> LatexMedusaCat.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_ming_cat> MING_CAT = ExpandedPooltoys.bind(
            "pooltoy_ming_cat", ChangedEntities.LATEX_MING_CAT, ChangedTransfurVariants.LATEX_MING_CAT,
            ModEntities.POOLTOY_MING_CAT, TransfurVariants.POOLTOY_MING_CAT, () -> LatexMingCat.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_moth> MOTH = ExpandedPooltoys.bind(
            "pooltoy_moth", ChangedEntities.LATEX_MOTH, ChangedTransfurVariants.LATEX_MOTH,
            ModEntities.POOLTOY_MOTH, TransfurVariants.POOLTOY_MOTH, () -> LatexMoth.createLatexAttributes().m_22265_());

    /**
     * The field is MUTANT_BLOODCELL_WOLF, but its id and mod constants say blood_cell_wolf_female.
     * Lookups by id must use the string, while the base side uses the Changed
     * LATEX_MUTANT_BLOODCELL_WOLF constants and LatexMutantBloodcellWolf attributes.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_blood_cell_wolf_female> MUTANT_BLOODCELL_WOLF = ExpandedPooltoys.bind(
            "pooltoy_blood_cell_wolf_female", ChangedEntities.LATEX_MUTANT_BLOODCELL_WOLF, ChangedTransfurVariants.LATEX_MUTANT_BLOODCELL_WOLF,
            ModEntities.POOLTOY_BLOOD_CELL_WOLF_FEMALE, TransfurVariants.POOLTOY_BLOOD_CELL_WOLF_FEMALE, () -> LatexMutantBloodcellWolf.createLatexAttributes().m_22265_());

    /**
     * This plain orca is separate from BENIGN_ORCA above. It binds LATEX_ORCA and takes
     * LatexOrca's attributes, so the two pooltoy orcas get their attributes from different
     * builders.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_orca> ORCA = ExpandedPooltoys.bind(
            "pooltoy_orca", ChangedEntities.LATEX_ORCA, ChangedTransfurVariants.LATEX_ORCA,
            ModEntities.POOLTOY_ORCA, TransfurVariants.POOLTOY_ORCA, () -> LatexOrca.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_otter> OTTER = ExpandedPooltoys.bind(
            "pooltoy_otter", ChangedEntities.LATEX_OTTER, ChangedTransfurVariants.LATEX_OTTER,
            ModEntities.POOLTOY_OTTER, TransfurVariants.POOLTOY_OTTER, () -> LatexOtter.createLatexAttributes().m_22265_());

    /**
     * Pink deer is likewise separate from DEER, with its own base constants and the LatexPinkDeer
     * attribute source.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_pink_deer> PINK_DEER = ExpandedPooltoys.bind(
            "pooltoy_pink_deer", ChangedEntities.LATEX_PINK_DEER, ChangedTransfurVariants.LATEX_PINK_DEER,
            ModEntities.POOLTOY_PINK_DEER, TransfurVariants.POOLTOY_PINK_DEER, () -> LatexPinkDeer.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_pink_wyvern> PINK_WYVERN = ExpandedPooltoys.bind(
            "pooltoy_pink_wyvern", ChangedEntities.LATEX_PINK_WYVERN, ChangedTransfurVariants.LATEX_PINK_WYVERN,
            ModEntities.POOLTOY_PINK_WYVERN, TransfurVariants.POOLTOY_PINK_WYVERN, () -> LatexPinkWyvern.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_pink_yuin_dragon> PINK_YUIN_DRAGON = ExpandedPooltoys.bind(
            "pooltoy_pink_yuin_dragon", ChangedEntities.LATEX_PINK_YUIN_DRAGON, ChangedTransfurVariants.LATEX_PINK_YUIN_DRAGON,
            ModEntities.POOLTOY_PINK_YUIN_DRAGON, TransfurVariants.POOLTOY_PINK_YUIN_DRAGON, () -> LatexPinkYuinDragon.createLatexAttributes().m_22265_());

    /**
     * Snake comes before siamese cat, and later siren follows watermelon cat, so the fields are
     * not alphabetical. bind is called in exactly this field order, so moving a field changes the
     * order of those calls.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_snake> SNAKE = ExpandedPooltoys.bind(
            "pooltoy_snake", ChangedEntities.LATEX_SNAKE, ChangedTransfurVariants.LATEX_SNAKE,
            ModEntities.POOLTOY_SNAKE, TransfurVariants.POOLTOY_SNAKE, () -> LatexSnake.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_siamese_cat> SIAMESE_CAT = ExpandedPooltoys.bind(
            "pooltoy_siamese_cat", ChangedEntities.LATEX_SIAMESE_CAT, ChangedTransfurVariants.LATEX_SIAMESE_CAT,
            ModEntities.POOLTOY_SIAMESE_CAT, TransfurVariants.POOLTOY_SIAMESE_CAT, () -> LatexSiameseCat.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_stiger> STIGER = ExpandedPooltoys.bind(
            "pooltoy_stiger", ChangedEntities.LATEX_STIGER, ChangedTransfurVariants.LATEX_STIGER,
            ModEntities.POOLTOY_STIGER, TransfurVariants.POOLTOY_STIGER, () -> LatexStiger.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_watermelon_cat> WATERMELON_CAT = ExpandedPooltoys.bind(
            "pooltoy_watermelon_cat", ChangedEntities.LATEX_WATERMELON_CAT, ChangedTransfurVariants.LATEX_WATERMELON_CAT,
            ModEntities.POOLTOY_WATERMELON_CAT, TransfurVariants.POOLTOY_WATERMELON_CAT, () -> LatexWatermelonCat.createLatexAttributes().m_22265_());

    /**
     * Siren sits after the cats but before the snow leopards. Each entry's attributes still come
     * only from its own base class, whatever its position.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_siren> SIREN = ExpandedPooltoys.bind(
            "pooltoy_siren", ChangedEntities.LATEX_SIREN, ChangedTransfurVariants.LATEX_SIREN,
            ModEntities.POOLTOY_SIREN, TransfurVariants.POOLTOY_SIREN, () -> LatexSiren.createLatexAttributes().m_22265_());

    /**
     * The snow leopard female and male form a pair like the dark wolves. Each side names its own
     * Changed and mod constants, and nothing links the two entries.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_snow_leopard_female> SNOW_LEOPARD_FEMALE = ExpandedPooltoys.bind(
            "pooltoy_snow_leopard_female", ChangedEntities.LATEX_SNOW_LEOPARD_FEMALE, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_FEMALE,
            ModEntities.POOLTOY_SNOW_LEOPARD_FEMALE, TransfurVariants.POOLTOY_SNOW_LEOPARD_FEMALE, () -> LatexSnowLeopardFemale.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_snow_leopard_male> SNOW_LEOPARD_MALE = ExpandedPooltoys.bind(
            "pooltoy_snow_leopard_male", ChangedEntities.LATEX_SNOW_LEOPARD_MALE, ChangedTransfurVariants.LATEX_SNOW_LEOPARD_MALE,
            ModEntities.POOLTOY_SNOW_LEOPARD_MALE, TransfurVariants.POOLTOY_SNOW_LEOPARD_MALE, () -> LatexSnowLeopardMale.createLatexAttributes().m_22265_());

    /**
     * The squid dogs follow the same paired layout, with LatexSquidDogFemale and LatexSquidDogMale
     * supplying the attributes for their respective entries.
     */
    public static final ExpandedPooltoys.Entry<pooltoy_squid_dog_female> SQUID_DOG_FEMALE = ExpandedPooltoys.bind(
            "pooltoy_squid_dog_female", ChangedEntities.LATEX_SQUID_DOG_FEMALE, ChangedTransfurVariants.LATEX_SQUID_DOG_FEMALE,
            ModEntities.POOLTOY_SQUID_DOG_FEMALE, TransfurVariants.POOLTOY_SQUID_DOG_FEMALE, () -> LatexSquidDogFemale.createLatexAttributes().m_22265_());

    public static final ExpandedPooltoys.Entry<pooltoy_squid_dog_male> SQUID_DOG_MALE = ExpandedPooltoys.bind(
            "pooltoy_squid_dog_male", ChangedEntities.LATEX_SQUID_DOG_MALE, ChangedTransfurVariants.LATEX_SQUID_DOG_MALE,
            ModEntities.POOLTOY_SQUID_DOG_MALE, TransfurVariants.POOLTOY_SQUID_DOG_MALE, () -> LatexSquidDogMale.createLatexAttributes().m_22265_());

    /**
     * Has no body. Calling LegacyForms.init() forces class initialization, which runs every bind
     * above exactly once. Later calls do nothing further. If a bind call throws, initialization
     * fails with ExceptionInInitializerError, and later uses of the class fail with
     * NoClassDefFoundError.
     */
    public static void init() {
    }
}
