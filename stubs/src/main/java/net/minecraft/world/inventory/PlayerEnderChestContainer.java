// Stand-in for Minecraft 1.20.1: PlayerEnderChestContainer, only the members this mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class PlayerEnderChestContainer extends SimpleContainer {
    public PlayerEnderChestContainer() {
        super(27);
    }
}
