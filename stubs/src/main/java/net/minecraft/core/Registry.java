// Stand-in for Minecraft 1.20.1: Registry, only the members this mod uses.
package net.minecraft.core;

import java.util.function.Function;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private Function<ResourceLocation, T> dataLoader;

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }

    /** getHolderOrThrow: a data-driven registry reads the entry from the data packs on first use. */
    public Holder.Reference<T> m_246971_(ResourceKey<T> id) {
        T value = entries.computeIfAbsent(id.m_135782_(), location -> dataLoader == null ? null : dataLoader.apply(location));
        if (value == null) throw new IllegalStateException("Missing key in " + key + ": " + id);
        return new Holder.Reference<>(id, value);
    }

    /** Makes this a data-driven registry: a missing entry is read by the loader from its JSON. */
    public Registry<T> dataDriven(Function<ResourceLocation, T> loader) {
        this.dataLoader = loader;
        return this;
    }
}
