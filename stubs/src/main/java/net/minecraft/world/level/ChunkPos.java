// Stand-in for Minecraft 1.20.1: ChunkPos, only the members this mod uses.
package net.minecraft.world.level;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public int m_45604_() {
        return x << 4;
    }

    public int m_45605_() {
        return z << 4;
    }
}
