// Stand-in for Changed Addon: ChangedAddonTransfurVariants, only the members this mod uses.
package net.foxyas.changedaddon.init;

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
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ChangedAddonTransfurVariants {
    public static final DeferredRegister<TransfurVariant<?>> REGISTRY = ChangedRegistry.TRANSFUR_VARIANT.createDeferred("changed_addon");

    public static final RegistryObject<TransfurVariant<PuroKindMaleEntity>> PURO_KIND_MALE = REGISTRY.register("form_puro_kind_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.PURO_KIND_MALE).build());

    public static final RegistryObject<TransfurVariant<PuroKindFemaleEntity>> PURO_KIND_FEMALE = REGISTRY.register("form_puro_kind_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.PURO_KIND_FEMALE).build());

    public static final RegistryObject<TransfurVariant<SnowLeopardMaleOrganicEntity>> ORGANIC_SNOW_LEOPARD_MALE = REGISTRY.register("form_organic_snow_leopard_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.SNOW_LEOPARD_MALE_ORGANIC).build());

    public static final RegistryObject<TransfurVariant<SnowLeopardFemaleOrganicEntity>> ORGANIC_SNOW_LEOPARD_FEMALE = REGISTRY.register("form_organic_snow_leopard_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.SNOW_LEOPARD_FEMALE_ORGANIC).build());

    public static final RegistryObject<TransfurVariant<WhiteFoxEntity>> WHITE_FOX = REGISTRY.register("form_white_fox",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.WHITE_FOX).build());

    public static final RegistryObject<TransfurVariant<LatexSnowFoxMaleEntity>> LATEX_SNOW_FOX_MALE = REGISTRY.register("form_latex_snow_fox_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_SNOW_FOX_MALE).build());

    public static final RegistryObject<TransfurVariant<LatexSnowFoxFemaleEntity>> LATEX_SNOW_FOX_FEMALE = REGISTRY.register("form_latex_snow_fox_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_SNOW_FOX_FEMALE).build());

    public static final RegistryObject<TransfurVariant<DazedLatexEntity>> DAZED_LATEX = REGISTRY.register("form_dazed_latex",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.DAZED_LATEX).build());

    public static final RegistryObject<TransfurVariant<BuffDazedLatexEntity>> BUFF_DAZED_LATEX = REGISTRY.register("form_buff_dazed_latex",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.BUFF_DAZED_LATEX).build());

    public static final RegistryObject<TransfurVariant<MirrorWhiteTigerEntity>> MIRROR_WHITE_TIGER = REGISTRY.register("form_mirror_white_tiger",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.MIRROR_WHITE_TIGER).build());

    public static final RegistryObject<TransfurVariant<SnepsiLeopardEntity>> SNEPSI_LEOPARD = REGISTRY.register("form_snepsi_leopard",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.SNEPSI_LEOPARD).build());

    public static final RegistryObject<TransfurVariant<FoxtaFoxyEntity>> FOXTA_FOXY = REGISTRY.register("form_foxta_foxy",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.FOXTA_FOXY).build());

    public static final RegistryObject<TransfurVariant<LatexKitsuneMaleEntity>> LATEX_KITSUNE_MALE = REGISTRY.register("form_latex_kitsune_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_KITSUNE_MALE).build());

    public static final RegistryObject<TransfurVariant<LatexKitsuneFemaleEntity>> LATEX_KITSUNE_FEMALE = REGISTRY.register("form_latex_kitsune_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_KITSUNE_FEMALE).build());

    public static final RegistryObject<TransfurVariant<LatexCalicoCatEntity>> LATEX_CALICO_CAT = REGISTRY.register("form_latex_calico_cat",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_CALICO_CAT).build());

    public static final RegistryObject<TransfurVariant<LatexDragonSnowLeopardSharkEntity>> LATEX_DRAGON_SNEP_SHARK = REGISTRY.register("form_latex_dragon_snep_shark",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_DRAGON_SNOW_LEOPARD_SHARK).build());

    public static final RegistryObject<TransfurVariant<LatexSnepEntity>> LATEX_SNEP = REGISTRY.register("form_latex_snep",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_SNEP).build());

    public static final RegistryObject<TransfurVariant<LatexSnepEntity>> LATEX_SNEP_FERAL_FORM = REGISTRY.register("form_latex_snep_feral_form",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_SNEP).build());

    public static final RegistryObject<TransfurVariant<LuminarcticLeopardMaleEntity>> LUMINARCTIC_LEOPARD_MALE = REGISTRY.register("form_luminarctic_leopard_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LUMINARCTIC_LEOPARD_MALE).build());

    public static final RegistryObject<TransfurVariant<LuminarcticLeopardFemaleEntity>> LUMINARCTIC_LEOPARD_FEMALE = REGISTRY.register("form_luminarctic_leopard_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LUMINARCTIC_LEOPARD_FEMALE).build());

    public static final RegistryObject<TransfurVariant<LatexSquidTigerSharkEntity>> LATEX_SQUID_TIGER_SHARK = REGISTRY.register("form_latex_squid_tiger_shark",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_SQUID_TIGER_SHARK).build());

    public static final RegistryObject<TransfurVariant<LuminaraFlowerBeastEntity>> LUMINARA_FLOWER_BEAST = REGISTRY.register("form_luminara_flower_beast",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LUMINARA_FLOWER_BEAST).build());

    public static final RegistryObject<TransfurVariant<LatexWhiteSnowLeopardMale>> LATEX_WHITE_SNOW_LEOPARD_MALE = REGISTRY.register("form_latex_white_snow_leopard_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_WHITE_SNOW_LEOPARD_MALE).build());

    public static final RegistryObject<TransfurVariant<LatexWhiteSnowLeopardFemale>> LATEX_WHITE_SNOW_LEOPARD_FEMALE = REGISTRY.register("form_latex_white_snow_leopard_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_WHITE_SNOW_LEOPARD_FEMALE).build());

    public static final RegistryObject<TransfurVariant<LatexCheetahMale>> LATEX_CHEETAH_MALE = REGISTRY.register("form_latex_cheetah_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_CHEETAH_MALE).build());

    public static final RegistryObject<TransfurVariant<LatexCheetahFemale>> LATEX_CHEETAH_FEMALE = REGISTRY.register("form_latex_cheetah_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_CHEETAH_FEMALE).build());

    public static final RegistryObject<TransfurVariant<DarkLatexYufengQueenEntity>> DARK_LATEX_YUFENG_QUEEN = REGISTRY.register("form_dark_latex_yufeng_queen",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.DARK_LATEX_YUFENG_QUEEN).build());

    public static final RegistryObject<TransfurVariant<SnowLeopardPartialEntity>> SNOW_LEOPARD_PARTIAL = REGISTRY.register("form_snow_leopard_partial",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.SNOW_LEOPARD_PARTIAL).build());

    public static final RegistryObject<TransfurVariant<VoidFoxEntity>> VOID_FOX = REGISTRY.register("form_void_fox",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.VOID_FOX).build());

    public static final RegistryObject<TransfurVariant<AvaliEntity>> AVALI = REGISTRY.register("form_avali",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.AVALI).build());

    public static final RegistryObject<TransfurVariant<AvaliZerGodMasterEntity>> AVALI_ZERGODMASTER = REGISTRY.register("form_avali_zergodmaster",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.AVALI_ZERGODMASTER).build());

    public static final RegistryObject<TransfurVariant<ProtogenEntity>> PROTOGEN = REGISTRY.register("form_protogen",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.PROTOGEN).build());

    public static final RegistryObject<TransfurVariant<PrototypeEntity>> PROTOTYPE = REGISTRY.register("form_prototype",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.PROTOTYPE).build());

    public static final RegistryObject<TransfurVariant<LatexSnowFoxFoxyasEntity>> FOXYAS = REGISTRY.register("form_foxyas",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_SNOW_FOX_FOXYAS).build());

    public static final RegistryObject<TransfurVariant<Protogen0senia0Entity>> PROTOGEN_0SENIA0 = REGISTRY.register("form_protogen_0senia0",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.PROTOGEN_0SENIA0).build());

    public static final RegistryObject<TransfurVariant<LatexKaylaSharkEntity>> LATEX_KAYLA_SHARK = REGISTRY.register("form_latex_kayla_shark",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_KAYLA_SHARK).build());

    public static final RegistryObject<TransfurVariant<WolfyEntity>> WOLFY = REGISTRY.register("form_wolfy",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.WOLFY).build());

    public static final RegistryObject<TransfurVariant<ReynEntity>> REYN = REGISTRY.register("form_reyn",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.REYN).build());

    public static final RegistryObject<TransfurVariant<LynxEntity>> LYNX = REGISTRY.register("form_lynx",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LYNX).build());

    public static final RegistryObject<TransfurVariant<FengQIWolfEntity>> FENGQI_WOLF = REGISTRY.register("form_fengqi_wolf",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.FENGQI_WOLF).build());

    public static final RegistryObject<TransfurVariant<LatexBorderCollieEntity>> LATEX_BORDER_COLLIE = REGISTRY.register("form_latex_border_collie",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_BORDER_COLLIE).build());

    public static final RegistryObject<TransfurVariant<BunyEntity>> BUNY = REGISTRY.register("form_buny",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.BUNY).build());

    public static final RegistryObject<TransfurVariant<BagelEntity>> BAGEL = REGISTRY.register("form_bagel",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.BAGEL).build());

    public static final RegistryObject<TransfurVariant<HaydenFennecFoxEntity>> HAYDEN_FENNEC_FOX = REGISTRY.register("form_hayden_fennec_fox",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.HAYDEN_FENNEC_FOX).build());

    public static final RegistryObject<TransfurVariant<CrystalGasCatMaleEntity>> HIMALAYAN_CRYSTAL_GAS_CAT_MALE = REGISTRY.register("form_himalayan_crystal_gas_cat_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.CRYSTAL_GAS_CAT_MALE).build());

    public static final RegistryObject<TransfurVariant<CrystalGasCatFemaleEntity>> HIMALAYAN_CRYSTAL_GAS_CAT_FEMALE = REGISTRY.register("form_himalayan_crystal_gas_cat_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.CRYSTAL_GAS_CAT_FEMALE).build());

    public static final RegistryObject<TransfurVariant<BlueLizard>> BLUE_LIZARD = REGISTRY.register("form_blue_lizard",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.BLUE_LIZARD).build());

    public static final RegistryObject<TransfurVariant<MongooseEntity>> MONGOOSE = REGISTRY.register("form_mongoose",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.MONGOOSE).build());

    public static final RegistryObject<TransfurVariant<PinkCyanSkunkEntity>> PINK_CYAN_SKUNK = REGISTRY.register("form_pink_cyan_skunk",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.PINK_CYAN_SKUNK).build());

    public static final RegistryObject<TransfurVariant<LatexWindCatMaleEntity>> LATEX_WIND_CAT_MALE = REGISTRY.register("form_latex_wind_cat_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_WIND_CAT_MALE).build());

    public static final RegistryObject<TransfurVariant<LatexWindCatFemaleEntity>> LATEX_WIND_CAT_FEMALE = REGISTRY.register("form_latex_wind_cat_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.LATEX_WIND_CAT_FEMALE).build());

    public static final RegistryObject<TransfurVariant<BorealisMaleEntity>> BOREALIS_MALE = REGISTRY.register("form_borealis_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.BOREALIS_MALE).build());

    public static final RegistryObject<TransfurVariant<BorealisFemaleEntity>> BOREALIS_FEMALE = REGISTRY.register("form_borealis_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.BOREALIS_FEMALE).build());

    public static final RegistryObject<TransfurVariant<Exp1MaleEntity>> EXP1_MALE = REGISTRY.register("form_exp1_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXP_1_MALE).build());

    public static final RegistryObject<TransfurVariant<Exp1FemaleEntity>> EXP1_FEMALE = REGISTRY.register("form_exp1_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXP_1_FEMALE).build());

    public static final RegistryObject<TransfurVariant<Exp2MaleEntity>> EXP2_MALE = REGISTRY.register("form_exp2_male",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXP_2_MALE).build());

    public static final RegistryObject<TransfurVariant<Exp2FemaleEntity>> EXP2_FEMALE = REGISTRY.register("form_exp2_female",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXP_2_FEMALE).build());

    public static final RegistryObject<TransfurVariant<Exp6Entity>> EXP6 = REGISTRY.register("form_exp6",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXP_6).build());

    public static final RegistryObject<TransfurVariant<Experiment009Entity>> EXPERIMENT_009 = REGISTRY.register("form_experiment_009",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXPERIMENT_009).build());

    public static final RegistryObject<TransfurVariant<Experiment10Entity>> EXPERIMENT_10 = REGISTRY.register("form_experiment_10",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXPERIMENT_10).build());

    public static final RegistryObject<TransfurVariant<Experiment009BossEntity>> EXPERIMENT_009_BOSS = REGISTRY.register("form_experiment_009_boss",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXPERIMENT_009_BOSS).build());

    public static final RegistryObject<TransfurVariant<Experiment10BossEntity>> EXPERIMENT_10_BOSS = REGISTRY.register("form_experiment_10_boss",
            () -> TransfurVariant.Builder.of(ChangedAddonEntities.EXPERIMENT_10_BOSS).build());
}
