// Stand-in for Forge 47 (Minecraft 1.20.1): Dist, only the members this mod uses.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
