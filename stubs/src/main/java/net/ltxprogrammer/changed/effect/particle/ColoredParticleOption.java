// Stand-in for Changed: ColoredParticleOption, only the members this mod uses.
package net.ltxprogrammer.changed.effect.particle;

import net.ltxprogrammer.changed.util.Color3;
import net.minecraft.core.particles.ParticleOptions;

public class ColoredParticleOption implements ParticleOptions {
    private final Color3 color;

    public ColoredParticleOption(Color3 color) {
        this.color = color;
    }

    public Color3 getColor() {
        return this.color;
    }
}
