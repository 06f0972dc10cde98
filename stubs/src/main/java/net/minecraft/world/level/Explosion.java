// Stand-in for Minecraft 1.20.1: Explosion, only the members this mod uses.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
        this.blockInteraction = blockInteraction;
    }

    public List<BlockPos> m_46081_() {
        return toBlow;
    }

    public void m_46075_(boolean spawnParticles) {
        if (blockInteraction != BlockInteraction.KEEP) {
            // Listed blocks just become air, with none of the drops, fire, sound or particles that
            // Minecraft's finalizeExplosion produces.
            for (BlockPos pos : toBlow) level.m_7471_(pos, false);
        }
    }

    public enum BlockInteraction {
        KEEP,
        DESTROY,
        DESTROY_WITH_DECAY,
        TRIGGER_BLOCK
    }
}
