// Stand-in for Minecraft 1.20.1: ContainerSynchronizer, how a server menu's changes reach the player's client.
package net.minecraft.world.inventory;

public interface ContainerSynchronizer {
    void sendDataChange(AbstractContainerMenu menu, int id, int value);
}
