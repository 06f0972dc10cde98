/*
 * Declares every entity type the mod adds and gives those types their attribute sets. Each public
 * static field registers a lazily built EntityType into one DeferredRegister under the
 * changed_pooltoy_tfs namespace. It does so through one of two private registerChangedEntity
 * overloads, which differ only in when the builder itself is constructed. Most pooltoy variants
 * take their two m_20699_ arguments from a matching ChangedEntities type scaled by 1.3, so their
 * construction waits until the Changed entity registry is filled. Once the types exist,
 * registerAttributes runs on the mod event bus, reads each RegistryObject and pairs it with an
 * attribute set from that class's createLatexAttributes().
 */
package com.garnovel.changed_pooltoy_tfs.entity;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueen;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueenRegular;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.SheerHeartAttack;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.latex_killer_queen;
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
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallProjectile;

import java.util.function.Supplier;

import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntities {
    /**
     * Must stay above every RegistryObject field. Static initialisers run top to bottom, and each
     * field below calls register on REGISTRY, which would still be null if it were declared later.
     * The second argument is the namespace, so STEEL_BALL gets the id
     * changed_pooltoy_tfs:steel_ball. Registry names must be unique within it. Nothing is built
     * here; register only stores suppliers that run when the entity registry is populated.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "changed_pooltoy_tfs");

    /**
     * Uses the overload that takes a finished builder expression, so this builder is constructed
     * during class initialisation and only its final m_20712_ step is deferred. That works here
     * because every value in the chain is a literal and nothing reads another registry.
     */
    public static final RegistryObject<EntityType<SteelBallProjectile>> STEEL_BALL = registerChangedEntity("steel_ball",
            EntityType.Builder.<SteelBallProjectile>m_20704_(SteelBallProjectile::new, MobCategory.MISC)
                    .m_20698_()
                    .m_20699_(0.25f, 0.25f)
                    .m_20702_(8)
                    .m_20717_(1)
    );

    /**
     * Overload chosen when the caller passes a builder expression directly. The builder object is
     * created eagerly by the caller and captured by the lambda. Registration later calls m_20712_
     * on that same instance with registryName, so the id given to REGISTRY and the one given to
     * the builder always match.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerChangedEntity(String registryName, EntityType.Builder<T> entityTypeBuilder) {
        return ModEntities.REGISTRY.register(registryName, () -> entityTypeBuilder.m_20712_(registryName));
    }

    /**
     * Overload chosen when the caller passes a zero-argument lambda, as the pooltoy fields do,
     * because Java resolves such a lambda to the Supplier parameter. Nothing inside the lambda
     * runs until the registry invokes the supplier. That way, reads of ChangedEntities entries
     * wait for registration instead of running at class load, which may come before those entries
     * exist.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> registerChangedEntity(String registryName, Supplier<EntityType.Builder<T>> builder) {
        // builder.get() produces a new builder on each call. m_20712_ then receives the same
        // registryName used as the key, so keep both in step if a name is changed.
        return ModEntities.REGISTRY.register(registryName, () -> builder.get().m_20712_(registryName));
    }

    /**
     * Pattern shared by the pooltoy fields below: MONSTER category, m_20702_(10), and both
     * m_20699_ arguments taken from the matching ChangedEntities type's m_20680_() result
     * (f_20377_ and f_20378_) times 1.3. For a base pair of 0.7 and 1.93 this gives about 0.91 and
     * 2.509, the same literals used for the pooltoy killer queen types further down.
     */
    public static final RegistryObject<EntityType<pooltoy_hypno_cat>> POOLTOY_HYPNO_CAT = registerChangedEntity("pooltoy_hypno_cat", () ->
            EntityType.Builder.m_20704_(pooltoy_hypno_cat::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_HYPNO_CAT.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_HYPNO_CAT.get().m_20680_().f_20378_ * 1.3f));

    /**
     * Same scaling as the hypno cat entry, applied to LATEX_SIAMESE_CAT. The base numbers are read
     * when the supplier runs, so a change to the base type's values carries over here without
     * editing this file.
     */
    public static final RegistryObject<EntityType<pooltoy_siamese_cat>> POOLTOY_SIAMESE_CAT = registerChangedEntity("pooltoy_siamese_cat", () ->
            EntityType.Builder.m_20704_(pooltoy_siamese_cat::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SIAMESE_CAT.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SIAMESE_CAT.get().m_20680_().f_20378_ * 1.3f));

    /**
     * Reads LATEX_MING_CAT twice through get(); both calls return the same registered type, so the
     * two m_20699_ arguments come from one consistent source.
     */
    public static final RegistryObject<EntityType<pooltoy_ming_cat>> POOLTOY_MING_CAT = registerChangedEntity("pooltoy_ming_cat", () ->
            EntityType.Builder.m_20704_(pooltoy_ming_cat::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_MING_CAT.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_MING_CAT.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_medusa_cat>> POOLTOY_MEDUSA_CAT = registerChangedEntity("pooltoy_medusa_cat", () ->
            EntityType.Builder.m_20704_(pooltoy_medusa_cat::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_MEDUSA_CAT.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_MEDUSA_CAT.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_watermelon_cat>> POOLTOY_WATERMELON_CAT = registerChangedEntity("pooltoy_watermelon_cat", () ->
            EntityType.Builder.m_20704_(pooltoy_watermelon_cat::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_WATERMELON_CAT.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_WATERMELON_CAT.get().m_20680_().f_20378_ * 1.3f));

    /**
     * LATEX_BEE is read only inside the lambda. Moving these get() calls outside it, or into the
     * direct-builder overload, would run them during class initialisation.
     */
    public static final RegistryObject<EntityType<pooltoy_bee>> POOLTOY_BEE = registerChangedEntity("pooltoy_bee", () ->
            EntityType.Builder.m_20704_(pooltoy_bee::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_BEE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_BEE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_alien>> POOLTOY_ALIEN = registerChangedEntity("pooltoy_alien", () ->
            EntityType.Builder.m_20704_(pooltoy_alien::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_ALIEN.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_ALIEN.get().m_20680_().f_20378_ * 1.3f));

    /**
     * The male and female squid dog variants each scale their own ChangedEntities counterpart.
     * Their m_20699_ values can therefore differ even though the builders are otherwise identical.
     */
    public static final RegistryObject<EntityType<pooltoy_squid_dog_male>> POOLTOY_SQUID_DOG_MALE = registerChangedEntity("pooltoy_squid_dog_male", () ->
            EntityType.Builder.m_20704_(pooltoy_squid_dog_male::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SQUID_DOG_MALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SQUID_DOG_MALE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_squid_dog_female>> POOLTOY_SQUID_DOG_FEMALE = registerChangedEntity("pooltoy_squid_dog_female", () ->
            EntityType.Builder.m_20704_(pooltoy_squid_dog_female::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SQUID_DOG_FEMALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SQUID_DOG_FEMALE.get().m_20680_().f_20378_ * 1.3f));

    /**
     * The dark wolf entries read DARK_LATEX_WOLF_MALE and DARK_LATEX_WOLF_FEMALE, whose names put
     * LATEX after DARK rather than swapping it for POOLTOY.
     */
    public static final RegistryObject<EntityType<dark_pooltoy_wolf_male>> DARK_POOLTOY_WOLF_MALE = registerChangedEntity("dark_pooltoy_wolf_male", () ->
            EntityType.Builder.m_20704_(dark_pooltoy_wolf_male::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.DARK_LATEX_WOLF_MALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.DARK_LATEX_WOLF_MALE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<dark_pooltoy_wolf_female>> DARK_POOLTOY_WOLF_FEMALE = registerChangedEntity("dark_pooltoy_wolf_female", () ->
            EntityType.Builder.m_20704_(dark_pooltoy_wolf_female::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.DARK_LATEX_WOLF_FEMALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.DARK_LATEX_WOLF_FEMALE.get().m_20680_().f_20378_ * 1.3f));

    /**
     * The phage variants read PHAGE_LATEX_WOLF_MALE and PHAGE_LATEX_WOLF_FEMALE, not the dark
     * latex wolf types used just above, so their sizes follow those bases.
     */
    public static final RegistryObject<EntityType<phage_dark_pooltoy_wolf_male>> PHAGE_DARK_POOLTOY_WOLF_MALE = registerChangedEntity("phage_dark_pooltoy_wolf_male", () ->
            EntityType.Builder.m_20704_(phage_dark_pooltoy_wolf_male::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.PHAGE_LATEX_WOLF_MALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.PHAGE_LATEX_WOLF_MALE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<phage_dark_pooltoy_wolf_female>> PHAGE_DARK_POOLTOY_WOLF_FEMALE = registerChangedEntity("phage_dark_pooltoy_wolf_female", () ->
            EntityType.Builder.m_20704_(phage_dark_pooltoy_wolf_female::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.PHAGE_LATEX_WOLF_FEMALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.PHAGE_LATEX_WOLF_FEMALE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_crow>> POOLTOY_CROW = registerChangedEntity("pooltoy_crow", () ->
            EntityType.Builder.m_20704_(pooltoy_crow::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_CROW.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_CROW.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_crocodile>> POOLTOY_CROCODILE = registerChangedEntity("pooltoy_crocodile", () ->
            EntityType.Builder.m_20704_(pooltoy_crocodile::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_CROCODILE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_CROCODILE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_deer>> POOLTOY_DEER = registerChangedEntity("pooltoy_deer", () ->
            EntityType.Builder.m_20704_(pooltoy_deer::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_DEER.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_DEER.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_pink_deer>> POOLTOY_PINK_DEER = registerChangedEntity("pooltoy_pink_deer", () ->
            EntityType.Builder.m_20704_(pooltoy_pink_deer::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_PINK_DEER.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_PINK_DEER.get().m_20680_().f_20378_ * 1.3f));

    /**
     * Scales LATEX_ORCA; the benign orca further down has its own base, BENIGN_LATEX_ORCA, so the
     * two orca pooltoys can differ in size.
     */
    public static final RegistryObject<EntityType<pooltoy_orca>> POOLTOY_ORCA = registerChangedEntity("pooltoy_orca", () ->
            EntityType.Builder.m_20704_(pooltoy_orca::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_ORCA.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_ORCA.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_stiger>> POOLTOY_STIGER = registerChangedEntity("pooltoy_stiger", () ->
            EntityType.Builder.m_20704_(pooltoy_stiger::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_STIGER.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_STIGER.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_moth>> POOLTOY_MOTH = registerChangedEntity("pooltoy_moth", () ->
            EntityType.Builder.m_20704_(pooltoy_moth::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_MOTH.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_MOTH.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_otter>> POOLTOY_OTTER = registerChangedEntity("pooltoy_otter", () ->
            EntityType.Builder.m_20704_(pooltoy_otter::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_OTTER.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_OTTER.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_pink_wyvern>> POOLTOY_PINK_WYVERN = registerChangedEntity("pooltoy_pink_wyvern", () ->
            EntityType.Builder.m_20704_(pooltoy_pink_wyvern::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_PINK_WYVERN.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_PINK_WYVERN.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_pink_yuin_dragon>> POOLTOY_PINK_YUIN_DRAGON = registerChangedEntity("pooltoy_pink_yuin_dragon", () ->
            EntityType.Builder.m_20704_(pooltoy_pink_yuin_dragon::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_PINK_YUIN_DRAGON.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_PINK_YUIN_DRAGON.get().m_20680_().f_20378_ * 1.3f));

    /**
     * The base here is LATEX_MUTANT_BLOODCELL_WOLF, whose name does not follow the field's name,
     * so searching ChangedEntities by the pooltoy name would miss it.
     */
    public static final RegistryObject<EntityType<pooltoy_blood_cell_wolf_female>> POOLTOY_BLOOD_CELL_WOLF_FEMALE = registerChangedEntity("pooltoy_blood_cell_wolf_female", () ->
            EntityType.Builder.m_20704_(pooltoy_blood_cell_wolf_female::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_MUTANT_BLOODCELL_WOLF.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_MUTANT_BLOODCELL_WOLF.get().m_20680_().f_20378_ * 1.3f));

    /**
     * Scales DARK_DRAGON, so the field registered as dark_pooltoy_dragon takes its size from a
     * differently named type.
     */
    public static final RegistryObject<EntityType<dark_pooltoy_dragon>> DARK_POOLTOY_DRAGON = registerChangedEntity("dark_pooltoy_dragon", () ->
            EntityType.Builder.m_20704_(dark_pooltoy_dragon::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.DARK_DRAGON.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.DARK_DRAGON.get().m_20680_().f_20378_ * 1.3f));
    /**
     * Reads BENIGN_LATEX_ORCA. A missing or renamed base entry would only show up when this
     * supplier runs during registration, not at class load.
     */
    public static final RegistryObject<EntityType<pooltoy_benign_orca>> POOLTOY_BENIGN_ORCA = registerChangedEntity("pooltoy_benign_orca", () ->
            EntityType.Builder.m_20704_(pooltoy_benign_orca::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.BENIGN_LATEX_ORCA.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.BENIGN_LATEX_ORCA.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_snake>> POOLTOY_SNAKE = registerChangedEntity("pooltoy_snake", () ->
            EntityType.Builder.m_20704_(pooltoy_snake::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SNAKE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SNAKE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_siren>> POOLTOY_SIREN = registerChangedEntity("pooltoy_siren", () ->
            EntityType.Builder.m_20704_(pooltoy_siren::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SIREN.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SIREN.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_snow_leopard_female>> POOLTOY_SNOW_LEOPARD_FEMALE = registerChangedEntity("pooltoy_snow_leopard_female", () ->
            EntityType.Builder.m_20704_(pooltoy_snow_leopard_female::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SNOW_LEOPARD_FEMALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SNOW_LEOPARD_FEMALE.get().m_20680_().f_20378_ * 1.3f));

    public static final RegistryObject<EntityType<pooltoy_snow_leopard_male>> POOLTOY_SNOW_LEOPARD_MALE = registerChangedEntity("pooltoy_snow_leopard_male", () ->
            EntityType.Builder.m_20704_(pooltoy_snow_leopard_male::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.LATEX_SNOW_LEOPARD_MALE.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.LATEX_SNOW_LEOPARD_MALE.get().m_20680_().f_20378_ * 1.3f));

    /**
     * Registered last among the scaled entries but listed with the other dark wolves in
     * registerAttributes. The order of put calls has no effect on the result; only the pairing
     * inside each call matters.
     */
    public static final RegistryObject<EntityType<dark_pooltoy_wolf_partial>> DARK_POOLTOY_WOLF_PARTIAL = registerChangedEntity("dark_pooltoy_wolf_partial", () ->
            EntityType.Builder.m_20704_(dark_pooltoy_wolf_partial::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(ChangedEntities.DARK_LATEX_WOLF_PARTIAL.get().m_20680_().f_20377_ * 1.3f, ChangedEntities.DARK_LATEX_WOLF_PARTIAL.get().m_20680_().f_20378_ * 1.3f));

    /**
     * The killer queen types use literal m_20699_ values and the direct-builder overload, so they
     * do not depend on any ChangedEntities entry being registered.
     */
    public static final RegistryObject<EntityType<latex_killer_queen>> LATEX_KILLER_QUEEN = registerChangedEntity("latex_killer_queen",
            EntityType.Builder.m_20704_(latex_killer_queen::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(0.7f, 1.93f));

    /**
     * POOLTOY_KILLER_QUEEN_BOSS and POOLTOY_KILLER_QUEEN below have identical builders. Their
     * literals are 1.3 times latex_killer_queen's 0.7 and 1.93, and the two types differ only by
     * class and registry id.
     */
    public static final RegistryObject<EntityType<PooltoyKillerQueen>> POOLTOY_KILLER_QUEEN_BOSS = registerChangedEntity("pooltoy_killer_queen_boss",
            EntityType.Builder.m_20704_(PooltoyKillerQueen::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(0.91f, 2.509f));
    /**
     * Registered as pooltoy_killer_queen, while the boss uses pooltoy_killer_queen_boss. Each id
     * is a separate EntityType, so registerAttributes lists both.
     */
    public static final RegistryObject<EntityType<PooltoyKillerQueenRegular>> POOLTOY_KILLER_QUEEN = registerChangedEntity("pooltoy_killer_queen",
            EntityType.Builder.m_20704_(PooltoyKillerQueenRegular::new, MobCategory.MONSTER)
                    .m_20702_(10)
                    .m_20699_(0.91f, 2.509f));

    /**
     * MISC category, like STEEL_BALL, with m_20702_(32) instead of the 10 used by the monster
     * types, and an equal 0.7 by 0.7 pair of m_20699_ values.
     */
    public static final RegistryObject<EntityType<SheerHeartAttack>> SHEER_HEART_ATTACK = registerChangedEntity("sheer_heart_attack",
            EntityType.Builder.m_20704_(SheerHeartAttack::new, MobCategory.MISC)
                    .m_20702_(32)
                    .m_20699_(0.7f, 0.7f )
    );

    /**
     * Called by the mod bus with the attribute creation event. Each put pairs a registered
     * EntityType, read through get(), with an attribute set built by a class's
     * createLatexAttributes() and finished by m_22265_. The get() calls rely on the entity
     * registry being filled before this event is posted.
     */
    @SubscribeEvent
    public static void registerAttributes(@NotNull EntityAttributeCreationEvent event) {
        // Every call builds a fresh attribute builder, so no builder state is shared between
        // types, even where the same factory class is reused as for the three killer queen entries
        // at the end.
        event.put(POOLTOY_HYPNO_CAT.get(), pooltoy_hypno_cat.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SIAMESE_CAT.get(), pooltoy_siamese_cat.createLatexAttributes().m_22265_());
        event.put(POOLTOY_MING_CAT.get(), pooltoy_ming_cat.createLatexAttributes().m_22265_());
        event.put(POOLTOY_MEDUSA_CAT.get(), pooltoy_medusa_cat.createLatexAttributes().m_22265_());
        event.put(POOLTOY_WATERMELON_CAT.get(), pooltoy_watermelon_cat.createLatexAttributes().m_22265_());
        event.put(POOLTOY_BEE.get(), pooltoy_bee.createLatexAttributes().m_22265_());
        event.put(POOLTOY_ALIEN.get(), pooltoy_alien.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SQUID_DOG_MALE.get(), pooltoy_squid_dog_male.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SQUID_DOG_FEMALE.get(), pooltoy_squid_dog_female.createLatexAttributes().m_22265_());
        event.put(DARK_POOLTOY_WOLF_MALE.get(), dark_pooltoy_wolf_male.createLatexAttributes().m_22265_());
        event.put(DARK_POOLTOY_WOLF_FEMALE.get(), dark_pooltoy_wolf_female.createLatexAttributes().m_22265_());
        event.put(PHAGE_DARK_POOLTOY_WOLF_MALE.get(), phage_dark_pooltoy_wolf_male.createLatexAttributes().m_22265_());
        event.put(PHAGE_DARK_POOLTOY_WOLF_FEMALE.get(), phage_dark_pooltoy_wolf_female.createLatexAttributes().m_22265_());
        event.put(DARK_POOLTOY_WOLF_PARTIAL.get(), dark_pooltoy_wolf_partial.createLatexAttributes().m_22265_());
        event.put(POOLTOY_CROW.get(), pooltoy_crow.createLatexAttributes().m_22265_());
        event.put(POOLTOY_CROCODILE.get(), pooltoy_crocodile.createLatexAttributes().m_22265_());
        event.put(POOLTOY_DEER.get(), pooltoy_deer.createLatexAttributes().m_22265_());
        event.put(POOLTOY_PINK_DEER.get(), pooltoy_pink_deer.createLatexAttributes().m_22265_());
        event.put(POOLTOY_ORCA.get(), pooltoy_orca.createLatexAttributes().m_22265_());
        event.put(POOLTOY_STIGER.get(), pooltoy_stiger.createLatexAttributes().m_22265_());
        event.put(POOLTOY_MOTH.get(), pooltoy_moth.createLatexAttributes().m_22265_());
        event.put(POOLTOY_OTTER.get(), pooltoy_otter.createLatexAttributes().m_22265_());
        event.put(POOLTOY_PINK_WYVERN.get(), pooltoy_pink_wyvern.createLatexAttributes().m_22265_());
        event.put(POOLTOY_PINK_YUIN_DRAGON.get(), pooltoy_pink_yuin_dragon.createLatexAttributes().m_22265_());
        // Attributes come from pooltoy_blood_cell_wolf_female's own factory, while its size came
        // from LATEX_MUTANT_BLOODCELL_WOLF; the two sources are independent of each other.
        event.put(POOLTOY_BLOOD_CELL_WOLF_FEMALE.get(), pooltoy_blood_cell_wolf_female.createLatexAttributes().m_22265_());
        // Attributes come from dark_pooltoy_dragon's own factory; the DARK_DRAGON base only fed
        // the size values at registration.
        event.put(DARK_POOLTOY_DRAGON.get(), dark_pooltoy_dragon.createLatexAttributes().m_22265_());
        event.put(POOLTOY_BENIGN_ORCA.get(), pooltoy_benign_orca.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SNAKE.get(), pooltoy_snake.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SIREN.get(), pooltoy_siren.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SNOW_LEOPARD_FEMALE.get(), pooltoy_snow_leopard_female.createLatexAttributes().m_22265_());
        event.put(POOLTOY_SNOW_LEOPARD_MALE.get(), pooltoy_snow_leopard_male.createLatexAttributes().m_22265_());
        // POOLTOY_KILLER_QUEEN, whose class is PooltoyKillerQueenRegular, takes its attributes
        // from latex_killer_queen's factory rather than from its own class.
        event.put(POOLTOY_KILLER_QUEEN.get(), latex_killer_queen.createLatexAttributes().m_22265_());
        // The boss type uses the same latex_killer_queen factory, so at creation both pooltoy
        // killer queen types get equal attribute sets from this method.
        event.put(POOLTOY_KILLER_QUEEN_BOSS.get(), latex_killer_queen.createLatexAttributes().m_22265_());
        // The plain latex_killer_queen type comes last. Its attributes come from its own class's
        // factory, which the two pooltoy killer queen entries above also use.
        event.put(LATEX_KILLER_QUEEN.get(), latex_killer_queen.createLatexAttributes().m_22265_());
    }
}
