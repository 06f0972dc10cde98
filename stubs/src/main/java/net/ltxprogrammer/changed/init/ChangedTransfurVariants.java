// Stand-in for Changed: ChangedTransfurVariants, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.beast.Beifeng;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkFemale;
import net.ltxprogrammer.changed.entity.beast.BuffLatexSharkMale;
import net.ltxprogrammer.changed.entity.beast.CrystalWolf;
import net.ltxprogrammer.changed.entity.beast.CrystalWolfHorned;
import net.ltxprogrammer.changed.entity.beast.CustomLatexEntity;
import net.ltxprogrammer.changed.entity.beast.DarkDragon;
import net.ltxprogrammer.changed.entity.beast.DarkLatexDoubleYufeng;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPartial;
import net.ltxprogrammer.changed.entity.beast.DarkLatexWolfPup;
import net.ltxprogrammer.changed.entity.beast.DarkLatexYufeng;
import net.ltxprogrammer.changed.entity.beast.FeralShark;
import net.ltxprogrammer.changed.entity.beast.GasSkunk;
import net.ltxprogrammer.changed.entity.beast.GasTiger;
import net.ltxprogrammer.changed.entity.beast.GasWolfFemale;
import net.ltxprogrammer.changed.entity.beast.GasWolfMale;
import net.ltxprogrammer.changed.entity.beast.GasWolfPup;
import net.ltxprogrammer.changed.entity.beast.GreenLizard;
import net.ltxprogrammer.changed.entity.beast.LatexAlien;
import net.ltxprogrammer.changed.entity.beast.LatexBee;
import net.ltxprogrammer.changed.entity.beast.LatexBenignOrca;
import net.ltxprogrammer.changed.entity.beast.LatexBenignWolf;
import net.ltxprogrammer.changed.entity.beast.LatexBlueDragon;
import net.ltxprogrammer.changed.entity.beast.LatexBlueWolf;
import net.ltxprogrammer.changed.entity.beast.LatexCrocodile;
import net.ltxprogrammer.changed.entity.beast.LatexCrow;
import net.ltxprogrammer.changed.entity.beast.LatexDeer;
import net.ltxprogrammer.changed.entity.beast.LatexEel;
import net.ltxprogrammer.changed.entity.beast.LatexFennecFox;
import net.ltxprogrammer.changed.entity.beast.LatexGnollTaur;
import net.ltxprogrammer.changed.entity.beast.LatexGoldenDragon;
import net.ltxprogrammer.changed.entity.beast.LatexHuman;
import net.ltxprogrammer.changed.entity.beast.LatexHypnoCat;
import net.ltxprogrammer.changed.entity.beast.LatexKeonWolf;
import net.ltxprogrammer.changed.entity.beast.LatexKobold;
import net.ltxprogrammer.changed.entity.beast.LatexLeaf;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayFemale;
import net.ltxprogrammer.changed.entity.beast.LatexMantaRayMale;
import net.ltxprogrammer.changed.entity.beast.LatexMedusaCat;
import net.ltxprogrammer.changed.entity.beast.LatexMermaidShark;
import net.ltxprogrammer.changed.entity.beast.LatexMimicPlant;
import net.ltxprogrammer.changed.entity.beast.LatexMingCat;
import net.ltxprogrammer.changed.entity.beast.LatexMoth;
import net.ltxprogrammer.changed.entity.beast.LatexMutantBloodcellWolf;
import net.ltxprogrammer.changed.entity.beast.LatexOrca;
import net.ltxprogrammer.changed.entity.beast.LatexOtter;
import net.ltxprogrammer.changed.entity.beast.LatexPinkDeer;
import net.ltxprogrammer.changed.entity.beast.LatexPinkWyvern;
import net.ltxprogrammer.changed.entity.beast.LatexPinkYuinDragon;
import net.ltxprogrammer.changed.entity.beast.LatexPurpleFox;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitFemale;
import net.ltxprogrammer.changed.entity.beast.LatexRabbitMale;
import net.ltxprogrammer.changed.entity.beast.LatexRaccoon;
import net.ltxprogrammer.changed.entity.beast.LatexRedDragon;
import net.ltxprogrammer.changed.entity.beast.LatexRedPanda;
import net.ltxprogrammer.changed.entity.beast.LatexShark;
import net.ltxprogrammer.changed.entity.beast.LatexSiameseCat;
import net.ltxprogrammer.changed.entity.beast.LatexSiren;
import net.ltxprogrammer.changed.entity.beast.LatexSnake;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardFemale;
import net.ltxprogrammer.changed.entity.beast.LatexSnowLeopardMale;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogFemale;
import net.ltxprogrammer.changed.entity.beast.LatexSquidDogMale;
import net.ltxprogrammer.changed.entity.beast.LatexSquirrel;
import net.ltxprogrammer.changed.entity.beast.LatexStiger;
import net.ltxprogrammer.changed.entity.beast.LatexTigerShark;
import net.ltxprogrammer.changed.entity.beast.LatexTrafficConeDragon;
import net.ltxprogrammer.changed.entity.beast.LatexTranslucentLizard;
import net.ltxprogrammer.changed.entity.beast.LatexWatermelonCat;
import net.ltxprogrammer.changed.entity.beast.LatexWhiteTiger;
import net.ltxprogrammer.changed.entity.beast.LatexYuin;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfFemale;
import net.ltxprogrammer.changed.entity.beast.PhageLatexWolfMale;
import net.ltxprogrammer.changed.entity.beast.PooltoyWolf;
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
import net.ltxprogrammer.changed.entity.variant.GenderedPair;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ChangedTransfurVariants {
    public static final DeferredRegister<TransfurVariant<?>> REGISTRY = ChangedRegistry.TRANSFUR_VARIANT.createDeferred("changed");

    public static final RegistryObject<TransfurVariant<Beifeng>> BEIFENG = register("beifeng", ChangedEntities.BEIFENG);
    public static final RegistryObject<TransfurVariant<CrystalWolf>> CRYSTAL_WOLF = register("crystal_wolf", ChangedEntities.CRYSTAL_WOLF);
    public static final RegistryObject<TransfurVariant<CrystalWolfHorned>> CRYSTAL_WOLF_HORNED = register("crystal_wolf_horned", ChangedEntities.CRYSTAL_WOLF_HORNED);
    public static final RegistryObject<TransfurVariant<CustomLatexEntity>> CUSTOM_LATEX = register("custom_latex", ChangedEntities.CUSTOM_LATEX);
    public static final RegistryObject<TransfurVariant<DarkDragon>> DARK_DRAGON = register("dark_dragon", ChangedEntities.DARK_DRAGON);
    public static final RegistryObject<TransfurVariant<DarkLatexDoubleYufeng>> DARK_LATEX_DOUBLE_YUFENG = register("dark_latex_double_yufeng", ChangedEntities.DARK_LATEX_DOUBLE_YUFENG);
    public static final RegistryObject<TransfurVariant<DarkLatexWolfFemale>> DARK_LATEX_WOLF_FEMALE = register("dark_latex_wolf_female", ChangedEntities.DARK_LATEX_WOLF_FEMALE);
    public static final RegistryObject<TransfurVariant<DarkLatexWolfMale>> DARK_LATEX_WOLF_MALE = register("dark_latex_wolf_male", ChangedEntities.DARK_LATEX_WOLF_MALE);
    public static final RegistryObject<TransfurVariant<DarkLatexWolfPartial>> DARK_LATEX_WOLF_PARTIAL = register("dark_latex_wolf_partial", ChangedEntities.DARK_LATEX_WOLF_PARTIAL);
    public static final RegistryObject<TransfurVariant<DarkLatexWolfPup>> DARK_LATEX_WOLF_PUP = register("dark_latex_wolf_pup", ChangedEntities.DARK_LATEX_WOLF_PUP);
    public static final RegistryObject<TransfurVariant<DarkLatexYufeng>> DARK_LATEX_YUFENG = register("dark_latex_yufeng", ChangedEntities.DARK_LATEX_YUFENG);
    public static final RegistryObject<TransfurVariant<FeralShark>> FERAL_LATEX_SHARK = register("feral_latex_shark", ChangedEntities.FERAL_LATEX_SHARK);
    public static final RegistryObject<TransfurVariant<GasSkunk>> GAS_SKUNK = register("gas_skunk", ChangedEntities.GAS_SKUNK);
    public static final RegistryObject<TransfurVariant<GasTiger>> GAS_TIGER = register("gas_tiger", ChangedEntities.GAS_TIGER);
    public static final RegistryObject<TransfurVariant<GasWolfFemale>> GAS_WOLF_FEMALE = register("gas_wolf_female", ChangedEntities.GAS_WOLF_FEMALE);
    public static final RegistryObject<TransfurVariant<GasWolfMale>> GAS_WOLF_MALE = register("gas_wolf_male", ChangedEntities.GAS_WOLF_MALE);
    public static final RegistryObject<TransfurVariant<GasWolfPup>> GAS_WOLF_PUP = register("gas_wolf_pup", ChangedEntities.GAS_WOLF_PUP);
    public static final RegistryObject<TransfurVariant<GreenLizard>> GREEN_LIZARD = register("green_lizard", ChangedEntities.GREEN_LIZARD);
    public static final RegistryObject<TransfurVariant<LatexAlien>> LATEX_ALIEN = register("latex_alien", ChangedEntities.LATEX_ALIEN);
    public static final RegistryObject<TransfurVariant<LatexBee>> LATEX_BEE = register("latex_bee", ChangedEntities.LATEX_BEE);
    public static final RegistryObject<TransfurVariant<LatexBenignOrca>> LATEX_BENIGN_ORCA = register("latex_benign_orca", ChangedEntities.BENIGN_LATEX_ORCA);
    public static final RegistryObject<TransfurVariant<LatexBenignWolf>> LATEX_BENIGN_WOLF = register("latex_benign_wolf", ChangedEntities.BENIGN_LATEX_WOLF);
    public static final RegistryObject<TransfurVariant<LatexBlueDragon>> LATEX_BLUE_DRAGON = register("latex_blue_dragon", ChangedEntities.BLUE_LATEX_DRAGON);
    public static final RegistryObject<TransfurVariant<LatexBlueWolf>> LATEX_BLUE_WOLF = register("latex_blue_wolf", ChangedEntities.BLUE_LATEX_WOLF);
    public static final RegistryObject<TransfurVariant<LatexCrocodile>> LATEX_CROCODILE = register("latex_crocodile", ChangedEntities.LATEX_CROCODILE);
    public static final RegistryObject<TransfurVariant<LatexCrow>> LATEX_CROW = register("latex_crow", ChangedEntities.LATEX_CROW);
    public static final RegistryObject<TransfurVariant<LatexDeer>> LATEX_DEER = register("latex_deer", ChangedEntities.LATEX_DEER);
    public static final RegistryObject<TransfurVariant<LatexEel>> LATEX_EEL = register("latex_eel", ChangedEntities.LATEX_EEL);
    public static final RegistryObject<TransfurVariant<LatexFennecFox>> LATEX_FENNEC_FOX = register("latex_fennec_fox", ChangedEntities.LATEX_FENNEC_FOX);
    public static final RegistryObject<TransfurVariant<LatexGnollTaur>> LATEX_GNOLL_TAUR = register("latex_gnoll_taur", ChangedEntities.LATEX_GNOLL_TAUR);
    public static final RegistryObject<TransfurVariant<LatexGoldenDragon>> LATEX_GOLDEN_DRAGON = register("latex_golden_dragon", ChangedEntities.LATEX_GOLDEN_DRAGON);
    public static final RegistryObject<TransfurVariant<LatexHuman>> LATEX_HUMAN = register("latex_human", ChangedEntities.LATEX_HUMAN);
    public static final RegistryObject<TransfurVariant<LatexHypnoCat>> LATEX_HYPNO_CAT = register("latex_hypno_cat", ChangedEntities.LATEX_HYPNO_CAT);
    public static final RegistryObject<TransfurVariant<LatexKeonWolf>> LATEX_KEON_WOLF = register("latex_keon_wolf", ChangedEntities.LATEX_KEON_WOLF);
    public static final RegistryObject<TransfurVariant<LatexKobold>> LATEX_KOBOLD = register("latex_kobold", ChangedEntities.LATEX_KOBOLD);
    public static final RegistryObject<TransfurVariant<LatexLeaf>> LATEX_LEAF = register("latex_leaf", ChangedEntities.LATEX_LEAF);
    public static final RegistryObject<TransfurVariant<LatexMantaRayFemale>> LATEX_MANTA_RAY_FEMALE = register("latex_manta_ray_female", ChangedEntities.LATEX_MANTA_RAY_FEMALE);
    public static final RegistryObject<TransfurVariant<LatexMantaRayMale>> LATEX_MANTA_RAY_MALE = register("latex_manta_ray_male", ChangedEntities.LATEX_MANTA_RAY_MALE);
    public static final RegistryObject<TransfurVariant<LatexMedusaCat>> LATEX_MEDUSA_CAT = register("latex_medusa_cat", ChangedEntities.LATEX_MEDUSA_CAT);
    public static final RegistryObject<TransfurVariant<LatexMermaidShark>> LATEX_MERMAID_SHARK = register("latex_mermaid_shark", ChangedEntities.LATEX_MERMAID_SHARK);
    public static final RegistryObject<TransfurVariant<LatexMimicPlant>> LATEX_MIMIC_PLANT = register("latex_mimic_plant", ChangedEntities.LATEX_MIMIC_PLANT);
    public static final RegistryObject<TransfurVariant<LatexMingCat>> LATEX_MING_CAT = register("latex_ming_cat", ChangedEntities.LATEX_MING_CAT);
    public static final RegistryObject<TransfurVariant<LatexMoth>> LATEX_MOTH = register("latex_moth", ChangedEntities.LATEX_MOTH);
    public static final RegistryObject<TransfurVariant<LatexMutantBloodcellWolf>> LATEX_MUTANT_BLOODCELL_WOLF = register("latex_mutant_bloodcell_wolf", ChangedEntities.LATEX_MUTANT_BLOODCELL_WOLF);
    public static final RegistryObject<TransfurVariant<LatexOrca>> LATEX_ORCA = register("latex_orca", ChangedEntities.LATEX_ORCA);
    public static final RegistryObject<TransfurVariant<LatexOtter>> LATEX_OTTER = register("latex_otter", ChangedEntities.LATEX_OTTER);
    public static final RegistryObject<TransfurVariant<LatexPinkDeer>> LATEX_PINK_DEER = register("latex_pink_deer", ChangedEntities.LATEX_PINK_DEER);
    public static final RegistryObject<TransfurVariant<LatexPinkWyvern>> LATEX_PINK_WYVERN = register("latex_pink_wyvern", ChangedEntities.LATEX_PINK_WYVERN);
    public static final RegistryObject<TransfurVariant<LatexPinkYuinDragon>> LATEX_PINK_YUIN_DRAGON = register("latex_pink_yuin_dragon", ChangedEntities.LATEX_PINK_YUIN_DRAGON);
    public static final RegistryObject<TransfurVariant<LatexPurpleFox>> LATEX_PURPLE_FOX = register("latex_purple_fox", ChangedEntities.LATEX_PURPLE_FOX);
    public static final RegistryObject<TransfurVariant<LatexRabbitFemale>> LATEX_RABBIT_FEMALE = register("latex_rabbit_female", ChangedEntities.LATEX_RABBIT_FEMALE);
    public static final RegistryObject<TransfurVariant<LatexRabbitMale>> LATEX_RABBIT_MALE = register("latex_rabbit_male", ChangedEntities.LATEX_RABBIT_MALE);
    public static final RegistryObject<TransfurVariant<LatexRaccoon>> LATEX_RACCOON = register("latex_raccoon", ChangedEntities.LATEX_RACCOON);
    public static final RegistryObject<TransfurVariant<LatexRedDragon>> LATEX_RED_DRAGON = register("latex_red_dragon", ChangedEntities.LATEX_RED_DRAGON);
    public static final RegistryObject<TransfurVariant<LatexRedPanda>> LATEX_RED_PANDA = register("latex_red_panda", ChangedEntities.LATEX_RED_PANDA);
    public static final RegistryObject<TransfurVariant<LatexShark>> LATEX_SHARK = register("latex_shark", ChangedEntities.LATEX_SHARK);
    public static final RegistryObject<TransfurVariant<BuffLatexSharkFemale>> LATEX_SHARK_FUSION_FEMALE = register("latex_shark_fusion_female", ChangedEntities.LATEX_SHARK_FEMALE);
    public static final RegistryObject<TransfurVariant<BuffLatexSharkMale>> LATEX_SHARK_FUSION_MALE = register("latex_shark_fusion_male", ChangedEntities.LATEX_SHARK_MALE);
    public static final RegistryObject<TransfurVariant<LatexSiameseCat>> LATEX_SIAMESE_CAT = register("latex_siamese_cat", ChangedEntities.LATEX_SIAMESE_CAT);
    public static final RegistryObject<TransfurVariant<LatexSiren>> LATEX_SIREN = register("latex_siren", ChangedEntities.LATEX_SIREN);
    public static final RegistryObject<TransfurVariant<LatexSnake>> LATEX_SNAKE = register("latex_snake", ChangedEntities.LATEX_SNAKE);
    public static final RegistryObject<TransfurVariant<LatexSnowLeopardFemale>> LATEX_SNOW_LEOPARD_FEMALE = register("latex_snow_leopard_female", ChangedEntities.LATEX_SNOW_LEOPARD_FEMALE);
    public static final RegistryObject<TransfurVariant<LatexSnowLeopardMale>> LATEX_SNOW_LEOPARD_MALE = register("latex_snow_leopard_male", ChangedEntities.LATEX_SNOW_LEOPARD_MALE);
    public static final RegistryObject<TransfurVariant<LatexSquidDogFemale>> LATEX_SQUID_DOG_FEMALE = register("latex_squid_dog_female", ChangedEntities.LATEX_SQUID_DOG_FEMALE);
    public static final RegistryObject<TransfurVariant<LatexSquidDogMale>> LATEX_SQUID_DOG_MALE = register("latex_squid_dog_male", ChangedEntities.LATEX_SQUID_DOG_MALE);
    public static final RegistryObject<TransfurVariant<LatexSquirrel>> LATEX_SQUIRREL = register("latex_squirrel", ChangedEntities.LATEX_SQUIRREL);
    public static final RegistryObject<TransfurVariant<LatexStiger>> LATEX_STIGER = register("latex_stiger", ChangedEntities.LATEX_STIGER);
    public static final RegistryObject<TransfurVariant<LatexTigerShark>> LATEX_TIGER_SHARK = register("latex_tiger_shark", ChangedEntities.LATEX_TIGER_SHARK);
    public static final RegistryObject<TransfurVariant<LatexTrafficConeDragon>> LATEX_TRAFFIC_CONE_DRAGON = register("latex_traffic_cone_dragon", ChangedEntities.LATEX_TRAFFIC_CONE_DRAGON);
    public static final RegistryObject<TransfurVariant<LatexTranslucentLizard>> LATEX_TRANSLUCENT_LIZARD = register("latex_translucent_lizard", ChangedEntities.LATEX_TRANSLUCENT_LIZARD);
    public static final RegistryObject<TransfurVariant<LatexWatermelonCat>> LATEX_WATERMELON_CAT = register("latex_watermelon_cat", ChangedEntities.LATEX_WATERMELON_CAT);
    public static final RegistryObject<TransfurVariant<LatexWhiteTiger>> LATEX_WHITE_TIGER = register("latex_white_tiger", ChangedEntities.LATEX_WHITE_TIGER);
    public static final RegistryObject<TransfurVariant<LatexYuin>> LATEX_YUIN = register("latex_yuin", ChangedEntities.LATEX_YUIN);
    public static final RegistryObject<TransfurVariant<PhageLatexWolfFemale>> PHAGE_LATEX_WOLF_FEMALE = register("phage_latex_wolf_female", ChangedEntities.PHAGE_LATEX_WOLF_FEMALE);
    public static final RegistryObject<TransfurVariant<PhageLatexWolfMale>> PHAGE_LATEX_WOLF_MALE = register("phage_latex_wolf_male", ChangedEntities.PHAGE_LATEX_WOLF_MALE);
    public static final RegistryObject<TransfurVariant<PooltoyWolf>> POOLTOY_WOLF = register("pooltoy_wolf", ChangedEntities.POOLTOY_WOLF);
    public static final RegistryObject<TransfurVariant<PureWhiteLatexCerberus>> PURE_WHITE_LATEX_CERBERUS = register("pure_white_latex_cerberus", ChangedEntities.PURE_WHITE_LATEX_CERBERUS);
    public static final RegistryObject<TransfurVariant<PureWhiteLatexWolf>> PURE_WHITE_LATEX_WOLF = register("pure_white_latex_wolf", ChangedEntities.PURE_WHITE_LATEX_WOLF);
    public static final RegistryObject<TransfurVariant<PureWhiteLatexWolfPup>> PURE_WHITE_LATEX_WOLF_PUP = register("pure_white_latex_wolf_pup", ChangedEntities.PURE_WHITE_LATEX_WOLF_PUP);
    public static final RegistryObject<TransfurVariant<SniperDog>> SNIPER_DOG = register("sniper_dog", ChangedEntities.SNIPER_DOG);
    public static final RegistryObject<TransfurVariant<WhiteLatexCentaur>> WHITE_LATEX_CENTAUR = register("white_latex_centaur", ChangedEntities.WHITE_LATEX_CENTAUR);
    public static final RegistryObject<TransfurVariant<WhiteLatexKnight>> WHITE_LATEX_KNIGHT = register("white_latex_knight", ChangedEntities.WHITE_LATEX_KNIGHT);
    public static final RegistryObject<TransfurVariant<WhiteLatexKnightFusion>> WHITE_LATEX_KNIGHT_FUSION = register("white_latex_knight_fusion", ChangedEntities.WHITE_LATEX_KNIGHT_FUSION);
    public static final RegistryObject<TransfurVariant<WhiteLatexWolfFemale>> WHITE_LATEX_WOLF_FEMALE = register("white_latex_wolf_female", ChangedEntities.WHITE_LATEX_WOLF_FEMALE);
    public static final RegistryObject<TransfurVariant<WhiteLatexWolfMale>> WHITE_LATEX_WOLF_MALE = register("white_latex_wolf_male", ChangedEntities.WHITE_LATEX_WOLF_MALE);
    public static final RegistryObject<TransfurVariant<WhiteWolfFemale>> WHITE_WOLF_FEMALE = register("white_wolf_female", ChangedEntities.WHITE_WOLF_FEMALE);
    public static final RegistryObject<TransfurVariant<WhiteWolfMale>> WHITE_WOLF_MALE = register("white_wolf_male", ChangedEntities.WHITE_WOLF_MALE);

    // Changed's gendered forms, paired male with female.
    static {
        Gendered.registerPair(DARK_LATEX_WOLF_MALE, DARK_LATEX_WOLF_FEMALE);
        Gendered.registerPair(GAS_WOLF_MALE, GAS_WOLF_FEMALE);
        Gendered.registerPair(LATEX_MANTA_RAY_MALE, LATEX_MANTA_RAY_FEMALE);
        Gendered.registerPair(LATEX_RABBIT_MALE, LATEX_RABBIT_FEMALE);
        Gendered.registerPair(LATEX_SHARK_FUSION_MALE, LATEX_SHARK_FUSION_FEMALE);
        Gendered.registerPair(LATEX_SNOW_LEOPARD_MALE, LATEX_SNOW_LEOPARD_FEMALE);
        Gendered.registerPair(LATEX_SQUID_DOG_MALE, LATEX_SQUID_DOG_FEMALE);
        Gendered.registerPair(PHAGE_LATEX_WOLF_MALE, PHAGE_LATEX_WOLF_FEMALE);
        Gendered.registerPair(WHITE_LATEX_WOLF_MALE, WHITE_LATEX_WOLF_FEMALE);
        Gendered.registerPair(WHITE_WOLF_MALE, WHITE_WOLF_FEMALE);
    }

    private static <T extends ChangedEntity> RegistryObject<TransfurVariant<T>> register(String name, Supplier<EntityType<T>> type) {
        // Each variant here is built from its entity type alone with the builder's defaults,
        // whereas Changed configures each form through further builder calls, such as its
        // abilities and movement, so nothing that depends on those settings is present in this
        // stub.
        return REGISTRY.register(name, () -> TransfurVariant.Builder.of(type).build());
    }

    public static class Gendered {
        private static final List<GenderedPair<?, ?>> PAIRS = new ArrayList<>();

        public static Stream<GenderedPair<?, ?>> getPairs() {
            return PAIRS.stream();
        }

        public static void registerPair(Supplier<? extends TransfurVariant<?>> male, Supplier<? extends TransfurVariant<?>> female) {
            PAIRS.add(new GenderedPair<>(male, female));
        }
    }
}
