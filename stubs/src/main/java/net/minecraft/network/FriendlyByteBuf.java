// Stand-in for Minecraft 1.20.1: FriendlyByteBuf, only the members this mod uses.
package net.minecraft.network;

public class FriendlyByteBuf {
}
