// Stand-in for REI: EntryStacks, only the members this mod uses.
package me.shedaniel.rei.api.common.util;

import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.world.item.ItemStack;

public final class EntryStacks {
    private EntryStacks() {
    }

    /** An entry of the stack; entries of the same item are equal, as REI compares them. */
    public static EntryStack<ItemStack> of(ItemStack stack) {
        return new ItemEntry(stack);
    }

    private record ItemEntry(ItemStack getValue) implements EntryStack<ItemStack> {
        @Override
        public boolean equals(Object other) {
            return other instanceof ItemEntry entry && entry.getValue.m_41720_() == getValue.m_41720_();
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(getValue.m_41720_());
        }
    }
}
