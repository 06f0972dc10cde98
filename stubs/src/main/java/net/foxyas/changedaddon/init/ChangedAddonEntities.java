// Stand-in for Changed Addon: ChangedAddonEntities, only the members this mod uses.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedAddonEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "changed_addon");

    public static final RegistryObject<EntityType<PuroKindMaleEntity>> PURO_KIND_MALE = REGISTRY.register("puro_kind_male",
            () -> EntityType.Builder.<PuroKindMaleEntity>m_20704_(PuroKindMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("puro_kind_male"));

    public static final RegistryObject<EntityType<PuroKindFemaleEntity>> PURO_KIND_FEMALE = REGISTRY.register("puro_kind_female",
            () -> EntityType.Builder.<PuroKindFemaleEntity>m_20704_(PuroKindFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("puro_kind_female"));

    public static final RegistryObject<EntityType<SnowLeopardMaleOrganicEntity>> SNOW_LEOPARD_MALE_ORGANIC = REGISTRY.register("snow_leopard_male_organic",
            () -> EntityType.Builder.<SnowLeopardMaleOrganicEntity>m_20704_(SnowLeopardMaleOrganicEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("snow_leopard_male_organic"));

    public static final RegistryObject<EntityType<SnowLeopardFemaleOrganicEntity>> SNOW_LEOPARD_FEMALE_ORGANIC = REGISTRY.register("snow_leopard_female_organic",
            () -> EntityType.Builder.<SnowLeopardFemaleOrganicEntity>m_20704_(SnowLeopardFemaleOrganicEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("snow_leopard_female_organic"));

    public static final RegistryObject<EntityType<WhiteFoxEntity>> WHITE_FOX = REGISTRY.register("white_fox",
            () -> EntityType.Builder.<WhiteFoxEntity>m_20704_(WhiteFoxEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("white_fox"));

    public static final RegistryObject<EntityType<LatexSnowFoxMaleEntity>> LATEX_SNOW_FOX_MALE = REGISTRY.register("latex_snow_fox_male",
            () -> EntityType.Builder.<LatexSnowFoxMaleEntity>m_20704_(LatexSnowFoxMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_snow_fox_male"));

    public static final RegistryObject<EntityType<LatexSnowFoxFemaleEntity>> LATEX_SNOW_FOX_FEMALE = REGISTRY.register("latex_snow_fox_female",
            () -> EntityType.Builder.<LatexSnowFoxFemaleEntity>m_20704_(LatexSnowFoxFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_snow_fox_female"));

    public static final RegistryObject<EntityType<DazedLatexEntity>> DAZED_LATEX = REGISTRY.register("dazed_latex",
            () -> EntityType.Builder.<DazedLatexEntity>m_20704_(DazedLatexEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("dazed_latex"));

    public static final RegistryObject<EntityType<BuffDazedLatexEntity>> BUFF_DAZED_LATEX = REGISTRY.register("buff_dazed_latex",
            () -> EntityType.Builder.<BuffDazedLatexEntity>m_20704_(BuffDazedLatexEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("buff_dazed_latex"));

    public static final RegistryObject<EntityType<MirrorWhiteTigerEntity>> MIRROR_WHITE_TIGER = REGISTRY.register("mirror_white_tiger",
            () -> EntityType.Builder.<MirrorWhiteTigerEntity>m_20704_(MirrorWhiteTigerEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("mirror_white_tiger"));

    public static final RegistryObject<EntityType<SnepsiLeopardEntity>> SNEPSI_LEOPARD = REGISTRY.register("snepsi_leopard",
            () -> EntityType.Builder.<SnepsiLeopardEntity>m_20704_(SnepsiLeopardEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("snepsi_leopard"));

    public static final RegistryObject<EntityType<FoxtaFoxyEntity>> FOXTA_FOXY = REGISTRY.register("foxta_foxy",
            () -> EntityType.Builder.<FoxtaFoxyEntity>m_20704_(FoxtaFoxyEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("foxta_foxy"));

    public static final RegistryObject<EntityType<LatexKitsuneMaleEntity>> LATEX_KITSUNE_MALE = REGISTRY.register("latex_kitsune_male",
            () -> EntityType.Builder.<LatexKitsuneMaleEntity>m_20704_(LatexKitsuneMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_kitsune_male"));

    public static final RegistryObject<EntityType<LatexKitsuneFemaleEntity>> LATEX_KITSUNE_FEMALE = REGISTRY.register("latex_kitsune_female",
            () -> EntityType.Builder.<LatexKitsuneFemaleEntity>m_20704_(LatexKitsuneFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_kitsune_female"));

    public static final RegistryObject<EntityType<LatexCalicoCatEntity>> LATEX_CALICO_CAT = REGISTRY.register("latex_calico_cat",
            () -> EntityType.Builder.<LatexCalicoCatEntity>m_20704_(LatexCalicoCatEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_calico_cat"));

    public static final RegistryObject<EntityType<LatexDragonSnowLeopardSharkEntity>> LATEX_DRAGON_SNOW_LEOPARD_SHARK = REGISTRY.register("latex_dragon_snow_leopard_shark",
            () -> EntityType.Builder.<LatexDragonSnowLeopardSharkEntity>m_20704_(LatexDragonSnowLeopardSharkEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_dragon_snow_leopard_shark"));

    public static final RegistryObject<EntityType<LatexSnepEntity>> LATEX_SNEP = REGISTRY.register("latex_snep",
            () -> EntityType.Builder.<LatexSnepEntity>m_20704_(LatexSnepEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_snep"));

    public static final RegistryObject<EntityType<LuminarcticLeopardMaleEntity>> LUMINARCTIC_LEOPARD_MALE = REGISTRY.register("luminarctic_leopard_male",
            () -> EntityType.Builder.<LuminarcticLeopardMaleEntity>m_20704_(LuminarcticLeopardMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("luminarctic_leopard_male"));

    public static final RegistryObject<EntityType<LuminarcticLeopardFemaleEntity>> LUMINARCTIC_LEOPARD_FEMALE = REGISTRY.register("luminarctic_leopard_female",
            () -> EntityType.Builder.<LuminarcticLeopardFemaleEntity>m_20704_(LuminarcticLeopardFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("luminarctic_leopard_female"));

    public static final RegistryObject<EntityType<LatexSquidTigerSharkEntity>> LATEX_SQUID_TIGER_SHARK = REGISTRY.register("latex_squid_tiger_shark",
            () -> EntityType.Builder.<LatexSquidTigerSharkEntity>m_20704_(LatexSquidTigerSharkEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_squid_tiger_shark"));

    public static final RegistryObject<EntityType<LuminaraFlowerBeastEntity>> LUMINARA_FLOWER_BEAST = REGISTRY.register("luminara_flower_beast",
            () -> EntityType.Builder.<LuminaraFlowerBeastEntity>m_20704_(LuminaraFlowerBeastEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("luminara_flower_beast"));

    public static final RegistryObject<EntityType<LatexWhiteSnowLeopardMale>> LATEX_WHITE_SNOW_LEOPARD_MALE = REGISTRY.register("latex_white_snow_leopard_male",
            () -> EntityType.Builder.<LatexWhiteSnowLeopardMale>m_20704_(LatexWhiteSnowLeopardMale::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_white_snow_leopard_male"));

    public static final RegistryObject<EntityType<LatexWhiteSnowLeopardFemale>> LATEX_WHITE_SNOW_LEOPARD_FEMALE = REGISTRY.register("latex_white_snow_leopard_female",
            () -> EntityType.Builder.<LatexWhiteSnowLeopardFemale>m_20704_(LatexWhiteSnowLeopardFemale::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_white_snow_leopard_female"));

    public static final RegistryObject<EntityType<LatexCheetahMale>> LATEX_CHEETAH_MALE = REGISTRY.register("latex_cheetah_male",
            () -> EntityType.Builder.<LatexCheetahMale>m_20704_(LatexCheetahMale::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_cheetah_male"));

    public static final RegistryObject<EntityType<LatexCheetahFemale>> LATEX_CHEETAH_FEMALE = REGISTRY.register("latex_cheetah_female",
            () -> EntityType.Builder.<LatexCheetahFemale>m_20704_(LatexCheetahFemale::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_cheetah_female"));

    public static final RegistryObject<EntityType<DarkLatexYufengQueenEntity>> DARK_LATEX_YUFENG_QUEEN = REGISTRY.register("dark_latex_yufeng_queen",
            () -> EntityType.Builder.<DarkLatexYufengQueenEntity>m_20704_(DarkLatexYufengQueenEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("dark_latex_yufeng_queen"));

    public static final RegistryObject<EntityType<SnowLeopardPartialEntity>> SNOW_LEOPARD_PARTIAL = REGISTRY.register("snow_leopard_partial",
            () -> EntityType.Builder.<SnowLeopardPartialEntity>m_20704_(SnowLeopardPartialEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("snow_leopard_partial"));

    public static final RegistryObject<EntityType<VoidFoxEntity>> VOID_FOX = REGISTRY.register("void_fox",
            () -> EntityType.Builder.<VoidFoxEntity>m_20704_(VoidFoxEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("void_fox"));

    public static final RegistryObject<EntityType<AvaliEntity>> AVALI = REGISTRY.register("avali",
            () -> EntityType.Builder.<AvaliEntity>m_20704_(AvaliEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("avali"));

    public static final RegistryObject<EntityType<AvaliZerGodMasterEntity>> AVALI_ZERGODMASTER = REGISTRY.register("avali_zergodmaster",
            () -> EntityType.Builder.<AvaliZerGodMasterEntity>m_20704_(AvaliZerGodMasterEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("avali_zergodmaster"));

    public static final RegistryObject<EntityType<ProtogenEntity>> PROTOGEN = REGISTRY.register("protogen",
            () -> EntityType.Builder.<ProtogenEntity>m_20704_(ProtogenEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("protogen"));

    public static final RegistryObject<EntityType<PrototypeEntity>> PROTOTYPE = REGISTRY.register("prototype",
            () -> EntityType.Builder.<PrototypeEntity>m_20704_(PrototypeEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("prototype"));

    public static final RegistryObject<EntityType<LatexSnowFoxFoxyasEntity>> LATEX_SNOW_FOX_FOXYAS = REGISTRY.register("latex_snow_fox_foxyas",
            () -> EntityType.Builder.<LatexSnowFoxFoxyasEntity>m_20704_(LatexSnowFoxFoxyasEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_snow_fox_foxyas"));

    public static final RegistryObject<EntityType<Protogen0senia0Entity>> PROTOGEN_0SENIA0 = REGISTRY.register("protogen_0senia0",
            () -> EntityType.Builder.<Protogen0senia0Entity>m_20704_(Protogen0senia0Entity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("protogen_0senia0"));

    public static final RegistryObject<EntityType<LatexKaylaSharkEntity>> LATEX_KAYLA_SHARK = REGISTRY.register("latex_kayla_shark",
            () -> EntityType.Builder.<LatexKaylaSharkEntity>m_20704_(LatexKaylaSharkEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_kayla_shark"));

    public static final RegistryObject<EntityType<WolfyEntity>> WOLFY = REGISTRY.register("wolfy",
            () -> EntityType.Builder.<WolfyEntity>m_20704_(WolfyEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("wolfy"));

    public static final RegistryObject<EntityType<ReynEntity>> REYN = REGISTRY.register("reyn",
            () -> EntityType.Builder.<ReynEntity>m_20704_(ReynEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("reyn"));

    public static final RegistryObject<EntityType<LynxEntity>> LYNX = REGISTRY.register("lynx",
            () -> EntityType.Builder.<LynxEntity>m_20704_(LynxEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("lynx"));

    public static final RegistryObject<EntityType<FengQIWolfEntity>> FENGQI_WOLF = REGISTRY.register("fengqi_wolf",
            () -> EntityType.Builder.<FengQIWolfEntity>m_20704_(FengQIWolfEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("fengqi_wolf"));

    public static final RegistryObject<EntityType<LatexBorderCollieEntity>> LATEX_BORDER_COLLIE = REGISTRY.register("latex_border_collie",
            () -> EntityType.Builder.<LatexBorderCollieEntity>m_20704_(LatexBorderCollieEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_border_collie"));

    public static final RegistryObject<EntityType<BunyEntity>> BUNY = REGISTRY.register("buny",
            () -> EntityType.Builder.<BunyEntity>m_20704_(BunyEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("buny"));

    public static final RegistryObject<EntityType<BagelEntity>> BAGEL = REGISTRY.register("bagel",
            () -> EntityType.Builder.<BagelEntity>m_20704_(BagelEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("bagel"));

    public static final RegistryObject<EntityType<HaydenFennecFoxEntity>> HAYDEN_FENNEC_FOX = REGISTRY.register("hayden_fennec_fox",
            () -> EntityType.Builder.<HaydenFennecFoxEntity>m_20704_(HaydenFennecFoxEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("hayden_fennec_fox"));

    public static final RegistryObject<EntityType<CrystalGasCatMaleEntity>> CRYSTAL_GAS_CAT_MALE = REGISTRY.register("crystal_gas_cat_male",
            () -> EntityType.Builder.<CrystalGasCatMaleEntity>m_20704_(CrystalGasCatMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("crystal_gas_cat_male"));

    public static final RegistryObject<EntityType<CrystalGasCatFemaleEntity>> CRYSTAL_GAS_CAT_FEMALE = REGISTRY.register("crystal_gas_cat_female",
            () -> EntityType.Builder.<CrystalGasCatFemaleEntity>m_20704_(CrystalGasCatFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("crystal_gas_cat_female"));

    public static final RegistryObject<EntityType<BlueLizard>> BLUE_LIZARD = REGISTRY.register("blue_lizard",
            () -> EntityType.Builder.<BlueLizard>m_20704_(BlueLizard::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("blue_lizard"));

    public static final RegistryObject<EntityType<MongooseEntity>> MONGOOSE = REGISTRY.register("mongoose",
            () -> EntityType.Builder.<MongooseEntity>m_20704_(MongooseEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("mongoose"));

    public static final RegistryObject<EntityType<PinkCyanSkunkEntity>> PINK_CYAN_SKUNK = REGISTRY.register("pink_cyan_skunk",
            () -> EntityType.Builder.<PinkCyanSkunkEntity>m_20704_(PinkCyanSkunkEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("pink_cyan_skunk"));

    public static final RegistryObject<EntityType<LatexWindCatMaleEntity>> LATEX_WIND_CAT_MALE = REGISTRY.register("latex_wind_cat_male",
            () -> EntityType.Builder.<LatexWindCatMaleEntity>m_20704_(LatexWindCatMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_wind_cat_male"));

    public static final RegistryObject<EntityType<LatexWindCatFemaleEntity>> LATEX_WIND_CAT_FEMALE = REGISTRY.register("latex_wind_cat_female",
            () -> EntityType.Builder.<LatexWindCatFemaleEntity>m_20704_(LatexWindCatFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("latex_wind_cat_female"));

    public static final RegistryObject<EntityType<BorealisMaleEntity>> BOREALIS_MALE = REGISTRY.register("borealis_male",
            () -> EntityType.Builder.<BorealisMaleEntity>m_20704_(BorealisMaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("borealis_male"));

    public static final RegistryObject<EntityType<BorealisFemaleEntity>> BOREALIS_FEMALE = REGISTRY.register("borealis_female",
            () -> EntityType.Builder.<BorealisFemaleEntity>m_20704_(BorealisFemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("borealis_female"));

    public static final RegistryObject<EntityType<Exp1MaleEntity>> EXP_1_MALE = REGISTRY.register("exp_1_male",
            () -> EntityType.Builder.<Exp1MaleEntity>m_20704_(Exp1MaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("exp_1_male"));

    public static final RegistryObject<EntityType<Exp1FemaleEntity>> EXP_1_FEMALE = REGISTRY.register("exp_1_female",
            () -> EntityType.Builder.<Exp1FemaleEntity>m_20704_(Exp1FemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("exp_1_female"));

    public static final RegistryObject<EntityType<Exp2MaleEntity>> EXP_2_MALE = REGISTRY.register("exp_2_male",
            () -> EntityType.Builder.<Exp2MaleEntity>m_20704_(Exp2MaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("exp_2_male"));

    public static final RegistryObject<EntityType<Exp2FemaleEntity>> EXP_2_FEMALE = REGISTRY.register("exp_2_female",
            () -> EntityType.Builder.<Exp2FemaleEntity>m_20704_(Exp2FemaleEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("exp_2_female"));

    public static final RegistryObject<EntityType<Exp6Entity>> EXP_6 = REGISTRY.register("exp_6",
            () -> EntityType.Builder.<Exp6Entity>m_20704_(Exp6Entity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("exp_6"));

    public static final RegistryObject<EntityType<Experiment009Entity>> EXPERIMENT_009 = REGISTRY.register("experiment_009",
            () -> EntityType.Builder.<Experiment009Entity>m_20704_(Experiment009Entity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("experiment_009"));

    public static final RegistryObject<EntityType<Experiment10Entity>> EXPERIMENT_10 = REGISTRY.register("experiment_10",
            () -> EntityType.Builder.<Experiment10Entity>m_20704_(Experiment10Entity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("experiment_10"));

    public static final RegistryObject<EntityType<Experiment009BossEntity>> EXPERIMENT_009_BOSS = REGISTRY.register("experiment_009_boss",
            () -> EntityType.Builder.<Experiment009BossEntity>m_20704_(Experiment009BossEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("experiment_009_boss"));

    public static final RegistryObject<EntityType<Experiment10BossEntity>> EXPERIMENT_10_BOSS = REGISTRY.register("experiment_10_boss",
            () -> EntityType.Builder.<Experiment10BossEntity>m_20704_(Experiment10BossEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.93F).m_20712_("experiment_10_boss"));
}
