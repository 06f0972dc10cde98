// Stand-in for Minecraft 1.20.1: Advancement, only the members this mod uses.
package net.minecraft.advancements;

public class Advancement {
}
