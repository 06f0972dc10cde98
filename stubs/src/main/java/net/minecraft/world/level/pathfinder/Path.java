// Stand-in for Minecraft 1.20.1: Path, only the members this mod uses.
package net.minecraft.world.level.pathfinder;

public class Path {
    private final boolean reached;

    public Path(boolean reached) {
        this.reached = reached;
    }

    public boolean m_77403_() {
        return reached;
    }
}
