// Stand-in for Changed: ChangedEntities, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import com.mojang.datafixers.util.Pair;
import java.util.HashMap;
import java.util.Map;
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ChangedEntities {
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "changed");
    private static final Map<ResourceLocation, Pair<Integer, Integer>> ENTITY_COLORS = new HashMap<>();
    private static final Map<EntityType<?>, ChangedEntity> CACHED_ENTITIES = new HashMap<>();

    public static final RegistryObject<EntityType<Beifeng>> BEIFENG = register("beifeng", Beifeng::new);
    public static final RegistryObject<EntityType<LatexBenignOrca>> BENIGN_LATEX_ORCA = register("benign_latex_orca", LatexBenignOrca::new);
    public static final RegistryObject<EntityType<LatexBenignWolf>> BENIGN_LATEX_WOLF = register("benign_latex_wolf", LatexBenignWolf::new);
    public static final RegistryObject<EntityType<LatexBlueDragon>> BLUE_LATEX_DRAGON = register("blue_latex_dragon", LatexBlueDragon::new);
    public static final RegistryObject<EntityType<LatexBlueWolf>> BLUE_LATEX_WOLF = register("blue_latex_wolf", LatexBlueWolf::new);
    public static final RegistryObject<EntityType<CrystalWolf>> CRYSTAL_WOLF = register("crystal_wolf", CrystalWolf::new);
    public static final RegistryObject<EntityType<CrystalWolfHorned>> CRYSTAL_WOLF_HORNED = register("crystal_wolf_horned", CrystalWolfHorned::new);
    public static final RegistryObject<EntityType<CustomLatexEntity>> CUSTOM_LATEX = register("custom_latex", CustomLatexEntity::new);
    public static final RegistryObject<EntityType<DarkDragon>> DARK_DRAGON = register("dark_dragon", DarkDragon::new);
    public static final RegistryObject<EntityType<DarkLatexDoubleYufeng>> DARK_LATEX_DOUBLE_YUFENG = register("dark_latex_double_yufeng", DarkLatexDoubleYufeng::new);
    public static final RegistryObject<EntityType<DarkLatexWolfFemale>> DARK_LATEX_WOLF_FEMALE = register("dark_latex_wolf_female", DarkLatexWolfFemale::new);
    public static final RegistryObject<EntityType<DarkLatexWolfMale>> DARK_LATEX_WOLF_MALE = register("dark_latex_wolf_male", DarkLatexWolfMale::new);
    public static final RegistryObject<EntityType<DarkLatexWolfPartial>> DARK_LATEX_WOLF_PARTIAL = register("dark_latex_wolf_partial", DarkLatexWolfPartial::new);
    public static final RegistryObject<EntityType<DarkLatexWolfPup>> DARK_LATEX_WOLF_PUP = register("dark_latex_wolf_pup", DarkLatexWolfPup::new);
    public static final RegistryObject<EntityType<DarkLatexYufeng>> DARK_LATEX_YUFENG = register("dark_latex_yufeng", DarkLatexYufeng::new);
    public static final RegistryObject<EntityType<FeralShark>> FERAL_LATEX_SHARK = register("feral_latex_shark", FeralShark::new);
    public static final RegistryObject<EntityType<GasSkunk>> GAS_SKUNK = register("gas_skunk", GasSkunk::new);
    public static final RegistryObject<EntityType<GasTiger>> GAS_TIGER = register("gas_tiger", GasTiger::new);
    public static final RegistryObject<EntityType<GasWolfFemale>> GAS_WOLF_FEMALE = register("gas_wolf_female", GasWolfFemale::new);
    public static final RegistryObject<EntityType<GasWolfMale>> GAS_WOLF_MALE = register("gas_wolf_male", GasWolfMale::new);
    public static final RegistryObject<EntityType<GasWolfPup>> GAS_WOLF_PUP = register("gas_wolf_pup", GasWolfPup::new);
    public static final RegistryObject<EntityType<GreenLizard>> GREEN_LIZARD = register("green_lizard", GreenLizard::new);
    public static final RegistryObject<EntityType<LatexAlien>> LATEX_ALIEN = register("latex_alien", LatexAlien::new);
    public static final RegistryObject<EntityType<LatexBee>> LATEX_BEE = register("latex_bee", LatexBee::new);
    public static final RegistryObject<EntityType<LatexCrocodile>> LATEX_CROCODILE = register("latex_crocodile", LatexCrocodile::new);
    public static final RegistryObject<EntityType<LatexCrow>> LATEX_CROW = register("latex_crow", LatexCrow::new);
    public static final RegistryObject<EntityType<LatexDeer>> LATEX_DEER = register("latex_deer", LatexDeer::new);
    public static final RegistryObject<EntityType<LatexEel>> LATEX_EEL = register("latex_eel", LatexEel::new);
    public static final RegistryObject<EntityType<LatexFennecFox>> LATEX_FENNEC_FOX = register("latex_fennec_fox", LatexFennecFox::new);
    public static final RegistryObject<EntityType<LatexGnollTaur>> LATEX_GNOLL_TAUR = register("latex_gnoll_taur", LatexGnollTaur::new);
    public static final RegistryObject<EntityType<LatexGoldenDragon>> LATEX_GOLDEN_DRAGON = register("latex_golden_dragon", LatexGoldenDragon::new);
    public static final RegistryObject<EntityType<LatexHuman>> LATEX_HUMAN = register("latex_human", LatexHuman::new);
    public static final RegistryObject<EntityType<LatexHypnoCat>> LATEX_HYPNO_CAT = register("latex_hypno_cat", LatexHypnoCat::new);
    public static final RegistryObject<EntityType<LatexKeonWolf>> LATEX_KEON_WOLF = register("latex_keon_wolf", LatexKeonWolf::new);
    public static final RegistryObject<EntityType<LatexKobold>> LATEX_KOBOLD = register("latex_kobold", LatexKobold::new);
    public static final RegistryObject<EntityType<LatexLeaf>> LATEX_LEAF = register("latex_leaf", LatexLeaf::new);
    public static final RegistryObject<EntityType<LatexMantaRayFemale>> LATEX_MANTA_RAY_FEMALE = register("latex_manta_ray_female", LatexMantaRayFemale::new);
    public static final RegistryObject<EntityType<LatexMantaRayMale>> LATEX_MANTA_RAY_MALE = register("latex_manta_ray_male", LatexMantaRayMale::new);
    public static final RegistryObject<EntityType<LatexMedusaCat>> LATEX_MEDUSA_CAT = register("latex_medusa_cat", LatexMedusaCat::new);
    public static final RegistryObject<EntityType<LatexMermaidShark>> LATEX_MERMAID_SHARK = register("latex_mermaid_shark", LatexMermaidShark::new);
    public static final RegistryObject<EntityType<LatexMimicPlant>> LATEX_MIMIC_PLANT = register("latex_mimic_plant", LatexMimicPlant::new);
    public static final RegistryObject<EntityType<LatexMingCat>> LATEX_MING_CAT = register("latex_ming_cat", LatexMingCat::new);
    public static final RegistryObject<EntityType<LatexMoth>> LATEX_MOTH = register("latex_moth", LatexMoth::new);
    public static final RegistryObject<EntityType<LatexMutantBloodcellWolf>> LATEX_MUTANT_BLOODCELL_WOLF = register("latex_mutant_bloodcell_wolf", LatexMutantBloodcellWolf::new);
    public static final RegistryObject<EntityType<LatexOrca>> LATEX_ORCA = register("latex_orca", LatexOrca::new);
    public static final RegistryObject<EntityType<LatexOtter>> LATEX_OTTER = register("latex_otter", LatexOtter::new);
    public static final RegistryObject<EntityType<LatexPinkDeer>> LATEX_PINK_DEER = register("latex_pink_deer", LatexPinkDeer::new);
    public static final RegistryObject<EntityType<LatexPinkWyvern>> LATEX_PINK_WYVERN = register("latex_pink_wyvern", LatexPinkWyvern::new);
    public static final RegistryObject<EntityType<LatexPinkYuinDragon>> LATEX_PINK_YUIN_DRAGON = register("latex_pink_yuin_dragon", LatexPinkYuinDragon::new);
    public static final RegistryObject<EntityType<LatexPurpleFox>> LATEX_PURPLE_FOX = register("latex_purple_fox", LatexPurpleFox::new);
    public static final RegistryObject<EntityType<LatexRabbitFemale>> LATEX_RABBIT_FEMALE = register("latex_rabbit_female", LatexRabbitFemale::new);
    public static final RegistryObject<EntityType<LatexRabbitMale>> LATEX_RABBIT_MALE = register("latex_rabbit_male", LatexRabbitMale::new);
    public static final RegistryObject<EntityType<LatexRaccoon>> LATEX_RACCOON = register("latex_raccoon", LatexRaccoon::new);
    public static final RegistryObject<EntityType<LatexRedDragon>> LATEX_RED_DRAGON = register("latex_red_dragon", LatexRedDragon::new);
    public static final RegistryObject<EntityType<LatexRedPanda>> LATEX_RED_PANDA = register("latex_red_panda", LatexRedPanda::new);
    public static final RegistryObject<EntityType<LatexShark>> LATEX_SHARK = register("latex_shark", LatexShark::new);
    public static final RegistryObject<EntityType<BuffLatexSharkFemale>> LATEX_SHARK_FEMALE = register("latex_shark_female", BuffLatexSharkFemale::new);
    public static final RegistryObject<EntityType<BuffLatexSharkMale>> LATEX_SHARK_MALE = register("latex_shark_male", BuffLatexSharkMale::new);
    public static final RegistryObject<EntityType<LatexSiameseCat>> LATEX_SIAMESE_CAT = register("latex_siamese_cat", LatexSiameseCat::new);
    public static final RegistryObject<EntityType<LatexSiren>> LATEX_SIREN = register("latex_siren", LatexSiren::new);
    public static final RegistryObject<EntityType<LatexSnake>> LATEX_SNAKE = register("latex_snake", LatexSnake::new);
    public static final RegistryObject<EntityType<LatexSnowLeopardFemale>> LATEX_SNOW_LEOPARD_FEMALE = register("latex_snow_leopard_female", LatexSnowLeopardFemale::new);
    public static final RegistryObject<EntityType<LatexSnowLeopardMale>> LATEX_SNOW_LEOPARD_MALE = register("latex_snow_leopard_male", LatexSnowLeopardMale::new);
    public static final RegistryObject<EntityType<LatexSquidDogFemale>> LATEX_SQUID_DOG_FEMALE = register("latex_squid_dog_female", LatexSquidDogFemale::new);
    public static final RegistryObject<EntityType<LatexSquidDogMale>> LATEX_SQUID_DOG_MALE = register("latex_squid_dog_male", LatexSquidDogMale::new);
    public static final RegistryObject<EntityType<LatexSquirrel>> LATEX_SQUIRREL = register("latex_squirrel", LatexSquirrel::new);
    public static final RegistryObject<EntityType<LatexStiger>> LATEX_STIGER = register("latex_stiger", LatexStiger::new);
    public static final RegistryObject<EntityType<LatexTigerShark>> LATEX_TIGER_SHARK = register("latex_tiger_shark", LatexTigerShark::new);
    public static final RegistryObject<EntityType<LatexTrafficConeDragon>> LATEX_TRAFFIC_CONE_DRAGON = register("latex_traffic_cone_dragon", LatexTrafficConeDragon::new);
    public static final RegistryObject<EntityType<LatexTranslucentLizard>> LATEX_TRANSLUCENT_LIZARD = register("latex_translucent_lizard", LatexTranslucentLizard::new);
    public static final RegistryObject<EntityType<LatexWatermelonCat>> LATEX_WATERMELON_CAT = register("latex_watermelon_cat", LatexWatermelonCat::new);
    public static final RegistryObject<EntityType<LatexWhiteTiger>> LATEX_WHITE_TIGER = register("latex_white_tiger", LatexWhiteTiger::new);
    public static final RegistryObject<EntityType<LatexYuin>> LATEX_YUIN = register("latex_yuin", LatexYuin::new);
    public static final RegistryObject<EntityType<PhageLatexWolfFemale>> PHAGE_LATEX_WOLF_FEMALE = register("phage_latex_wolf_female", PhageLatexWolfFemale::new);
    public static final RegistryObject<EntityType<PhageLatexWolfMale>> PHAGE_LATEX_WOLF_MALE = register("phage_latex_wolf_male", PhageLatexWolfMale::new);
    public static final RegistryObject<EntityType<PooltoyWolf>> POOLTOY_WOLF = register("pooltoy_wolf", PooltoyWolf::new);
    public static final RegistryObject<EntityType<PureWhiteLatexCerberus>> PURE_WHITE_LATEX_CERBERUS = register("pure_white_latex_cerberus", PureWhiteLatexCerberus::new);
    public static final RegistryObject<EntityType<PureWhiteLatexWolf>> PURE_WHITE_LATEX_WOLF = register("pure_white_latex_wolf", PureWhiteLatexWolf::new);
    public static final RegistryObject<EntityType<PureWhiteLatexWolfPup>> PURE_WHITE_LATEX_WOLF_PUP = register("pure_white_latex_wolf_pup", PureWhiteLatexWolfPup::new);
    public static final RegistryObject<EntityType<SniperDog>> SNIPER_DOG = register("sniper_dog", SniperDog::new);
    public static final RegistryObject<EntityType<WhiteLatexCentaur>> WHITE_LATEX_CENTAUR = register("white_latex_centaur", WhiteLatexCentaur::new);
    public static final RegistryObject<EntityType<WhiteLatexKnight>> WHITE_LATEX_KNIGHT = register("white_latex_knight", WhiteLatexKnight::new);
    public static final RegistryObject<EntityType<WhiteLatexKnightFusion>> WHITE_LATEX_KNIGHT_FUSION = register("white_latex_knight_fusion", WhiteLatexKnightFusion::new);
    public static final RegistryObject<EntityType<WhiteLatexWolfFemale>> WHITE_LATEX_WOLF_FEMALE = register("white_latex_wolf_female", WhiteLatexWolfFemale::new);
    public static final RegistryObject<EntityType<WhiteLatexWolfMale>> WHITE_LATEX_WOLF_MALE = register("white_latex_wolf_male", WhiteLatexWolfMale::new);
    public static final RegistryObject<EntityType<WhiteWolfFemale>> WHITE_WOLF_FEMALE = register("white_wolf_female", WhiteWolfFemale::new);
    public static final RegistryObject<EntityType<WhiteWolfMale>> WHITE_WOLF_MALE = register("white_wolf_male", WhiteWolfMale::new);

    private static <T extends ChangedEntity> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        // Each entity comes with its spawn-egg colour pair (stand-in values, one pair per name).
        registerEntityColor(new ResourceLocation("changed", name), name.hashCode() & 0xFFFFFF, (name.hashCode() >>> 8) & 0xFFFFFF);
        // Every entity type here gets the same 0.6 by 1.8 hitbox, while Changed sizes its forms
        // one by one, so its pups and taur forms do not use this box.
        return REGISTRY.register(name, () -> EntityType.Builder.<T>m_20704_(factory, MobCategory.MONSTER)
                .m_20699_(0.6f, 1.8f)
                .m_20712_(name));
    }

    public static void registerEntityColor(ResourceLocation id, int first, int second) {
        ENTITY_COLORS.put(id, Pair.of(first, second));
    }

    public static Pair<Integer, Integer> getEntityColor(ResourceLocation id) {
        return ENTITY_COLORS.getOrDefault(id, Pair.of(0xFFFFFF, 0xFFFFFF));
    }

    public static ChangedEntity getCachedEntity(Level level, EntityType<?> type) {
        return CACHED_ENTITIES.computeIfAbsent(type, t -> t.m_20615_(level) instanceof ChangedEntity entity ? entity : null);
    }
}
