// Stand-in for Minecraft 1.20.1: Recipe, only the members this mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface Recipe<C extends Container> {
    /**
     * Abstract in Minecraft; here an unimplemented id is null.
     */
    default ResourceLocation m_6423_() {
        return null;
    }

    default ItemStack m_8043_(RegistryAccess registryAccess) {
        return ItemStack.f_41583_;
    }

    default NonNullList<Ingredient> m_7527_() {
        return new NonNullList<>();
    }
}
