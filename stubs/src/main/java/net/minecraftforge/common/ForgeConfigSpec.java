// Stand-in for Forge 47 (Minecraft 1.20.1): ForgeConfigSpec, only the members this mod uses.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    public static class Builder<T> {
    }
    public static class DoubleValue {
    }
}
