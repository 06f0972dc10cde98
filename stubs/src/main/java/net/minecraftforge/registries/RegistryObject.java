// Stand-in for Forge 47 (Minecraft 1.20.1): RegistryObject, only the members this mod uses.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

/** Names an entry; holds its value once the entry is registered. */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** An object already bound to its value (entries the game itself registers). */
    public static <T> RegistryObject<T> of(ResourceLocation name, T value) {
        RegistryObject<T> object = new RegistryObject<>(name);
        object.value = value;
        return object;
    }

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + name);
        return value;
    }

    public boolean isPresent() {
        return value != null;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
