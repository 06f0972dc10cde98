// Stand-in for Minecraft 1.20.1: Particle, only the members this mod uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class Particle {
    protected final ClientLevel level;
    protected double x;
    protected double y;
    protected double z;
    protected double xd;
    protected double yd;
    protected double zd;
    protected int lifetime;
    protected float gravity;

    /**
     * Velocity and lifetime are not randomized here, unlike the game's constructor.
     */
    public Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void m_107257_(int lifetime) {
        this.lifetime = lifetime;
    }
}
