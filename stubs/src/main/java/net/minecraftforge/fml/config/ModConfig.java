// Stand-in for Forge 47 (Minecraft 1.20.1): ModConfig, only the members this mod uses.
package net.minecraftforge.fml.config;

public class ModConfig {
    public static class Type {
    }
}
