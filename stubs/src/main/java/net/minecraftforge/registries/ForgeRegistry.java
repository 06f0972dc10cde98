// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeRegistry, the registry behind IForgeRegistry: entries by id, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new ConcurrentHashMap<>();

    private final ResourceLocation name;
    private final ResourceKey<Registry<V>> key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    private ForgeRegistry(ResourceLocation name) {
        this.name = name;
        this.key = ResourceKey.m_135788_(name);
    }

    /** The registry of that name, made on first use. */
    @SuppressWarnings("unchecked")
    public static <V> ForgeRegistry<V> byName(ResourceLocation name) {
        return (ForgeRegistry<V>) REGISTRIES.computeIfAbsent(name, ForgeRegistry::new);
    }

    /** Every registry made so far. */
    public static Collection<ForgeRegistry<?>> all() {
        return Collections.unmodifiableCollection(REGISTRIES.values());
    }

    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getRegistryName() {
        return name;
    }

    /**
     * Nothing here is ever frozen, and one value may take two ids; Forge rejects both, registering
     * after its freeze or the same object twice.
     */
    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + name);
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    /**
     * An unknown id gives null here, where Forge gives the registry's default, such as air for
     * items.
     */
    @Override
    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }

    @Override
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public Set<Map.Entry<ResourceKey<V>, V>> getEntries() {
        Set<Map.Entry<ResourceKey<V>, V>> entries = new LinkedHashSet<>();
        for (Map.Entry<ResourceLocation, V> e : byId.entrySet())
            entries.add(Map.entry(ResourceKey.m_135785_(key, e.getKey()), e.getValue()));
        return entries;
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}
