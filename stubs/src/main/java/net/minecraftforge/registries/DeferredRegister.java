// Stand-in for Forge 47 (Minecraft 1.20.1): DeferredRegister, only the members this mod uses.
package net.minecraftforge.registries;

public class DeferredRegister<T> {
}
