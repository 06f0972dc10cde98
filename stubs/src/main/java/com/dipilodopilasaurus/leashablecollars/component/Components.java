// Stand-in for Leashable Collars: Components, only the members this mod uses.
package com.dipilodopilasaurus.leashablecollars.component;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class Components {
    private Components() {
    }

    /** The stack's component of that type, or null. */
    public static <T> T get(ItemStack stack, ComponentType<T> type) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(type.key) ? type.read.apply(tag.m_128469_(type.key)) : null;
    }

    public static <T> void set(ItemStack stack, ComponentType<T> type, T value) {
        stack.m_41784_().m_128365_(type.key, type.write.apply(value));
    }

    public static void remove(ItemStack stack, ComponentType<?> type) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            tag.m_128473_(type.key);
        }
    }
}
