// Stand-in for Leashable Collars: ComponentType, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.component;

import java.util.function.Function;
import net.minecraft.nbt.CompoundTag;

/** A kind of data attached to an item stack, stored under a key of the stack's tag. */
public final class ComponentType<T> {
    final String key;
    final Function<T, CompoundTag> write;
    final Function<CompoundTag, T> read;

    public ComponentType(String key, Function<T, CompoundTag> write, Function<CompoundTag, T> read) {
        this.key = key;
        this.write = write;
        this.read = read;
    }
}
