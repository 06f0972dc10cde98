// Stand-in for Cosmetic Armor: CAStacksBase, only the members this mod uses.
package lain.mods.cos.api.inventory;

import net.minecraft.world.item.ItemStack;

public class CAStacksBase {
    private final ItemStack[] stacks = new ItemStack[4];

    /** The cosmetic stack in an armor slot (0 feet to 3 head). */
    public ItemStack getStackInSlot(int slot) {
        ItemStack stack = slot >= 0 && slot < this.stacks.length ? this.stacks[slot] : null;
        return stack == null ? ItemStack.f_41583_ : stack;
    }

    /** Puts a stack into a cosmetic armor slot (an empty stack takes it out), as the slot's screen does. */
    public void setStackInSlot(int slot, ItemStack stack) {
        this.stacks[slot] = stack;
    }
}
