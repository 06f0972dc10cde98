// Stand-in for Minecraft 1.20.1: Holder, only the members this mod uses.
package net.minecraft.core;

public class Holder<T> {
    public static class Reference<T> {
    }
}
