// Stand-in for Minecraft 1.20.1: HumanoidModel, only the members this mod uses.
package net.minecraft.client.model;

public class HumanoidModel<T> {
}
