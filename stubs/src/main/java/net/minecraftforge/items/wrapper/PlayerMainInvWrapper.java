// Stand-in for Forge 47 (Minecraft 1.20.1): PlayerMainInvWrapper, only the members this mod uses.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/** A player's main inventory as an item handler. */
public class PlayerMainInvWrapper implements IItemHandler {
    private final Inventory inventory;

    public PlayerMainInvWrapper(Inventory inventory) {
        this.inventory = inventory;
    }

    /** Hands the stack to the inventory (which stacks onto like stacks first); returns what is left. */
    @Override
    public ItemStack insertItemStacked(ItemStack stack, boolean simulate) {
        if (simulate) return stack;
        inventory.m_36054_(stack);
        return stack;
    }
}
