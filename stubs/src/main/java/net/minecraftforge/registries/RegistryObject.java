// Stand-in for Forge 47 (Minecraft 1.20.1): RegistryObject, only the members this mod uses.
package net.minecraftforge.registries;

public class RegistryObject<T> {
}
