// Stand-in for Forge 47 (Minecraft 1.20.1): IContainerFactory, how IForgeMenuType.create builds a menu from the client's extra data.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

@FunctionalInterface
public interface IContainerFactory<T extends AbstractContainerMenu> extends MenuType.MenuSupplier<T> {
    T create(int windowId, Inventory inv, FriendlyByteBuf data);

    /** A menu opened without extra data gets none. */
    @Override
    default T create(int windowId, Inventory inv) {
        return create(windowId, inv, null);
    }
}
