/*
 * Links expanded pooltoy species to the Changed entity types and variants they derive from. entry
 * holds a lookup table built lazily from ExpandedPooltoys keyed by entity type. The other methods
 * use it to answer with the original type, a cached entity of the original type, or the original
 * variant, returning null when no mapping exists.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;

import java.util.IdentityHashMap;
import java.util.Map;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.world.entity.EntityType;

/** Maps expanded pooltoy species back to their original Changed types and variants. */
public final class SynergySpeciesCompat {
    private static volatile Map<EntityType<?>, ExpandedPooltoys.Entry<?>> entries;

    private SynergySpeciesCompat() {}

    public static ExpandedPooltoys.Entry<?> entry(EntityType<?> type) {
        // Built on first lookup, keyed by identity of each resolved type. The field is only
        // assigned after the map is filled, so a reader never sees a partial table. If two entries
        // share a type, the later one wins.
        if (entries == null) {
            IdentityHashMap<EntityType<?>, ExpandedPooltoys.Entry<?>> map = new IdentityHashMap<>();
            for (ExpandedPooltoys.Entry<?> row : ExpandedPooltoys.allEntries()) map.put(row.type().get(), row);
            entries = map;
        }
        return entries.get(type);
    }

    /** Returns the original Changed entity type for an expanded species type, or null if there is none. */
    public static EntityType<?> sourceType(EntityType<?> type) {
        ExpandedPooltoys.Entry<?> row = entry(type);
        return row == null ? null : row.originalType().get();
    }

    /** Resolves an expanded species entity to a cached entity of its original type, or null. */
    public static ChangedEntity source(ChangedEntity body) {
        ExpandedPooltoys.Entry<?> row = entry(body.m_6095_());
        return row == null ? null : ChangedEntities.getCachedEntity(body.m_9236_(), row.originalType().get());
    }

    /** Returns the original variant when the given one is an expanded species variant, otherwise null. */
    public static TransfurVariant<?> sourceVariant(TransfurVariant<?> variant) {
        if (variant == null) return null;
        ExpandedPooltoys.Entry<?> row = entry(variant.getEntityType());
        // Requires the exact expanded variant of the entry. Another variant with the same entity
        // type gives null.
        return row != null && row.variant().get() == variant ? row.originalVariant().get() : null;
    }
}
