// Stand-in for Forge 47 (Minecraft 1.20.1): IClientItemExtensions, only the members this mod uses.
package net.minecraftforge.client.extensions.common;

public class IClientItemExtensions {
}
