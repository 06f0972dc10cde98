// Stand-in for Minecraft 1.20.1: PlayerModel, only the members this mod uses.
package net.minecraft.client.model;

public class PlayerModel<T> {
}
