// Stand-in for EMI: EmiStack, only the members this mod uses.
package dev.emi.emi.api.stack;

import net.minecraft.world.item.ItemStack;

public class EmiStack {
    private final ItemStack stack;

    protected EmiStack(ItemStack stack) {
        this.stack = stack;
    }

    public static EmiStack of(ItemStack stack) {
        return new EmiStack(stack);
    }

    public ItemStack getItemStack() {
        return this.stack;
    }
}
