// Stand-in for Forge 47 (Minecraft 1.20.1): PacketDistributor, only the members this mod uses.
package net.minecraftforge.network;

public class PacketDistributor {
    public static class TargetPoint {
    }
}
