/*
 * Declares, as static constants, one pooltoy registration per creature form of the Changed mod
 * that has a BasePooltoy class. Each constant comes from a single ExpandedPooltoys.register call,
 * which pairs an id string with four deferred lookups: the Changed entity type, its transfur
 * variant, a constructor for the matching pooltoy class and the attribute set of the form it copies.
 * The field initialisers run once, top to bottom, when the class is first initialised, and the
 * empty init() lets ExpandedPooltoys force that moment. No Changed holder is read while the
 * constants are built; each is read only when register or the returned Entry invokes its supplier.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;

import net.ltxprogrammer.changed.entity.beast.Beifeng;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkFemale;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkMale;
import net.ltxprogrammer.changed.entity.beast.CrystalWolf;
import net.ltxprogrammer.changed.entity.beast.CrystalWolfHorned;
import net.ltxprogrammer.changed.entity.beast.CustomLatexEntity;
import net.ltxprogrammer.changed.entity.beast.DarkLatexDoubleYufeng;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPup;
import net.ltxprogrammer.changed.entity.beast.DarkLatexYufeng;
import net.ltxprogrammer.changed.entity.beast.FeralShark;
import net.ltxprogrammer.changed.entity.beast.GasSkunk;
import net.ltxprogrammer.changed.entity.beast.GasTiger;
import net.ltxprogrammer.changed.entity.beast.GasWolfFemale;
import net.ltxprogrammer.changed.entity.beast.GasWolfMale;
import net.ltxprogrammer.changed.entity.beast.GasWolfPup;
import net.ltxprogrammer.changed.entity.beast.GreenLizard;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.ltxprogrammer.changed.entity.beast.LatexBlueDragon;
import net.ltxprogrammer.changed.entity.beast.LatexBlueWolf;
import net.ltxprogrammer.changed.entity.beast.LatexEel;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.ltxprogrammer.changed.entity.beast.LatexGnollTaur;
import net.ltxprogrammer.changed.entity.beast.LatexGoldenDragon;
import net.ltxprogrammer.changed.entity.beast.LatexHuman;
import net.ltxprogrammer.changed.entity.beast.LatexKeonWolf;
import net.ltxprogrammer.changed.entity.beast.LatexKobold;
import net.ltxprogrammer.changed.entity.beast.LatexLeaf;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.ltxprogrammer.changed.entity.beast.LatexMermaidShark;
import net.ltxprogrammer.changed.entity.beast.LatexMimicPlant;
import net.ltxprogrammer.changed.entity.beast.LatexPurpleFox;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitFemale;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitMale;
import net.ltxprogrammer.changed.entity.beast.LatexRaccoon;
import net.ltxprogrammer.changed.entity.beast.LatexRedDragon;
import net.ltxprogrammer.changed.entity.beast.LatexRedPanda;
import net.ltxprogrammer.changed.entity.beast.LatexShark;
import net.ltxprogrammer.changed.entity.beast.LatexSquirrel;
import net.ltxprogrammer.changed.entity.beast.LatexTigerShark;
import net.ltxprogrammer.changed.entity.beast.LatexTrafficConeDragon;
import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger;
import net.ltxprogrammer.changed.entity.beast.LatexYuin;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexCerberus;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolf;
import net.ltxprogrammer.changed.entity.beast.PureWhiteLatexWolfPup;
import net.ltxprogrammer.changed.entity.beast.SniperDog;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexCentaur;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnight;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexKnightFusion;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.WhiteLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfFemale;
import net.ltxprogrammer.changed.entity.beast.WhiteWolfMale;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;

/**
 * Final, with only static members: it is used through its constants and init(), never through an
 * instance. The order of the constants follows BaseRenderers.
 */
public final class BaseForms {

    /**
     * The five arguments come in the same order as in AddonForms: the id ("pooltoy_" and the
     * constant's name in lower case), the Changed entity holder, the Changed variant holder, the
     * pooltoy constructor and the attribute supplier built from the Changed form's
     * createLatexAttributes().
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyFeralShark> FERAL_SHARK = ExpandedPooltoys.register(
            "pooltoy_feral_shark",
            () -> ChangedEntities.FERAL_LATEX_SHARK.get(),
            () -> ChangedTransfurVariants.FERAL_LATEX_SHARK.get(),
            BasePooltoyFeralShark::new,
            () -> FeralShark.createLatexAttributes().m_22265_()
    );

    /**
     * The id is a plain string literal, not derived from the field, so renaming the constant
     * leaves "pooltoy_gas_skunk" unchanged; the two have to be kept in step by hand.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGasSkunk> GAS_SKUNK = ExpandedPooltoys.register(
            "pooltoy_gas_skunk",
            () -> ChangedEntities.GAS_SKUNK.get(),
            () -> ChangedTransfurVariants.GAS_SKUNK.get(),
            BasePooltoyGasSkunk::new,
            () -> GasSkunk.createLatexAttributes().m_22265_()
    );

    /**
     * The attribute lambda calls GasTiger.createLatexAttributes() again each time it runs and then
     * calls m_22265_ on the result; this class caches nothing.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGasTiger> GAS_TIGER = ExpandedPooltoys.register(
            "pooltoy_gas_tiger",
            () -> ChangedEntities.GAS_TIGER.get(),
            () -> ChangedTransfurVariants.GAS_TIGER.get(),
            BasePooltoyGasTiger::new,
            () -> GasTiger.createLatexAttributes().m_22265_()
    );

    /**
     * The gas wolves read the same field name from both ChangedEntities and
     * ChangedTransfurVariants, here GAS_WOLF_FEMALE, and copy attributes from the matching class
     * GasWolfFemale.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGasWolfFemale> GAS_WOLF_FEMALE = ExpandedPooltoys.register(
            "pooltoy_gas_wolf_female",
            () -> ChangedEntities.GAS_WOLF_FEMALE.get(),
            () -> ChangedTransfurVariants.GAS_WOLF_FEMALE.get(),
            BasePooltoyGasWolfFemale::new,
            () -> GasWolfFemale.createLatexAttributes().m_22265_()
    );

    /**
     * This entry differs from the one above only in its male names; a copied entry that kept even
     * one female name would pair a male pooltoy with female data.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGasWolfMale> GAS_WOLF_MALE = ExpandedPooltoys.register(
            "pooltoy_gas_wolf_male",
            () -> ChangedEntities.GAS_WOLF_MALE.get(),
            () -> ChangedTransfurVariants.GAS_WOLF_MALE.get(),
            BasePooltoyGasWolfMale::new,
            () -> GasWolfMale.createLatexAttributes().m_22265_()
    );

    /**
     * The pup has its own holders and its own attribute class, GasWolfPup, rather than reusing an
     * adult gas wolf's attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGasWolfPup> GAS_WOLF_PUP = ExpandedPooltoys.register(
            "pooltoy_gas_wolf_pup",
            () -> ChangedEntities.GAS_WOLF_PUP.get(),
            () -> ChangedTransfurVariants.GAS_WOLF_PUP.get(),
            BasePooltoyGasWolfPup::new,
            () -> GasWolfPup.createLatexAttributes().m_22265_()
    );

    /**
     * The constructor reference is not invoked while this field is initialised; it is only passed
     * on to register along with the three lambdas.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyBeifeng> BEIFENG = ExpandedPooltoys.register(
            "pooltoy_beifeng",
            () -> ChangedEntities.BEIFENG.get(),
            () -> ChangedTransfurVariants.BEIFENG.get(),
            BasePooltoyBeifeng::new,
            () -> Beifeng.createLatexAttributes().m_22265_()
    );

    /**
     * Despite the "_alt" suffix, this entry reads Changed's WHITE_LATEX_WOLF_FEMALE holders and
     * WhiteLatexWolfFemale attributes, while WHITE_WOLF_FEMALE further down reads the
     * WHITE_WOLF_FEMALE holders, so the two entries copy different Changed forms.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteWolfFemaleAlt> WHITE_WOLF_FEMALE_ALT = ExpandedPooltoys.register(
            "pooltoy_white_wolf_female_alt",
            () -> ChangedEntities.WHITE_LATEX_WOLF_FEMALE.get(),
            () -> ChangedTransfurVariants.WHITE_LATEX_WOLF_FEMALE.get(),
            BasePooltoyWhiteWolfFemaleAlt::new,
            () -> WhiteLatexWolfFemale.createLatexAttributes().m_22265_()
    );

    /**
     * This is the male counterpart: WHITE_LATEX_WOLF_MALE holders here against WHITE_WOLF_MALE in
     * WHITE_WOLF_MALE below, and the two ids differ only by "_alt".
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteWolfMaleAlt> WHITE_WOLF_MALE_ALT = ExpandedPooltoys.register(
            "pooltoy_white_wolf_male_alt",
            () -> ChangedEntities.WHITE_LATEX_WOLF_MALE.get(),
            () -> ChangedTransfurVariants.WHITE_LATEX_WOLF_MALE.get(),
            BasePooltoyWhiteWolfMaleAlt::new,
            () -> WhiteLatexWolfMale.createLatexAttributes().m_22265_()
    );

    /**
     * The constant and id leave out "latex" while both Changed holders keep it, as
     * DARK_LATEX_WOLF_PUP, so the holder names can't be rebuilt from the id alone.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyDarkWolfPup> DARK_WOLF_PUP = ExpandedPooltoys.register(
            "pooltoy_dark_wolf_pup",
            () -> ChangedEntities.DARK_LATEX_WOLF_PUP.get(),
            () -> ChangedTransfurVariants.DARK_LATEX_WOLF_PUP.get(),
            BasePooltoyDarkWolfPup::new,
            () -> DarkLatexWolfPup.createLatexAttributes().m_22265_()
    );

    /**
     * The naming gap is the same as for the pup: the id is "pooltoy_dark_yufeng", the holders are
     * DARK_LATEX_YUFENG and the attribute class is DarkLatexYufeng.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyDarkYufeng> DARK_YUFENG = ExpandedPooltoys.register(
            "pooltoy_dark_yufeng",
            () -> ChangedEntities.DARK_LATEX_YUFENG.get(),
            () -> ChangedTransfurVariants.DARK_LATEX_YUFENG.get(),
            BasePooltoyDarkYufeng::new,
            () -> DarkLatexYufeng.createLatexAttributes().m_22265_()
    );

    /**
     * The double yufeng copies attributes from DarkLatexDoubleYufeng, a separate class from the
     * single yufeng above, and has its own holders in both registries.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyDarkDoubleYufeng> DARK_DOUBLE_YUFENG = ExpandedPooltoys.register(
            "pooltoy_dark_double_yufeng",
            () -> ChangedEntities.DARK_LATEX_DOUBLE_YUFENG.get(),
            () -> ChangedTransfurVariants.DARK_LATEX_DOUBLE_YUFENG.get(),
            BasePooltoyDarkDoubleYufeng::new,
            () -> DarkLatexDoubleYufeng.createLatexAttributes().m_22265_()
    );

    /**
     * Here and in the two blue forms below the Changed entity holder and the variant holder are
     * spelt differently (LATEX_ moves), so each holder is named on its own.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyBenignWolf> BENIGN_WOLF = ExpandedPooltoys.register(
            "pooltoy_benign_wolf",
            () -> ChangedEntities.BENIGN_LATEX_WOLF.get(),
            () -> ChangedTransfurVariants.LATEX_BENIGN_WOLF.get(),
            BasePooltoyBenignWolf::new,
            () -> LatexBenignWolf.createLatexAttributes().m_22265_()
    );

    /**
     * The attribute class LatexBlueDragon follows the variant holder's word order,
     * LATEX_BLUE_DRAGON, rather than the entity holder's BLUE_LATEX_DRAGON.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyBlueDragon> BLUE_DRAGON = ExpandedPooltoys.register(
            "pooltoy_blue_dragon",
            () -> ChangedEntities.BLUE_LATEX_DRAGON.get(),
            () -> ChangedTransfurVariants.LATEX_BLUE_DRAGON.get(),
            BasePooltoyBlueDragon::new,
            () -> LatexBlueDragon.createLatexAttributes().m_22265_()
    );

    /**
     * As with the dragon, the entity holder is BLUE_LATEX_WOLF and the variant holder is
     * LATEX_BLUE_WOLF; this is the last entry where LATEX_ changes place between the two holders.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyBlueWolf> BLUE_WOLF = ExpandedPooltoys.register(
            "pooltoy_blue_wolf",
            () -> ChangedEntities.BLUE_LATEX_WOLF.get(),
            () -> ChangedTransfurVariants.LATEX_BLUE_WOLF.get(),
            BasePooltoyBlueWolf::new,
            () -> LatexBlueWolf.createLatexAttributes().m_22265_()
    );

    /**
     * Neither holder carries LATEX here, so the constant, the id, both holders and the attribute
     * class CrystalWolf all share the same words.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyCrystalWolf> CRYSTAL_WOLF = ExpandedPooltoys.register(
            "pooltoy_crystal_wolf",
            () -> ChangedEntities.CRYSTAL_WOLF.get(),
            () -> ChangedTransfurVariants.CRYSTAL_WOLF.get(),
            BasePooltoyCrystalWolf::new,
            () -> CrystalWolf.createLatexAttributes().m_22265_()
    );

    /**
     * The horned wolf is an entry of its own, with its own CRYSTAL_WOLF_HORNED holders and
     * CrystalWolfHorned attributes, not a variation on CRYSTAL_WOLF.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyCrystalWolfHorned> CRYSTAL_WOLF_HORNED = ExpandedPooltoys.register(
            "pooltoy_crystal_wolf_horned",
            () -> ChangedEntities.CRYSTAL_WOLF_HORNED.get(),
            () -> ChangedTransfurVariants.CRYSTAL_WOLF_HORNED.get(),
            BasePooltoyCrystalWolfHorned::new,
            () -> CrystalWolfHorned.createLatexAttributes().m_22265_()
    );

    /**
     * Like the crystal wolves, the green lizard's holders have no LATEX part; TRANSLUCENT_LIZARD's
     * holders, by contrast, do.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGreenLizard> GREEN_LIZARD = ExpandedPooltoys.register(
            "pooltoy_green_lizard",
            () -> ChangedEntities.GREEN_LIZARD.get(),
            () -> ChangedTransfurVariants.GREEN_LIZARD.get(),
            BasePooltoyGreenLizard::new,
            () -> GreenLizard.createLatexAttributes().m_22265_()
    );

    /**
     * The constant and id say only "human", while the holders are LATEX_HUMAN; none of the ids in
     * this class contains "latex", even where both holders do.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyHuman> HUMAN = ExpandedPooltoys.register(
            "pooltoy_human",
            () -> ChangedEntities.LATEX_HUMAN.get(),
            () -> ChangedTransfurVariants.LATEX_HUMAN.get(),
            BasePooltoyHuman::new,
            () -> LatexHuman.createLatexAttributes().m_22265_()
    );

    /**
     * From EEL through SHARK, each holder is LATEX_ plus the constant's name in both registries,
     * and the attribute class is Latex plus the name in camel case, here LatexEel.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyEel> EEL = ExpandedPooltoys.register(
            "pooltoy_eel",
            () -> ChangedEntities.LATEX_EEL.get(),
            () -> ChangedTransfurVariants.LATEX_EEL.get(),
            BasePooltoyEel::new,
            () -> LatexEel.createLatexAttributes().m_22265_()
    );

    /**
     * Both lambdas name LATEX_FENNEC_FOX, but they read it from two different classes,
     * ChangedEntities and ChangedTransfurVariants, so the same field name stands for two separate
     * holders.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyFennecFox> FENNEC_FOX = ExpandedPooltoys.register(
            "pooltoy_fennec_fox",
            () -> ChangedEntities.LATEX_FENNEC_FOX.get(),
            () -> ChangedTransfurVariants.LATEX_FENNEC_FOX.get(),
            BasePooltoyFennecFox::new,
            () -> LatexFennecFox.createLatexAttributes().m_22265_()
    );

    /**
     * The lambdas capture no local state and read only static holders, so they keep no reference
     * to anything built while BaseForms initialises.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGoldenDragon> GOLDEN_DRAGON = ExpandedPooltoys.register(
            "pooltoy_golden_dragon",
            () -> ChangedEntities.LATEX_GOLDEN_DRAGON.get(),
            () -> ChangedTransfurVariants.LATEX_GOLDEN_DRAGON.get(),
            BasePooltoyGoldenDragon::new,
            () -> LatexGoldenDragon.createLatexAttributes().m_22265_()
    );

    /**
     * The attribute supplier reads only LatexKeonWolf; nothing from BasePooltoyKeonWolf goes into
     * it.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyKeonWolf> KEON_WOLF = ExpandedPooltoys.register(
            "pooltoy_keon_wolf",
            () -> ChangedEntities.LATEX_KEON_WOLF.get(),
            () -> ChangedTransfurVariants.LATEX_KEON_WOLF.get(),
            BasePooltoyKeonWolf::new,
            () -> LatexKeonWolf.createLatexAttributes().m_22265_()
    );

    /**
     * If this initialiser throws, initialisation of BaseForms fails and none of the entries
     * declared after KOBOLD gets its register call.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyKobold> KOBOLD = ExpandedPooltoys.register(
            "pooltoy_kobold",
            () -> ChangedEntities.LATEX_KOBOLD.get(),
            () -> ChangedTransfurVariants.LATEX_KOBOLD.get(),
            BasePooltoyKobold::new,
            () -> LatexKobold.createLatexAttributes().m_22265_()
    );

    /**
     * The entry follows the plain LATEX_ pattern: LATEX_LEAF in both registries, attributes from
     * LatexLeaf and the pooltoy class BasePooltoyLeaf.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyLeaf> LEAF = ExpandedPooltoys.register(
            "pooltoy_leaf",
            () -> ChangedEntities.LATEX_LEAF.get(),
            () -> ChangedTransfurVariants.LATEX_LEAF.get(),
            BasePooltoyLeaf::new,
            () -> LatexLeaf.createLatexAttributes().m_22265_()
    );

    /**
     * Multi-word names keep every word in the same order everywhere: mimic_plant in the id,
     * LATEX_MIMIC_PLANT in both holders and LatexMimicPlant for the attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyMimicPlant> MIMIC_PLANT = ExpandedPooltoys.register(
            "pooltoy_mimic_plant",
            () -> ChangedEntities.LATEX_MIMIC_PLANT.get(),
            () -> ChangedTransfurVariants.LATEX_MIMIC_PLANT.get(),
            BasePooltoyMimicPlant::new,
            () -> LatexMimicPlant.createLatexAttributes().m_22265_()
    );

    /**
     * The constructor reference BasePooltoyPurpleFox::new names the same class as the Entry's type
     * argument, which holds for every entry in this class.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyPurpleFox> PURPLE_FOX = ExpandedPooltoys.register(
            "pooltoy_purple_fox",
            () -> ChangedEntities.LATEX_PURPLE_FOX.get(),
            () -> ChangedTransfurVariants.LATEX_PURPLE_FOX.get(),
            BasePooltoyPurpleFox::new,
            () -> LatexPurpleFox.createLatexAttributes().m_22265_()
    );

    /**
     * The female and male rabbits are two separate entries with separate holders and attribute
     * classes; nothing in this class links them.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyRabbitFemale> RABBIT_FEMALE = ExpandedPooltoys.register(
            "pooltoy_rabbit_female",
            () -> ChangedEntities.LATEX_RABBIT_FEMALE.get(),
            () -> ChangedTransfurVariants.LATEX_RABBIT_FEMALE.get(),
            BasePooltoyRabbitFemale::new,
            () -> LatexRabbitFemale.createLatexAttributes().m_22265_()
    );

    /**
     * This is the male rabbit entry: LATEX_RABBIT_MALE holders and LatexRabbitMale attributes, the
     * same pattern as the female entry above.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyRabbitMale> RABBIT_MALE = ExpandedPooltoys.register(
            "pooltoy_rabbit_male",
            () -> ChangedEntities.LATEX_RABBIT_MALE.get(),
            () -> ChangedTransfurVariants.LATEX_RABBIT_MALE.get(),
            BasePooltoyRabbitMale::new,
            () -> LatexRabbitMale.createLatexAttributes().m_22265_()
    );

    /**
     * Code that runs during BaseForms's own initialisation on the same thread sees this field, and
     * every later one, as null until its register call has returned.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyRaccoon> RACCOON = ExpandedPooltoys.register(
            "pooltoy_raccoon",
            () -> ChangedEntities.LATEX_RACCOON.get(),
            () -> ChangedTransfurVariants.LATEX_RACCOON.get(),
            BasePooltoyRaccoon::new,
            () -> LatexRaccoon.createLatexAttributes().m_22265_()
    );

    /**
     * Unlike BLUE_DRAGON, the red dragon uses LATEX_RED_DRAGON for both holders, so the two
     * dragons follow different naming rules.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyRedDragon> RED_DRAGON = ExpandedPooltoys.register(
            "pooltoy_red_dragon",
            () -> ChangedEntities.LATEX_RED_DRAGON.get(),
            () -> ChangedTransfurVariants.LATEX_RED_DRAGON.get(),
            BasePooltoyRedDragon::new,
            () -> LatexRedDragon.createLatexAttributes().m_22265_()
    );

    /**
     * The red panda follows the plain pattern: LATEX_RED_PANDA in both registries and attributes
     * from LatexRedPanda.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyRedPanda> RED_PANDA = ExpandedPooltoys.register(
            "pooltoy_red_panda",
            () -> ChangedEntities.LATEX_RED_PANDA.get(),
            () -> ChangedTransfurVariants.LATEX_RED_PANDA.get(),
            BasePooltoyRedPanda::new,
            () -> LatexRedPanda.createLatexAttributes().m_22265_()
    );

    /**
     * The plain shark reads LATEX_SHARK, which is distinct from FERAL_LATEX_SHARK used by
     * FERAL_SHARK and from LATEX_SHARK_FEMALE and LATEX_SHARK_MALE used by the fusion entries
     * below.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyShark> SHARK = ExpandedPooltoys.register(
            "pooltoy_shark",
            () -> ChangedEntities.LATEX_SHARK.get(),
            () -> ChangedTransfurVariants.LATEX_SHARK.get(),
            BasePooltoyShark::new,
            () -> LatexShark.createLatexAttributes().m_22265_()
    );

    /**
     * The sniper dog breaks the LATEX_ run: both holders are SNIPER_DOG and the attribute class is
     * SniperDog.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoySniperDog> SNIPER_DOG = ExpandedPooltoys.register(
            "pooltoy_sniper_dog",
            () -> ChangedEntities.SNIPER_DOG.get(),
            () -> ChangedTransfurVariants.SNIPER_DOG.get(),
            BasePooltoySniperDog::new,
            () -> SniperDog.createLatexAttributes().m_22265_()
    );

    /**
     * The LATEX_ pattern resumes here and runs through YUIN: LATEX_SQUIRREL holders and
     * LatexSquirrel attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoySquirrel> SQUIRREL = ExpandedPooltoys.register(
            "pooltoy_squirrel",
            () -> ChangedEntities.LATEX_SQUIRREL.get(),
            () -> ChangedTransfurVariants.LATEX_SQUIRREL.get(),
            BasePooltoySquirrel::new,
            () -> LatexSquirrel.createLatexAttributes().m_22265_()
    );

    /**
     * The tiger shark copies attributes from its own class, LatexTigerShark, not from LatexShark.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyTigerShark> TIGER_SHARK = ExpandedPooltoys.register(
            "pooltoy_tiger_shark",
            () -> ChangedEntities.LATEX_TIGER_SHARK.get(),
            () -> ChangedTransfurVariants.LATEX_TIGER_SHARK.get(),
            BasePooltoyTigerShark::new,
            () -> LatexTigerShark.createLatexAttributes().m_22265_()
    );

    /**
     * This three-word name keeps its order throughout: traffic_cone_dragon in the id,
     * LATEX_TRAFFIC_CONE_DRAGON in the holders and LatexTrafficConeDragon for the attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyTrafficConeDragon> TRAFFIC_CONE_DRAGON = ExpandedPooltoys.register(
            "pooltoy_traffic_cone_dragon",
            () -> ChangedEntities.LATEX_TRAFFIC_CONE_DRAGON.get(),
            () -> ChangedTransfurVariants.LATEX_TRAFFIC_CONE_DRAGON.get(),
            BasePooltoyTrafficConeDragon::new,
            () -> LatexTrafficConeDragon.createLatexAttributes().m_22265_()
    );

    /**
     * Unlike GREEN_LIZARD, this lizard's holders carry the LATEX_ prefix, as
     * LATEX_TRANSLUCENT_LIZARD.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyTranslucentLizard> TRANSLUCENT_LIZARD = ExpandedPooltoys.register(
            "pooltoy_translucent_lizard",
            () -> ChangedEntities.LATEX_TRANSLUCENT_LIZARD.get(),
            () -> ChangedTransfurVariants.LATEX_TRANSLUCENT_LIZARD.get(),
            BasePooltoyTranslucentLizard::new,
            () -> LatexTranslucentLizard.createLatexAttributes().m_22265_()
    );

    /**
     * The white tiger uses LATEX_WHITE_TIGER, with LATEX_ in front, whereas the white centaur,
     * knights and latex wolves put it after WHITE_.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteTiger> WHITE_TIGER = ExpandedPooltoys.register(
            "pooltoy_white_tiger",
            () -> ChangedEntities.LATEX_WHITE_TIGER.get(),
            () -> ChangedTransfurVariants.LATEX_WHITE_TIGER.get(),
            BasePooltoyWhiteTiger::new,
            () -> LatexWhiteTiger.createLatexAttributes().m_22265_()
    );

    /**
     * This is the last entry of the LATEX_ run that began at SQUIRREL: LATEX_YUIN in both
     * registries and LatexYuin attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyYuin> YUIN = ExpandedPooltoys.register(
            "pooltoy_yuin",
            () -> ChangedEntities.LATEX_YUIN.get(),
            () -> ChangedTransfurVariants.LATEX_YUIN.get(),
            BasePooltoyYuin::new,
            () -> LatexYuin.createLatexAttributes().m_22265_()
    );

    /**
     * Both holders are WHITE_LATEX_CENTAUR and the attributes come from WhiteLatexCentaur, while
     * the id drops "latex" and reads "pooltoy_white_centaur".
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteCentaur> WHITE_CENTAUR = ExpandedPooltoys.register(
            "pooltoy_white_centaur",
            () -> ChangedEntities.WHITE_LATEX_CENTAUR.get(),
            () -> ChangedTransfurVariants.WHITE_LATEX_CENTAUR.get(),
            BasePooltoyWhiteCentaur::new,
            () -> WhiteLatexCentaur.createLatexAttributes().m_22265_()
    );

    /**
     * The gnoll taur uses the LATEX_ prefix, as LATEX_GNOLL_TAUR, not the WHITE_LATEX_ prefix of
     * the centaur above.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyGnollTaur> GNOLL_TAUR = ExpandedPooltoys.register(
            "pooltoy_gnoll_taur",
            () -> ChangedEntities.LATEX_GNOLL_TAUR.get(),
            () -> ChangedTransfurVariants.LATEX_GNOLL_TAUR.get(),
            BasePooltoyGnollTaur::new,
            () -> LatexGnollTaur.createLatexAttributes().m_22265_()
    );

    /**
     * Both holders are WHITE_LATEX_KNIGHT and the attributes come from WhiteLatexKnight; the
     * fusion knight that follows is a separate entry.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteKnight> WHITE_KNIGHT = ExpandedPooltoys.register(
            "pooltoy_white_knight",
            () -> ChangedEntities.WHITE_LATEX_KNIGHT.get(),
            () -> ChangedTransfurVariants.WHITE_LATEX_KNIGHT.get(),
            BasePooltoyWhiteKnight::new,
            () -> WhiteLatexKnight.createLatexAttributes().m_22265_()
    );

    /**
     * Unlike the shark fusion entries, here the entity holder also carries FUSION, so both holders
     * name the fusion knight.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteKnightFusion> WHITE_KNIGHT_FUSION = ExpandedPooltoys.register(
            "pooltoy_white_knight_fusion",
            () -> ChangedEntities.WHITE_LATEX_KNIGHT_FUSION.get(),
            () -> ChangedTransfurVariants.WHITE_LATEX_KNIGHT_FUSION.get(),
            BasePooltoyWhiteKnightFusion::new,
            () -> WhiteLatexKnightFusion.createLatexAttributes().m_22265_()
    );

    /**
     * The female manta ray has its own holders, LATEX_MANTA_RAY_FEMALE, and its own attribute
     * class, LatexMantaRayFemale.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyMantaRayFemale> MANTA_RAY_FEMALE = ExpandedPooltoys.register(
            "pooltoy_manta_ray_female",
            () -> ChangedEntities.LATEX_MANTA_RAY_FEMALE.get(),
            () -> ChangedTransfurVariants.LATEX_MANTA_RAY_FEMALE.get(),
            BasePooltoyMantaRayFemale::new,
            () -> LatexMantaRayFemale.createLatexAttributes().m_22265_()
    );

    /**
     * This is the male counterpart of the entry above, with LATEX_MANTA_RAY_MALE holders and
     * LatexMantaRayMale attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyMantaRayMale> MANTA_RAY_MALE = ExpandedPooltoys.register(
            "pooltoy_manta_ray_male",
            () -> ChangedEntities.LATEX_MANTA_RAY_MALE.get(),
            () -> ChangedTransfurVariants.LATEX_MANTA_RAY_MALE.get(),
            BasePooltoyMantaRayMale::new,
            () -> LatexMantaRayMale.createLatexAttributes().m_22265_()
    );

    /**
     * The mermaid shark has its own holders and copies attributes from LatexMermaidShark, not from
     * LatexShark.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyMermaidShark> MERMAID_SHARK = ExpandedPooltoys.register(
            "pooltoy_mermaid_shark",
            () -> ChangedEntities.LATEX_MERMAID_SHARK.get(),
            () -> ChangedTransfurVariants.LATEX_MERMAID_SHARK.get(),
            BasePooltoyMermaidShark::new,
            () -> LatexMermaidShark.createLatexAttributes().m_22265_()
    );

    /**
     * The fusion sharks read Changed's plain shark entity holders but the fusion variants.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoySharkFusionFemale> SHARK_FUSION_FEMALE = ExpandedPooltoys.register(
            "pooltoy_shark_fusion_female",
            () -> ChangedEntities.LATEX_SHARK_FEMALE.get(),
            () -> ChangedTransfurVariants.LATEX_SHARK_FUSION_FEMALE.get(),
            BasePooltoySharkFusionFemale::new,
            () -> BuffLatexSharkFemale.createLatexAttributes().m_22265_()
    );

    /**
     * The attributes come from BuffLatexSharkMale, a name that matches neither holder nor the
     * pooltoy class; the entity holder is LATEX_SHARK_MALE and the variant holder is
     * LATEX_SHARK_FUSION_MALE.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoySharkFusionMale> SHARK_FUSION_MALE = ExpandedPooltoys.register(
            "pooltoy_shark_fusion_male",
            () -> ChangedEntities.LATEX_SHARK_MALE.get(),
            () -> ChangedTransfurVariants.LATEX_SHARK_FUSION_MALE.get(),
            BasePooltoySharkFusionMale::new,
            () -> BuffLatexSharkMale.createLatexAttributes().m_22265_()
    );

    /**
     * This entry reads WHITE_WOLF_FEMALE in both registries and copies attributes from
     * WhiteWolfFemale, with no LATEX in any of its names.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteWolfFemale> WHITE_WOLF_FEMALE = ExpandedPooltoys.register(
            "pooltoy_white_wolf_female",
            () -> ChangedEntities.WHITE_WOLF_FEMALE.get(),
            () -> ChangedTransfurVariants.WHITE_WOLF_FEMALE.get(),
            BasePooltoyWhiteWolfFemale::new,
            () -> WhiteWolfFemale.createLatexAttributes().m_22265_()
    );

    /**
     * The male form follows the same pattern: WHITE_WOLF_MALE in both registries and WhiteWolfMale
     * attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyWhiteWolfMale> WHITE_WOLF_MALE = ExpandedPooltoys.register(
            "pooltoy_white_wolf_male",
            () -> ChangedEntities.WHITE_WOLF_MALE.get(),
            () -> ChangedTransfurVariants.WHITE_WOLF_MALE.get(),
            BasePooltoyWhiteWolfMale::new,
            () -> WhiteWolfMale.createLatexAttributes().m_22265_()
    );

    /**
     * Both holders are PURE_WHITE_LATEX_CERBERUS and the attributes come from
     * PureWhiteLatexCerberus, while the id leaves "latex" out.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyPureWhiteCerberus> PURE_WHITE_CERBERUS = ExpandedPooltoys.register(
            "pooltoy_pure_white_cerberus",
            () -> ChangedEntities.PURE_WHITE_LATEX_CERBERUS.get(),
            () -> ChangedTransfurVariants.PURE_WHITE_LATEX_CERBERUS.get(),
            BasePooltoyPureWhiteCerberus::new,
            () -> PureWhiteLatexCerberus.createLatexAttributes().m_22265_()
    );

    /**
     * The pure white wolf reads PURE_WHITE_LATEX_WOLF in both registries and copies
     * PureWhiteLatexWolf's attributes.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyPureWhiteWolf> PURE_WHITE_WOLF = ExpandedPooltoys.register(
            "pooltoy_pure_white_wolf",
            () -> ChangedEntities.PURE_WHITE_LATEX_WOLF.get(),
            () -> ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF.get(),
            BasePooltoyPureWhiteWolf::new,
            () -> PureWhiteLatexWolf.createLatexAttributes().m_22265_()
    );

    /**
     * The pup has its own PURE_WHITE_LATEX_WOLF_PUP holders and its own PureWhiteLatexWolfPup
     * attributes, separate from the adult entry above.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyPureWhiteWolfPup> PURE_WHITE_WOLF_PUP = ExpandedPooltoys.register(
            "pooltoy_pure_white_wolf_pup",
            () -> ChangedEntities.PURE_WHITE_LATEX_WOLF_PUP.get(),
            () -> ChangedTransfurVariants.PURE_WHITE_LATEX_WOLF_PUP.get(),
            BasePooltoyPureWhiteWolfPup::new,
            () -> PureWhiteLatexWolfPup.createLatexAttributes().m_22265_()
    );

    /**
     * The last register call, and so the last one run when the class initialises.
     */
    public static final ExpandedPooltoys.Entry<BasePooltoyCustom> CUSTOM = ExpandedPooltoys.register(
            "pooltoy_custom",
            () -> ChangedEntities.CUSTOM_LATEX.get(),
            () -> ChangedTransfurVariants.CUSTOM_LATEX.get(),
            BasePooltoyCustom::new,
            () -> CustomLatexEntity.createLatexAttributes().m_22265_()
    );

    /**
     * The empty body is enough: calling it initialises the class, which runs every register call
     * above once, in declaration order.
     */
    public static void init() {
    }
}
