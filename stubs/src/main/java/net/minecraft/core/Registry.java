// Stand-in for Minecraft 1.20.1: Registry, only the members this mod uses.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    public T m_7745_(ResourceLocation id) {
        return entries.get(id);
    }

    public Holder.Reference<T> m_246971_(ResourceKey<T> id) {
        return new Holder.Reference<>(id, entries.get(id.m_135782_()));
    }
}
