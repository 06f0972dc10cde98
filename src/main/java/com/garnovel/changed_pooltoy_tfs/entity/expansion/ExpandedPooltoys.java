/*
 * Builds a roster of pooltoy forms, each pairing a source entity type and transfur variant with a
 * pooltoy type, a variant and an attribute set. init first fills the roster through the form
 * classes, then attaches the deferred registers and two mod-bus listeners. register queues a new
 * type and variant and records the entry in ENTRIES, while bind only records existing ones in
 * REMADE. Only ENTRIES feed attribute creation and addConversions, whereas allEntries, covering
 * both lists, drives the setup-time colour copy and gender pairing.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion;

import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.AddonForms;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.BaseForms;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.LegacyForms;
import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.TransfurMode;
import net.ltxprogrammer.changed.entity.variant.GenderedPair;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Data-driven pooltoy forms.
 *
 * Each {@link Entry} binds a source entity to everything needed to form it: the
 * registered pooltoy entity type and transfur variant, the source's
 * {@link EntityType} and {@link TransfurVariant}, and an attribute set.
 * Registration is a plain function call, so appending an Entry creates a
 * complete pooltoy form with no entity class of its own.
 */
public final class ExpandedPooltoys {
    /** Uniform scale applied to the source bounding box. */
    public static final float SCALE = 1.3f;

    /**
     * Both deferred registers only collect suppliers until init attaches them to the mod bus; the
     * registry calls those suppliers later.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "changed_pooltoy_tfs");
    public static final DeferredRegister<TransfurVariant<?>> VARIANTS =
            ChangedRegistry.TRANSFUR_VARIANT.createDeferred("changed_pooltoy_tfs");

    /**
     * Filled by register during init; allEntries places these after REMADE.
     */
    public static final List<Entry<?>> ENTRIES = new ArrayList<>();

    /** Entries bound via {@link #bind} to already existing types and variants. */
    public static final List<Entry<?>> REMADE = new ArrayList<>();

    /** Every pooltoy entry: the remade entries first, then the registered ones. */
    public static List<Entry<?>> allEntries() {
        // A new list is built on each call, so callers cannot change the roster through it. The
        // order makes first-match lookups prefer remade entries.
        ArrayList<Entry<?>> all = new ArrayList<>(REMADE);
        all.addAll(ENTRIES);
        return all;
    }

    /**
     * Everything needed to bind one source entity to its pooltoy counterpart.
     *
     * @param name            registry name shared by the entity type and transfur
     *                        variant
     * @param originalType    the source entity type
     * @param originalVariant the source transfur variant
     * @param type            the pooltoy entity type
     * @param variant         the pooltoy transfur variant
     * @param attributes      the pooltoy's own attributes
     */
    public record Entry<T extends ChangedEntity>(
            String name,
            Supplier<? extends EntityType<?>> originalType,
            Supplier<? extends TransfurVariant<?>> originalVariant,
            RegistryObject<EntityType<T>> type,
            RegistryObject<TransfurVariant<T>> variant,
            Supplier<AttributeSupplier> attributes) {
    }

    /** Populates the roster, then registers and wires it onto the mod bus. */
    public static void init(IEventBus modBus) {
        // The form lists run before the deferred registers are attached to the bus, so every type
        // and variant they queue is in place when registration happens.
        LegacyForms.init();
        BaseForms.init();

        // Changed Addon forms only when that mod is loaded.
        if (ModList.get().isLoaded("changed_addon"))
            AddonForms.init();

        ENTITIES.register(modBus);
        VARIANTS.register(modBus);
        modBus.addListener(ExpandedPooltoys::attributes);
        modBus.addListener(ExpandedPooltoys::setup);
    }

    /** Adds a pooltoy entry for an entity whose type and variant already exist. */
    public static <T extends ChangedEntity> Entry<T> bind(String name,
            Supplier<? extends EntityType<?>> originalType,
            Supplier<? extends TransfurVariant<?>> originalVariant,
            RegistryObject<EntityType<T>> type,
            RegistryObject<TransfurVariant<T>> variant,
            Supplier<AttributeSupplier> attributes) {
        // Nothing is registered here. Because the entry goes into REMADE rather than ENTRIES, it
        // gets no attributes from the creation event and no conversion from addConversions.
        Entry<T> entry = new Entry<>(name, originalType, originalVariant, type, variant, attributes);
        REMADE.add(entry);
        return entry;
    }

    /** Builds a pooltoy variant over the given entity type from a source variant. */
    public static <T extends ChangedEntity> TransfurVariant<T> remakeVariant(
            Supplier<EntityType<T>> originalType, TransfurVariant<?> originalVariant) {
        // Exposes the private builder unchanged for callers that supply their own entity type.
        return buildVariant(originalType, originalVariant);
    }

    /**
     * Registers one expanded pooltoy: an entity type sized from its source plus a
     * transfur variant built from the source variant.
     */
    public static <T extends ChangedEntity> Entry<T> register(String name,
            Supplier<? extends EntityType<?>> originalType,
            Supplier<? extends TransfurVariant<?>> originalVariant,
            EntityType.EntityFactory<T> factory,
            Supplier<AttributeSupplier> attributes) {
        RegistryObject<EntityType<T>> type = ENTITIES.register(name,
                () -> {
                    // The source type is read only when the registry calls this supplier. Both of
                    // its dimensions are multiplied by SCALE, so 0.6 and 1.8 become 0.78 and 2.34.
                    EntityDimensions dimensions = originalType.get().m_20680_();
                    return EntityType.Builder
                            .<T>m_20704_(factory, MobCategory.MONSTER)
                            .m_20699_(dimensions.f_20377_ * SCALE, dimensions.f_20378_ * SCALE)
                            .m_20702_(10)
                            .m_20712_(name);
                });
        // The variant receives the type's RegistryObject as a supplier, so the pooltoy type
        // resolves lazily. The source variant is fetched only when the registry builds this
        // variant.
        RegistryObject<TransfurVariant<T>> variant = VARIANTS.register(name, () -> buildVariant(type, originalVariant.get()));
        Entry<T> entry = new Entry<>(name, originalType, originalVariant, type, variant, attributes);
        ENTRIES.add(entry);
        return entry;
    }

    private static <T extends ChangedEntity> TransfurVariant<T> buildVariant(Supplier<EntityType<T>> entityType, TransfurVariant<?> original) {
        // gills, weakMining and TransfurMode.NONE are fixed for every form whatever the source
        // has; only the calls after them copy source traits.
        TransfurVariant.Builder<T> builder = TransfurVariant.Builder.of(entityType)
                .gills().weakMining()
                .transfurMode(TransfurMode.NONE)
                // Keep the source's movement, vision, item use and sound.
                .glide(original.canGlide)
                .extraJumps(original.extraJumpCharges)
                .canClimb(original.canClimb)
                .visionType(original.visionType)
                .itemUseMode(original.itemUseMode)
                .sound(original.sound);

        // Carry over the source's scare predicate.
        if (original.scares != null) {
            // The lambda reads original.scares at each test rather than holding a copy of the
            // predicate, and it is registered against PathfinderMob.
            builder.scares(PathfinderMob.class,
                    (entity, mob) -> original.scares.test(entity, mob));
        }

        // Wrap each of the source's abilities in its pooltoy counterpart.
        List<Function<EntityType<?>, ? extends AbstractAbility<?>>> abilities = new ArrayList<>();
        for (Function<EntityType<?>, ? extends AbstractAbility<?>> abilityGetter : original.abilities) {
            // Each wrapper ignores the entity type it is called with and applies the source getter
            // to the source variant's own type, so the wrapped ability is the one the source would
            // get.
            abilities.add(type -> {
                AbstractAbility<?> existing = abilityGetter.apply(original.getEntityType());
                return ModAbilities.pooltoyAbility(existing);
            });
        }
        // Pool Time only for eligible entity types.
        abilities.add(type -> PoolTime.eligibleType(type)
                ? (AbstractAbility<?>) ModAbilities.POOL_TIME.get() : null);
        // DEFLATE is added after the built list, so every form carries it next to the wrapped
        // abilities.
        return builder.abilities(abilities)
                .addAbility(ModAbilities.DEFLATE)
                .build();
    }

    /** Registers the attribute suppliers of the registered pooltoy entity types. */
    private static void attributes(EntityAttributeCreationEvent event) {
        // Only ENTRIES are covered; REMADE types receive no attributes from this listener.
        for (Entry<?> entry : ENTRIES)
            event.put(entry.type().get(), entry.attributes().get());
    }

    /**
     * Adds each registered form as the conversion of its source variant, keeping
     * conversions already present.
     */
    public static void addConversions(Map<TransfurVariant<?>, TransfurVariant<?>> variants) {
        // putIfAbsent keeps any mapping already in the map. Among entries that share a source
        // variant, the earliest registered one wins.
        for (Entry<?> entry : ENTRIES)
            variants.putIfAbsent(entry.originalVariant().get(), entry.variant().get());
    }

    /**
     * Copies the source entity's colours onto each form and pairs the forms of
     * gendered source pairs, run during the setup phase.
     */
    private static void setup(FMLCommonSetupEvent event) {
        // enqueueWork defers the body to the main thread. By then every type in allEntries has
        // been registered and can be looked up by key.
        event.enqueueWork(() -> {
            for (Entry<?> entry : allEntries()) {
                ResourceLocation source = ForgeRegistries.ENTITY_TYPES.getKey(entry.originalType().get());
                ResourceLocation form = ForgeRegistries.ENTITY_TYPES.getKey(entry.type().get());
                // Both colour values of the source are copied unchanged onto the form's registry
                // key.
                Pair<Integer, Integer> colour = ChangedEntities.getEntityColor(source);
                ChangedEntities.registerEntityColor(form, colour.getFirst(), colour.getSecond());
            }

            // Pair the pooltoy forms of each gendered source pair.
            HashMap<TransfurVariant<?>, TransfurVariant<?>> resolution = Valve.POOLTOY_FORMS();
            for (GenderedPair<?, ?> pair : ChangedTransfurVariants.Gendered.getPairs().toList()) {
                TransfurVariant<?> male = resolution.get(pair.getMaleVariant());
                TransfurVariant<?> female = resolution.get(pair.getFemaleVariant());
                // A pair is skipped when either side has no form or both sides resolve to the same
                // form, so a form is never paired with itself.
                if (male != null && female != null && male != female)
                    ChangedTransfurVariants.Gendered.registerPair(() -> male, () -> female);
            }
        });
    }
}
