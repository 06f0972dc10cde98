/*
 * Maps pooltoy forms back to their sources through two memoized identity maps. SOURCES runs from
 * form type to entry, and CANONICAL from entity type to a registered variant. original and
 * carryTarget read SOURCES, and entityOriginal chains original with CANONICAL.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion;

import com.google.common.base.Suppliers;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

/**
 * Cached lookups from pooltoy forms back to their source entity types and
 * transfur variants.
 */
public final class PooltoySourceAbilities {
    /**
     * Built once on the first get and never refreshed, so first use must come after every entry's
     * type is registered. putIfAbsent over allEntries lets a remade entry win for a shared type.
     */
    private static final Supplier<Map<EntityType<?>, ExpandedPooltoys.Entry<?>>> SOURCES = Suppliers.memoize(() -> {
        IdentityHashMap<EntityType<?>, ExpandedPooltoys.Entry<?>> map = new IdentityHashMap<>();
        for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries())
            map.putIfAbsent(entry.type().get(), entry);
        return Collections.unmodifiableMap(map);
    });
    /**
     * For each entity type, keeps the first variant met while walking the registry's values; later
     * variants of the same type are ignored.
     */
    private static final Supplier<Map<EntityType<?>, TransfurVariant<?>>> CANONICAL = Suppliers.memoize(() -> {
        IdentityHashMap<EntityType<?>, TransfurVariant<?>> map = new IdentityHashMap<>();
        for (TransfurVariant<?> candidate : ChangedRegistry.TRANSFUR_VARIANT.get().getValues())
            map.putIfAbsent(candidate.getEntityType(), candidate);
        return Collections.unmodifiableMap(map);
    });

    private PooltoySourceAbilities() {
    }

    /** Registered pooltoy variant to source variant; unrelated variants are returned unchanged. */
    public static TransfurVariant<?> original(TransfurVariant<?> variant) {
        if (variant == null)
            return null;
        ExpandedPooltoys.Entry<?> entry = SOURCES.get().get(variant.getEntityType());
        return entry == null ? variant : entry.originalVariant().get();
    }

    /** Tests the live form and its registered source type without constructing source entities. */
    public static boolean carryTarget(EntityType<?> type, TagKey<EntityType<?>> tag) {
        if (type.m_204039_(tag))
            return true;
        ExpandedPooltoys.Entry<?> entry = SOURCES.get().get(type);
        // A form passes if either its own type or its source type has the tag; a type that is no
        // form is tested only against its own tags.
        return entry != null && entry.originalType().get().m_204039_(tag);
    }

    /**
     * Source variant of a pooltoy variant, replaced by the first registered variant
     * of the source's entity type; unrelated variants are returned unchanged.
     */
    public static TransfurVariant<?> entityOriginal(TransfurVariant<?> variant) {
        TransfurVariant<?> source = original(variant);
        // If the result is identical to the input, no form was found and the canonical lookup is
        // skipped. A source type missing from CANONICAL keeps the source variant.
        if (source == variant)
            return variant;
        return CANONICAL.get().getOrDefault(source.getEntityType(), source);
    }
}
