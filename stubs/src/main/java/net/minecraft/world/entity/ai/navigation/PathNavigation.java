// Stand-in for Minecraft 1.20.1: PathNavigation, only the members this mod uses.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.pathfinder.Path;

public class PathNavigation {
    private final Mob mob;
    private Path path;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean m_5624_(Entity entity, double speed) {
        this.targetEntity = entity;
        this.speedModifier = speed;
        // No path is built here: any non-null entity counts as success, and m_26570_ stays null.
        return entity != null;
    }

    public Path m_26570_() {
        return path;
    }

    public void m_26573_() {
        this.path = null;
        this.targetEntity = null;
    }
}
