// Stand-in for Forge 47 (Minecraft 1.20.1): DeferredRegister, only the members this mod uses.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps entries by name with their suppliers; when the RegisterEvent for its registry is posted
 * on the bus it was registered on, it builds each value, registers it and binds its RegistryObject.
 */
public class DeferredRegister<T> {
    private final ResourceLocation registryName;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final List<RegistryObject<T>> order = new ArrayList<>();
    private boolean seenRegisterEvent;

    private DeferredRegister(ResourceLocation registryName, String modid) {
        this.registryName = registryName;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryName(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key.m_135782_(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceLocation registryName, String modid) {
        return new DeferredRegister<>(registryName, modid);
    }

    /**
     * A null supplier is kept unchecked and fails only when the event builds it; Forge rejects
     * null at once.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        for (RegistryObject<T> existing : order)
            if (existing.getId().equals(object.getId())) throw new IllegalArgumentException("Duplicate registration " + name);
        entries.put((RegistryObject<T>) object, sup);
        order.add((RegistryObject<T>) object);
        return object;
    }

    /**
     * Each call adds one more listener, so calling twice would have the event register every entry
     * twice and fail; Forge throws on the second call itself.
     */
    public void register(IEventBus bus) {
        ForgeRegistry.byName(registryName);
        bus.register(new Listener());
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public class Listener {
        @SubscribeEvent
        public void handleEvent(RegisterEvent event) {
            if (!event.getRegistryName().equals(registryName)) return;
            seenRegisterEvent = true;
            @SuppressWarnings("unchecked")
            ForgeRegistry<T> registry = (ForgeRegistry<T>) event.getRegistry();
            for (RegistryObject<T> object : order) {
                T value = entries.get(object).get();
                registry.register(object.getId(), value);
                object.bind(value);
            }
        }
    }
}
