// Stand-in for Forge 47 (Minecraft 1.20.1): IForgeMenuType, only the members this mod uses.
package net.minecraftforge.common.extensions;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.network.IContainerFactory;

public interface IForgeMenuType<T> {
    /** A menu type whose plain constructor passes an empty extra-data buffer to the factory. */
    static <T extends AbstractContainerMenu> MenuType<T> create(IContainerFactory<T> factory) {
        return new MenuType<>((id, inventory) -> factory.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer())));
    }
}
