// Stand-in for Minecraft 1.20.1: SynchedEntityData, only the members this mod uses.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

/** Keeps an entity's defined entries and their values. Accessor ids are unique across all classes. */
public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {
        this.entity = entity;
    }

    public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, EntityDataSerializer<T> serializer) {
        // One global counter; Minecraft numbers ids per entity class, after its superclass's, and
        // throws above 254.
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    public <T> void m_135372_(EntityDataAccessor<T> accessor, T value) {
        if (values.containsKey(accessor.getId()))
            throw new IllegalArgumentException("Duplicate id value for " + accessor.getId() + "!");
        values.put(accessor.getId(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.getId()))
            throw new IllegalArgumentException("Unknown synched data " + accessor.getId() + " for " + entity);
        return (T) values.get(accessor.getId());
    }

    public <T> void m_135381_(EntityDataAccessor<T> accessor, T value) {
        if (!values.containsKey(accessor.getId()))
            throw new IllegalArgumentException("Unknown synched data " + accessor.getId() + " for " + entity);
        // No dirty flag; Minecraft marks the entry for sending only when the value changes.
        values.put(accessor.getId(), value);
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
        public static <T> DataValue<T> m_252847_(EntityDataAccessor<T> accessor, T value) {
            return new DataValue<>(accessor.getId(), accessor.getSerializer(), value);
        }
    }
}
