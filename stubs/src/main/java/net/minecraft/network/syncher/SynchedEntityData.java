// Stand-in for Minecraft 1.20.1: SynchedEntityData, only the members this mod uses.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class DataValue {
    }
}
