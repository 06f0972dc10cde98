/*
 * Declares, as static constants, one pooltoy registration per creature form supplied by an
 * imported addon. Each constant comes from a single ExpandedPooltoys.register call, which pairs an
 * id string with four deferred lookups: the source entity type, its transfur variant, a
 * constructor for the matching pooltoy class and the attribute value to use. All of this work
 * happens during static initialisation. The JVM runs the field initialisers once, top to bottom,
 * the first time the class is initialised, and the empty init() lets callers force that moment.
 * Because every lookup is wrapped in a lambda or a constructor reference, no addon holder is read
 * while the constants are built; each is read only when register or the returned Entry invokes
 * that supplier.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;

import net.foxyas.changedaddon.entity.advanced.AvaliEntity;
import net.foxyas.changedaddon.entity.advanced.AvaliZerGodMasterEntity;
import net.foxyas.changedaddon.entity.advanced.BorealisFemaleEntity;
import net.foxyas.changedaddon.entity.advanced.BorealisMaleEntity;
import net.foxyas.changedaddon.entity.advanced.BuffDazedLatexEntity;
import net.foxyas.changedaddon.entity.advanced.DazedLatexEntity;
import net.foxyas.changedaddon.entity.advanced.LatexDragonSnowLeopardSharkEntity;
import net.foxyas.changedaddon.entity.advanced.LatexKitsuneFemaleEntity;
import net.foxyas.changedaddon.entity.advanced.LatexKitsuneMaleEntity;
import net.foxyas.changedaddon.entity.advanced.LatexSnepEntity;
import net.foxyas.changedaddon.entity.advanced.LatexSnowFoxFoxyasEntity;
import net.foxyas.changedaddon.entity.advanced.LatexSquidTigerSharkEntity;
import net.foxyas.changedaddon.entity.advanced.LuminaraFlowerBeastEntity;
import net.foxyas.changedaddon.entity.advanced.Protogen0senia0Entity;
import net.foxyas.changedaddon.entity.advanced.ProtogenEntity;
import net.foxyas.changedaddon.entity.advanced.PrototypeEntity;
import net.foxyas.changedaddon.entity.bosses.Experiment009BossEntity;
import net.foxyas.changedaddon.entity.bosses.Experiment009Entity;
import net.foxyas.changedaddon.entity.bosses.Experiment10BossEntity;
import net.foxyas.changedaddon.entity.bosses.Experiment10Entity;
import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardFemaleEntity;
import net.foxyas.changedaddon.entity.bosses.LuminarcticLeopardMaleEntity;
import net.foxyas.changedaddon.entity.bosses.VoidFoxEntity;
import net.foxyas.changedaddon.entity.partials.SnowLeopardPartialEntity;
import net.foxyas.changedaddon.entity.simple.BagelEntity;
import net.foxyas.changedaddon.entity.simple.BlueLizard;
import net.foxyas.changedaddon.entity.simple.BunyEntity;
import net.foxyas.changedaddon.entity.simple.CrystalGasCatFemaleEntity;
import net.foxyas.changedaddon.entity.simple.CrystalGasCatMaleEntity;
import net.foxyas.changedaddon.entity.simple.DarkLatexYufengQueenEntity;
import net.foxyas.changedaddon.entity.simple.Exp1FemaleEntity;
import net.foxyas.changedaddon.entity.simple.Exp1MaleEntity;
import net.foxyas.changedaddon.entity.simple.Exp2FemaleEntity;
import net.foxyas.changedaddon.entity.simple.Exp2MaleEntity;
import net.foxyas.changedaddon.entity.simple.Exp6Entity;
import net.foxyas.changedaddon.entity.simple.FengQIWolfEntity;
import net.foxyas.changedaddon.entity.simple.FoxtaFoxyEntity;
import net.foxyas.changedaddon.entity.simple.HaydenFennecFoxEntity;
import net.foxyas.changedaddon.entity.simple.LatexBorderCollieEntity;
import net.foxyas.changedaddon.entity.simple.LatexCalicoCatEntity;
import net.foxyas.changedaddon.entity.simple.LatexCheetahFemale;
import net.foxyas.changedaddon.entity.simple.LatexCheetahMale;
import net.foxyas.changedaddon.entity.simple.LatexKaylaSharkEntity;
import net.foxyas.changedaddon.entity.simple.LatexSnowFoxFemaleEntity;
import net.foxyas.changedaddon.entity.simple.LatexSnowFoxMaleEntity;
import net.foxyas.changedaddon.entity.simple.LatexWhiteSnowLeopardFemale;
import net.foxyas.changedaddon.entity.simple.LatexWhiteSnowLeopardMale;
import net.foxyas.changedaddon.entity.simple.LatexWindCatFemaleEntity;
import net.foxyas.changedaddon.entity.simple.LatexWindCatMaleEntity;
import net.foxyas.changedaddon.entity.simple.LynxEntity;
import net.foxyas.changedaddon.entity.simple.MirrorWhiteTigerEntity;
import net.foxyas.changedaddon.entity.simple.MongooseEntity;
import net.foxyas.changedaddon.entity.simple.PinkCyanSkunkEntity;
import net.foxyas.changedaddon.entity.simple.PuroKindFemaleEntity;
import net.foxyas.changedaddon.entity.simple.PuroKindMaleEntity;
import net.foxyas.changedaddon.entity.simple.ReynEntity;
import net.foxyas.changedaddon.entity.simple.SnepsiLeopardEntity;
import net.foxyas.changedaddon.entity.simple.SnowLeopardFemaleOrganicEntity;
import net.foxyas.changedaddon.entity.simple.SnowLeopardMaleOrganicEntity;
import net.foxyas.changedaddon.entity.simple.WhiteFoxEntity;
import net.foxyas.changedaddon.entity.simple.WolfyEntity;
import net.foxyas.changedaddon.init.ChangedAddonEntities;
import net.foxyas.changedaddon.init.ChangedAddonTransfurVariants;

/**
 * Final, so nothing can extend it. Every member is static, so the class is used through its
 * constants and init(), never through an instance.
 */
public final class AddonForms {
    /**
     * The five arguments always come in this order: the id, a supplier of the entity type, a
     * supplier of the transfur variant, the pooltoy constructor reference, and a supplier that
     * calls createAttributes() on the entity class and then m_22265_() on its result. If this or
     * any later register call throws, initialisation of the whole class fails with
     * ExceptionInInitializerError, and later uses get NoClassDefFoundError. One faulty entry
     * therefore blocks every entry in the class.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyPuroKindMale> PURO_KIND_MALE = ExpandedPooltoys.register(
            "pooltoy_puro_kind_male",
            () -> ChangedAddonEntities.PURO_KIND_MALE.get(),
            () -> ChangedAddonTransfurVariants.PURO_KIND_MALE.get(),
            AddonPooltoyPuroKindMale::new,
            () -> PuroKindMaleEntity.createAttributes().m_22265_()
    );

    /**
     * Follows the male entry argument for argument. Within one entry, the id, entity holder,
     * variant holder, pooltoy class and attribute class should all name the same form, because
     * nothing here checks that they match.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyPuroKindFemale> PURO_KIND_FEMALE = ExpandedPooltoys.register(
            "pooltoy_puro_kind_female",
            () -> ChangedAddonEntities.PURO_KIND_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.PURO_KIND_FEMALE.get(),
            AddonPooltoyPuroKindFemale::new,
            () -> PuroKindFemaleEntity.createAttributes().m_22265_()
    );

    /**
     * The entity holder is SNOW_LEOPARD_MALE_ORGANIC, while the variant holder and the constant
     * put ORGANIC first. When editing, look each holder up by its own name rather than deriving it
     * from the constant's name.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyOrganicSnowLeopardMale> ORGANIC_SNOW_LEOPARD_MALE = ExpandedPooltoys.register(
            "pooltoy_organic_snow_leopard_male",
            () -> ChangedAddonEntities.SNOW_LEOPARD_MALE_ORGANIC.get(),
            () -> ChangedAddonTransfurVariants.ORGANIC_SNOW_LEOPARD_MALE.get(),
            AddonPooltoyOrganicSnowLeopardMale::new,
            () -> SnowLeopardMaleOrganicEntity.createAttributes().m_22265_()
    );

    /**
     * Same word-order mismatch between the entity holder and the variant holder as the male entry
     * above, with the female classes substituted.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyOrganicSnowLeopardFemale> ORGANIC_SNOW_LEOPARD_FEMALE = ExpandedPooltoys.register(
            "pooltoy_organic_snow_leopard_female",
            () -> ChangedAddonEntities.SNOW_LEOPARD_FEMALE_ORGANIC.get(),
            () -> ChangedAddonTransfurVariants.ORGANIC_SNOW_LEOPARD_FEMALE.get(),
            AddonPooltoyOrganicSnowLeopardFemale::new,
            () -> SnowLeopardFemaleOrganicEntity.createAttributes().m_22265_()
    );

    /**
     * Every id in this class equals the constant's name in lower case with "pooltoy_" in front,
     * for example WHITE_FOX becomes "pooltoy_white_fox". New entries that keep this pattern stay
     * easy to find from either side.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyWhiteFox> WHITE_FOX = ExpandedPooltoys.register(
            "pooltoy_white_fox",
            () -> ChangedAddonEntities.WHITE_FOX.get(),
            () -> ChangedAddonTransfurVariants.WHITE_FOX.get(),
            AddonPooltoyWhiteFox::new,
            () -> WhiteFoxEntity.createAttributes().m_22265_()
    );

    /**
     * The entity and variant holders carry a LATEX_ prefix that both the id and the constant drop.
     * So the id "pooltoy_snow_fox_male" does not spell out the holder names it points to.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySnowFoxMale> SNOW_FOX_MALE = ExpandedPooltoys.register(
            "pooltoy_snow_fox_male",
            () -> ChangedAddonEntities.LATEX_SNOW_FOX_MALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_SNOW_FOX_MALE.get(),
            AddonPooltoySnowFoxMale::new,
            () -> LatexSnowFoxMaleEntity.createAttributes().m_22265_()
    );

    /**
     * Female counterpart of the entry above. It reads LATEX_SNOW_FOX_FEMALE for both the entity
     * and the variant, and LatexSnowFoxFemaleEntity for attributes.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySnowFoxFemale> SNOW_FOX_FEMALE = ExpandedPooltoys.register(
            "pooltoy_snow_fox_female",
            () -> ChangedAddonEntities.LATEX_SNOW_FOX_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_SNOW_FOX_FEMALE.get(),
            AddonPooltoySnowFoxFemale::new,
            () -> LatexSnowFoxFemaleEntity.createAttributes().m_22265_()
    );

    /**
     * The id and constant drop the _LATEX suffix that both holders carry. The attribute source is
     * DazedLatexEntity, the same class the entity supplier's form is built around.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyDazed> DAZED = ExpandedPooltoys.register(
            "pooltoy_dazed",
            () -> ChangedAddonEntities.DAZED_LATEX.get(),
            () -> ChangedAddonTransfurVariants.DAZED_LATEX.get(),
            AddonPooltoyDazed::new,
            () -> DazedLatexEntity.createAttributes().m_22265_()
    );

    /**
     * A separate entry from DAZED, with its own entity, variant, pooltoy class and attribute
     * class. Changing one dazed form does not touch the other.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBuffDazed> BUFF_DAZED = ExpandedPooltoys.register(
            "pooltoy_buff_dazed",
            () -> ChangedAddonEntities.BUFF_DAZED_LATEX.get(),
            () -> ChangedAddonTransfurVariants.BUFF_DAZED_LATEX.get(),
            AddonPooltoyBuffDazed::new,
            () -> BuffDazedLatexEntity.createAttributes().m_22265_()
    );

    /**
     * Holder names match the constant exactly. This is the plainest form of the five-argument
     * pattern.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyMirrorWhiteTiger> MIRROR_WHITE_TIGER = ExpandedPooltoys.register(
            "pooltoy_mirror_white_tiger",
            () -> ChangedAddonEntities.MIRROR_WHITE_TIGER.get(),
            () -> ChangedAddonTransfurVariants.MIRROR_WHITE_TIGER.get(),
            AddonPooltoyMirrorWhiteTiger::new,
            () -> MirrorWhiteTigerEntity.createAttributes().m_22265_()
    );

    /**
     * Same plain pattern: the entity holder, variant holder and constant all share SNEPSI_LEOPARD.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySnepsiLeopard> SNEPSI_LEOPARD = ExpandedPooltoys.register(
            "pooltoy_snepsi_leopard",
            () -> ChangedAddonEntities.SNEPSI_LEOPARD.get(),
            () -> ChangedAddonTransfurVariants.SNEPSI_LEOPARD.get(),
            AddonPooltoySnepsiLeopard::new,
            () -> SnepsiLeopardEntity.createAttributes().m_22265_()
    );

    /**
     * Same plain pattern, with FoxtaFoxyEntity supplying the attributes.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyFoxtaFoxy> FOXTA_FOXY = ExpandedPooltoys.register(
            "pooltoy_foxta_foxy",
            () -> ChangedAddonEntities.FOXTA_FOXY.get(),
            () -> ChangedAddonTransfurVariants.FOXTA_FOXY.get(),
            AddonPooltoyFoxtaFoxy::new,
            () -> FoxtaFoxyEntity.createAttributes().m_22265_()
    );

    /**
     * Both holders use the LATEX_KITSUNE_ prefix, while the constant and id drop LATEX_. The
     * attribute class comes from the advanced entity package.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyKitsuneMale> KITSUNE_MALE = ExpandedPooltoys.register(
            "pooltoy_kitsune_male",
            () -> ChangedAddonEntities.LATEX_KITSUNE_MALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_KITSUNE_MALE.get(),
            AddonPooltoyKitsuneMale::new,
            () -> LatexKitsuneMaleEntity.createAttributes().m_22265_()
    );

    /**
     * Female counterpart of the kitsune entry, reading the female entity, variant and attribute
     * class.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyKitsuneFemale> KITSUNE_FEMALE = ExpandedPooltoys.register(
            "pooltoy_kitsune_female",
            () -> ChangedAddonEntities.LATEX_KITSUNE_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_KITSUNE_FEMALE.get(),
            AddonPooltoyKitsuneFemale::new,
            () -> LatexKitsuneFemaleEntity.createAttributes().m_22265_()
    );

    /**
     * Both holders carry LATEX_, and the constant drops it. Attributes come from
     * LatexCalicoCatEntity.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyCalicoCat> CALICO_CAT = ExpandedPooltoys.register(
            "pooltoy_calico_cat",
            () -> ChangedAddonEntities.LATEX_CALICO_CAT.get(),
            () -> ChangedAddonTransfurVariants.LATEX_CALICO_CAT.get(),
            AddonPooltoyCalicoCat::new,
            () -> LatexCalicoCatEntity.createAttributes().m_22265_()
    );

    /**
     * The variant holder abbreviates the form as SNEP_SHARK, while the entity holder and attribute
     * class spell out SNOW_LEOPARD_SHARK. Both still refer to the single form this entry
     * registers.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyDragonSnepShark> DRAGON_SNEP_SHARK = ExpandedPooltoys.register(
            "pooltoy_dragon_snep_shark",
            () -> ChangedAddonEntities.LATEX_DRAGON_SNOW_LEOPARD_SHARK.get(),
            () -> ChangedAddonTransfurVariants.LATEX_DRAGON_SNEP_SHARK.get(),
            AddonPooltoyDragonSnepShark::new,
            () -> LatexDragonSnowLeopardSharkEntity.createAttributes().m_22265_()
    );

    /**
     * This entry and the feral form below read the same entity holder and the same attribute
     * class. Only the variant and the pooltoy class tell them apart.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySnep> SNEP = ExpandedPooltoys.register(
            "pooltoy_snep",
            () -> ChangedAddonEntities.LATEX_SNEP.get(),
            () -> ChangedAddonTransfurVariants.LATEX_SNEP.get(),
            AddonPooltoySnep::new,
            () -> LatexSnepEntity.createAttributes().m_22265_()
    );

    /**
     * Shares LATEX_SNEP and LatexSnepEntity attributes with the entry above, but takes its own
     * variant, LATEX_SNEP_FERAL_FORM, and its own pooltoy class. Changing the entity or attribute
     * source of SNEP does not carry over here; both entries must be edited.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySnepFeralForm> SNEP_FERAL_FORM = ExpandedPooltoys.register(
            "pooltoy_snep_feral_form",
            () -> ChangedAddonEntities.LATEX_SNEP.get(),
            () -> ChangedAddonTransfurVariants.LATEX_SNEP_FERAL_FORM.get(),
            AddonPooltoySnepFeralForm::new,
            () -> LatexSnepEntity.createAttributes().m_22265_()
    );

    /**
     * The entity class is imported from the bosses package, yet it registers through exactly the
     * same call shape as the simple forms. register receives no argument that marks it
     * differently.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyLuminarcticLeopardMale> LUMINARCTIC_LEOPARD_MALE = ExpandedPooltoys.register(
            "pooltoy_luminarctic_leopard_male",
            () -> ChangedAddonEntities.LUMINARCTIC_LEOPARD_MALE.get(),
            () -> ChangedAddonTransfurVariants.LUMINARCTIC_LEOPARD_MALE.get(),
            AddonPooltoyLuminarcticLeopardMale::new,
            () -> LuminarcticLeopardMaleEntity.createAttributes().m_22265_()
    );

    /**
     * Female counterpart of the entry above, also built on a class from the bosses package.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyLuminarcticLeopardFemale> LUMINARCTIC_LEOPARD_FEMALE = ExpandedPooltoys.register(
            "pooltoy_luminarctic_leopard_female",
            () -> ChangedAddonEntities.LUMINARCTIC_LEOPARD_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.LUMINARCTIC_LEOPARD_FEMALE.get(),
            AddonPooltoyLuminarcticLeopardFemale::new,
            () -> LuminarcticLeopardFemaleEntity.createAttributes().m_22265_()
    );

    /**
     * Both holders carry LATEX_, and the constant drops it. Attributes come from
     * LatexSquidTigerSharkEntity in the advanced package.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySquidTigerShark> SQUID_TIGER_SHARK = ExpandedPooltoys.register(
            "pooltoy_squid_tiger_shark",
            () -> ChangedAddonEntities.LATEX_SQUID_TIGER_SHARK.get(),
            () -> ChangedAddonTransfurVariants.LATEX_SQUID_TIGER_SHARK.get(),
            AddonPooltoySquidTigerShark::new,
            () -> LatexSquidTigerSharkEntity.createAttributes().m_22265_()
    );

    /**
     * Holder names match the constant exactly, and attributes come from the advanced package.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyLuminaraFlowerBeast> LUMINARA_FLOWER_BEAST = ExpandedPooltoys.register(
            "pooltoy_luminara_flower_beast",
            () -> ChangedAddonEntities.LUMINARA_FLOWER_BEAST.get(),
            () -> ChangedAddonTransfurVariants.LUMINARA_FLOWER_BEAST.get(),
            AddonPooltoyLuminaraFlowerBeast::new,
            () -> LuminaraFlowerBeastEntity.createAttributes().m_22265_()
    );

    /**
     * The first entry that calls createLatexAttributes() instead of createAttributes(). m_22265_()
     * is still applied to what that call returns, so each entry must call whichever factory its
     * own entity class declares.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyWhiteSnowLeopardMale> WHITE_SNOW_LEOPARD_MALE = ExpandedPooltoys.register(
            "pooltoy_white_snow_leopard_male",
            () -> ChangedAddonEntities.LATEX_WHITE_SNOW_LEOPARD_MALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_WHITE_SNOW_LEOPARD_MALE.get(),
            AddonPooltoyWhiteSnowLeopardMale::new,
            () -> LatexWhiteSnowLeopardMale.createLatexAttributes().m_22265_()
    );

    /**
     * Also uses createLatexAttributes(), like its male counterpart above.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyWhiteSnowLeopardFemale> WHITE_SNOW_LEOPARD_FEMALE = ExpandedPooltoys.register(
            "pooltoy_white_snow_leopard_female",
            () -> ChangedAddonEntities.LATEX_WHITE_SNOW_LEOPARD_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_WHITE_SNOW_LEOPARD_FEMALE.get(),
            AddonPooltoyWhiteSnowLeopardFemale::new,
            () -> LatexWhiteSnowLeopardFemale.createLatexAttributes().m_22265_()
    );

    /**
     * Uses createLatexAttributes(). The attribute class, LatexCheetahMale, has no Entity suffix,
     * unlike most classes here.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyCheetahMale> CHEETAH_MALE = ExpandedPooltoys.register(
            "pooltoy_cheetah_male",
            () -> ChangedAddonEntities.LATEX_CHEETAH_MALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_CHEETAH_MALE.get(),
            AddonPooltoyCheetahMale::new,
            () -> LatexCheetahMale.createLatexAttributes().m_22265_()
    );

    /**
     * Same as the male cheetah entry: createLatexAttributes() on LatexCheetahFemale, which also
     * lacks the Entity suffix.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyCheetahFemale> CHEETAH_FEMALE = ExpandedPooltoys.register(
            "pooltoy_cheetah_female",
            () -> ChangedAddonEntities.LATEX_CHEETAH_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_CHEETAH_FEMALE.get(),
            AddonPooltoyCheetahFemale::new,
            () -> LatexCheetahFemale.createLatexAttributes().m_22265_()
    );

    /**
     * The holders read DARK_LATEX_YUFENG_QUEEN, while the constant drops LATEX. Attributes come
     * from createLatexAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyDarkYufengQueen> DARK_YUFENG_QUEEN = ExpandedPooltoys.register(
            "pooltoy_dark_yufeng_queen",
            () -> ChangedAddonEntities.DARK_LATEX_YUFENG_QUEEN.get(),
            () -> ChangedAddonTransfurVariants.DARK_LATEX_YUFENG_QUEEN.get(),
            AddonPooltoyDarkYufengQueen::new,
            () -> DarkLatexYufengQueenEntity.createLatexAttributes().m_22265_()
    );

    /**
     * The entity class comes from the partials package. It still passes through the same
     * createAttributes() then m_22265_() chain as every full form.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoySnowLeopardPartial> SNOW_LEOPARD_PARTIAL = ExpandedPooltoys.register(
            "pooltoy_snow_leopard_partial",
            () -> ChangedAddonEntities.SNOW_LEOPARD_PARTIAL.get(),
            () -> ChangedAddonTransfurVariants.SNOW_LEOPARD_PARTIAL.get(),
            AddonPooltoySnowLeopardPartial::new,
            () -> SnowLeopardPartialEntity.createAttributes().m_22265_()
    );

    /**
     * Another entity class from the bosses package, registered the same way as the rest.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyVoidFox> VOID_FOX = ExpandedPooltoys.register(
            "pooltoy_void_fox",
            () -> ChangedAddonEntities.VOID_FOX.get(),
            () -> ChangedAddonTransfurVariants.VOID_FOX.get(),
            AddonPooltoyVoidFox::new,
            () -> VoidFoxEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern, with AvaliEntity from the advanced package supplying the attributes.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyAvali> AVALI = ExpandedPooltoys.register(
            "pooltoy_avali",
            () -> ChangedAddonEntities.AVALI.get(),
            () -> ChangedAddonTransfurVariants.AVALI.get(),
            AddonPooltoyAvali::new,
            () -> AvaliEntity.createAttributes().m_22265_()
    );

    /**
     * A separate form from AVALI, with its own entity, variant, pooltoy class and attribute class.
     * The attribute class spells the name with internal capitals, unlike the holders.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyAvaliZergodmaster> AVALI_ZERGODMASTER = ExpandedPooltoys.register(
            "pooltoy_avali_zergodmaster",
            () -> ChangedAddonEntities.AVALI_ZERGODMASTER.get(),
            () -> ChangedAddonTransfurVariants.AVALI_ZERGODMASTER.get(),
            AddonPooltoyAvaliZergodmaster::new,
            () -> AvaliZerGodMasterEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern. The holders match the constant exactly.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyProtogen> PROTOGEN = ExpandedPooltoys.register(
            "pooltoy_protogen",
            () -> ChangedAddonEntities.PROTOGEN.get(),
            () -> ChangedAddonTransfurVariants.PROTOGEN.get(),
            AddonPooltoyProtogen::new,
            () -> ProtogenEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern. PrototypeEntity is a distinct class from ProtogenEntity above, so the two
     * entries share nothing.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyPrototype> PROTOTYPE = ExpandedPooltoys.register(
            "pooltoy_prototype",
            () -> ChangedAddonEntities.PROTOTYPE.get(),
            () -> ChangedAddonTransfurVariants.PROTOTYPE.get(),
            AddonPooltoyPrototype::new,
            () -> PrototypeEntity.createAttributes().m_22265_()
    );

    /**
     * The entity holder is named after the snow fox line with a LATEX_ prefix, while the variant
     * holder uses only the short name. The two lookups therefore do not share a naming stem.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyFoxyas> FOXYAS = ExpandedPooltoys.register(
            "pooltoy_foxyas",
            () -> ChangedAddonEntities.LATEX_SNOW_FOX_FOXYAS.get(),
            () -> ChangedAddonTransfurVariants.FOXYAS.get(),
            AddonPooltoyFoxyas::new,
            () -> LatexSnowFoxFoxyasEntity.createAttributes().m_22265_()
    );

    /**
     * The id keeps the digits exactly as the constant spells them. The attribute class uses a
     * lower-case s, unlike the holders.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyProtogen0Senia0> PROTOGEN_0SENIA0 = ExpandedPooltoys.register(
            "pooltoy_protogen_0senia0",
            () -> ChangedAddonEntities.PROTOGEN_0SENIA0.get(),
            () -> ChangedAddonTransfurVariants.PROTOGEN_0SENIA0.get(),
            AddonPooltoyProtogen0Senia0::new,
            () -> Protogen0senia0Entity.createAttributes().m_22265_()
    );

    /**
     * Uses createLatexAttributes(). Both holders carry a LATEX_ prefix that the constant drops.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyKaylaShark> KAYLA_SHARK = ExpandedPooltoys.register(
            "pooltoy_kayla_shark",
            () -> ChangedAddonEntities.LATEX_KAYLA_SHARK.get(),
            () -> ChangedAddonTransfurVariants.LATEX_KAYLA_SHARK.get(),
            AddonPooltoyKaylaShark::new,
            () -> LatexKaylaSharkEntity.createLatexAttributes().m_22265_()
    );

    /**
     * Plain pattern, with WolfyEntity attributes from createAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyWolfy> WOLFY = ExpandedPooltoys.register(
            "pooltoy_wolfy",
            () -> ChangedAddonEntities.WOLFY.get(),
            () -> ChangedAddonTransfurVariants.WOLFY.get(),
            AddonPooltoyWolfy::new,
            () -> WolfyEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern, with ReynEntity attributes from createAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyReyn> REYN = ExpandedPooltoys.register(
            "pooltoy_reyn",
            () -> ChangedAddonEntities.REYN.get(),
            () -> ChangedAddonTransfurVariants.REYN.get(),
            AddonPooltoyReyn::new,
            () -> ReynEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern, with LynxEntity attributes from createAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyLynx> LYNX = ExpandedPooltoys.register(
            "pooltoy_lynx",
            () -> ChangedAddonEntities.LYNX.get(),
            () -> ChangedAddonTransfurVariants.LYNX.get(),
            AddonPooltoyLynx::new,
            () -> LynxEntity.createAttributes().m_22265_()
    );

    /**
     * The attribute class capitalises the name as FengQIWolfEntity, while the holders use
     * FENGQI_WOLF. A search on one spelling will not find the other.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyFengqiWolf> FENGQI_WOLF = ExpandedPooltoys.register(
            "pooltoy_fengqi_wolf",
            () -> ChangedAddonEntities.FENGQI_WOLF.get(),
            () -> ChangedAddonTransfurVariants.FENGQI_WOLF.get(),
            AddonPooltoyFengqiWolf::new,
            () -> FengQIWolfEntity.createAttributes().m_22265_()
    );

    /**
     * Uses createLatexAttributes(). Both holders carry LATEX_, and the constant drops it.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBorderCollie> BORDER_COLLIE = ExpandedPooltoys.register(
            "pooltoy_border_collie",
            () -> ChangedAddonEntities.LATEX_BORDER_COLLIE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_BORDER_COLLIE.get(),
            AddonPooltoyBorderCollie::new,
            () -> LatexBorderCollieEntity.createLatexAttributes().m_22265_()
    );

    /**
     * Plain pattern, with BunyEntity attributes from createAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBuny> BUNY = ExpandedPooltoys.register(
            "pooltoy_buny",
            () -> ChangedAddonEntities.BUNY.get(),
            () -> ChangedAddonTransfurVariants.BUNY.get(),
            AddonPooltoyBuny::new,
            () -> BunyEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern, with BagelEntity attributes from createAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBagel> BAGEL = ExpandedPooltoys.register(
            "pooltoy_bagel",
            () -> ChangedAddonEntities.BAGEL.get(),
            () -> ChangedAddonTransfurVariants.BAGEL.get(),
            AddonPooltoyBagel::new,
            () -> BagelEntity.createAttributes().m_22265_()
    );

    /**
     * Plain pattern. The holder names match the constant.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyHaydenFennecFox> HAYDEN_FENNEC_FOX = ExpandedPooltoys.register(
            "pooltoy_hayden_fennec_fox",
            () -> ChangedAddonEntities.HAYDEN_FENNEC_FOX.get(),
            () -> ChangedAddonTransfurVariants.HAYDEN_FENNEC_FOX.get(),
            AddonPooltoyHaydenFennecFox::new,
            () -> HaydenFennecFoxEntity.createAttributes().m_22265_()
    );

    /**
     * The variant holder and the constant carry HIMALAYAN_, but the entity holder and the
     * attribute class do not. Here the entity lookup is CRYSTAL_GAS_CAT_MALE.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyHimalayanCrystalGasCatMale> HIMALAYAN_CRYSTAL_GAS_CAT_MALE = ExpandedPooltoys.register(
            "pooltoy_himalayan_crystal_gas_cat_male",
            () -> ChangedAddonEntities.CRYSTAL_GAS_CAT_MALE.get(),
            () -> ChangedAddonTransfurVariants.HIMALAYAN_CRYSTAL_GAS_CAT_MALE.get(),
            AddonPooltoyHimalayanCrystalGasCatMale::new,
            () -> CrystalGasCatMaleEntity.createAttributes().m_22265_()
    );

    /**
     * Same prefix split as the male entry above. The entity holder is CRYSTAL_GAS_CAT_FEMALE,
     * while the variant holder keeps HIMALAYAN_.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyHimalayanCrystalGasCatFemale> HIMALAYAN_CRYSTAL_GAS_CAT_FEMALE = ExpandedPooltoys.register(
            "pooltoy_himalayan_crystal_gas_cat_female",
            () -> ChangedAddonEntities.CRYSTAL_GAS_CAT_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.HIMALAYAN_CRYSTAL_GAS_CAT_FEMALE.get(),
            AddonPooltoyHimalayanCrystalGasCatFemale::new,
            () -> CrystalGasCatFemaleEntity.createAttributes().m_22265_()
    );

    /**
     * The attribute class, BlueLizard, has no Entity suffix. createAttributes() is called on it
     * directly.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBlueLizard> BLUE_LIZARD = ExpandedPooltoys.register(
            "pooltoy_blue_lizard",
            () -> ChangedAddonEntities.BLUE_LIZARD.get(),
            () -> ChangedAddonTransfurVariants.BLUE_LIZARD.get(),
            AddonPooltoyBlueLizard::new,
            () -> BlueLizard.createAttributes().m_22265_()
    );

    /**
     * Plain pattern, with MongooseEntity attributes from createAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyMongoose> MONGOOSE = ExpandedPooltoys.register(
            "pooltoy_mongoose",
            () -> ChangedAddonEntities.MONGOOSE.get(),
            () -> ChangedAddonTransfurVariants.MONGOOSE.get(),
            AddonPooltoyMongoose::new,
            () -> MongooseEntity.createAttributes().m_22265_()
    );

    /**
     * Uses createLatexAttributes(), although its holders carry no LATEX_ prefix. The factory name
     * cannot be inferred from the holder names.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyPinkCyanSkunk> PINK_CYAN_SKUNK = ExpandedPooltoys.register(
            "pooltoy_pink_cyan_skunk",
            () -> ChangedAddonEntities.PINK_CYAN_SKUNK.get(),
            () -> ChangedAddonTransfurVariants.PINK_CYAN_SKUNK.get(),
            AddonPooltoyPinkCyanSkunk::new,
            () -> PinkCyanSkunkEntity.createLatexAttributes().m_22265_()
    );

    /**
     * Uses createLatexAttributes(). Both holders carry LATEX_, and the constant drops it.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyWindCatMale> WIND_CAT_MALE = ExpandedPooltoys.register(
            "pooltoy_wind_cat_male",
            () -> ChangedAddonEntities.LATEX_WIND_CAT_MALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_WIND_CAT_MALE.get(),
            AddonPooltoyWindCatMale::new,
            () -> LatexWindCatMaleEntity.createLatexAttributes().m_22265_()
    );

    /**
     * Female counterpart of the wind cat entry above, also using createLatexAttributes().
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyWindCatFemale> WIND_CAT_FEMALE = ExpandedPooltoys.register(
            "pooltoy_wind_cat_female",
            () -> ChangedAddonEntities.LATEX_WIND_CAT_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.LATEX_WIND_CAT_FEMALE.get(),
            AddonPooltoyWindCatFemale::new,
            () -> LatexWindCatFemaleEntity.createLatexAttributes().m_22265_()
    );

    /**
     * Plain pattern, with BorealisMaleEntity attributes from the advanced package.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBorealisMale> BOREALIS_MALE = ExpandedPooltoys.register(
            "pooltoy_borealis_male",
            () -> ChangedAddonEntities.BOREALIS_MALE.get(),
            () -> ChangedAddonTransfurVariants.BOREALIS_MALE.get(),
            AddonPooltoyBorealisMale::new,
            () -> BorealisMaleEntity.createAttributes().m_22265_()
    );

    /**
     * Female counterpart of the borealis entry above.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyBorealisFemale> BOREALIS_FEMALE = ExpandedPooltoys.register(
            "pooltoy_borealis_female",
            () -> ChangedAddonEntities.BOREALIS_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.BOREALIS_FEMALE.get(),
            AddonPooltoyBorealisFemale::new,
            () -> BorealisFemaleEntity.createAttributes().m_22265_()
    );

    /**
     * The entity holder separates the digit as EXP_1_MALE, while the variant holder and the
     * constant write EXP1_MALE. This is another place where the two lookups are spelled
     * differently.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExp1Male> EXP1_MALE = ExpandedPooltoys.register(
            "pooltoy_exp1_male",
            () -> ChangedAddonEntities.EXP_1_MALE.get(),
            () -> ChangedAddonTransfurVariants.EXP1_MALE.get(),
            AddonPooltoyExp1Male::new,
            () -> Exp1MaleEntity.createAttributes().m_22265_()
    );

    /**
     * Same digit-spacing difference: EXP_1_FEMALE for the entity and EXP1_FEMALE for the variant.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExp1Female> EXP1_FEMALE = ExpandedPooltoys.register(
            "pooltoy_exp1_female",
            () -> ChangedAddonEntities.EXP_1_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.EXP1_FEMALE.get(),
            AddonPooltoyExp1Female::new,
            () -> Exp1FemaleEntity.createAttributes().m_22265_()
    );

    /**
     * Same digit-spacing difference: EXP_2_MALE for the entity and EXP2_MALE for the variant.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExp2Male> EXP2_MALE = ExpandedPooltoys.register(
            "pooltoy_exp2_male",
            () -> ChangedAddonEntities.EXP_2_MALE.get(),
            () -> ChangedAddonTransfurVariants.EXP2_MALE.get(),
            AddonPooltoyExp2Male::new,
            () -> Exp2MaleEntity.createAttributes().m_22265_()
    );

    /**
     * Same digit-spacing difference: EXP_2_FEMALE for the entity and EXP2_FEMALE for the variant.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExp2Female> EXP2_FEMALE = ExpandedPooltoys.register(
            "pooltoy_exp2_female",
            () -> ChangedAddonEntities.EXP_2_FEMALE.get(),
            () -> ChangedAddonTransfurVariants.EXP2_FEMALE.get(),
            AddonPooltoyExp2Female::new,
            () -> Exp2FemaleEntity.createAttributes().m_22265_()
    );

    /**
     * Same spacing difference: EXP_6 for the entity and EXP6 for the variant. There is only one
     * entry for this form, not a male and female pair.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExp6> EXP6 = ExpandedPooltoys.register(
            "pooltoy_exp6",
            () -> ChangedAddonEntities.EXP_6.get(),
            () -> ChangedAddonTransfurVariants.EXP6.get(),
            AddonPooltoyExp6::new,
            () -> Exp6Entity.createAttributes().m_22265_()
    );

    /**
     * Non-boss form whose entity class is imported from the bosses package. It is kept separate
     * from EXPERIMENT_009_BOSS further down.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExperiment009> EXPERIMENT_009 = ExpandedPooltoys.register(
            "pooltoy_experiment_009",
            () -> ChangedAddonEntities.EXPERIMENT_009.get(),
            () -> ChangedAddonTransfurVariants.EXPERIMENT_009.get(),
            AddonPooltoyExperiment009::new,
            () -> Experiment009Entity.createAttributes().m_22265_()
    );

    /**
     * Non-boss form with its own Experiment10Entity attributes, kept separate from
     * EXPERIMENT_10_BOSS.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExperiment10> EXPERIMENT_10 = ExpandedPooltoys.register(
            "pooltoy_experiment_10",
            () -> ChangedAddonEntities.EXPERIMENT_10.get(),
            () -> ChangedAddonTransfurVariants.EXPERIMENT_10.get(),
            AddonPooltoyExperiment10::new,
            () -> Experiment10Entity.createAttributes().m_22265_()
    );

    /**
     * Registers the boss entity, variant and attributes independently of EXPERIMENT_009. The two
     * forms have different pooltoy classes and attribute sources.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExperiment009Boss> EXPERIMENT_009_BOSS = ExpandedPooltoys.register(
            "pooltoy_experiment_009_boss",
            () -> ChangedAddonEntities.EXPERIMENT_009_BOSS.get(),
            () -> ChangedAddonTransfurVariants.EXPERIMENT_009_BOSS.get(),
            AddonPooltoyExperiment009Boss::new,
            () -> Experiment009BossEntity.createAttributes().m_22265_()
    );

    /**
     * The last register call. Because field initialisers run in textual order, it is also the last
     * one executed when the class initialises.
     */
    public static final ExpandedPooltoys.Entry<AddonPooltoyExperiment10Boss> EXPERIMENT_10_BOSS = ExpandedPooltoys.register(
            "pooltoy_experiment_10_boss",
            () -> ChangedAddonEntities.EXPERIMENT_10_BOSS.get(),
            () -> ChangedAddonTransfurVariants.EXPERIMENT_10_BOSS.get(),
            AddonPooltoyExperiment10Boss::new,
            () -> Experiment10BossEntity.createAttributes().m_22265_()
    );

    /**
     * The empty body is enough. Calling a static method initialises AddonForms if that has not
     * happened yet, which runs every register call above in declaration order. Later calls do
     * nothing, because a class is initialised only once per class loader. If nothing calls this
     * method or reads one of the constants, the class is never initialised and none of these
     * register calls run.
     */
    public static void init() {
    }
}
