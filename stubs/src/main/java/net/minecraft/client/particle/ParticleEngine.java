// Stand-in for Minecraft 1.20.1: ParticleEngine, only the members this mod uses.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class ParticleEngine {
    private final List<Particle> particles = new ArrayList<>();

    // The options object names the particle type; the stand-in keeps a plain particle for it in
    // the client's current level.
    public Particle m_107370_(Object options, double x, double y, double z, double xd, double yd, double zd) {
        Minecraft minecraft = Minecraft.m_91087_();
        Particle particle = new Particle(minecraft == null ? null : minecraft.f_91073_, x, y, z, xd, yd, zd);
        particles.add(particle);
        return particle;
    }
}
