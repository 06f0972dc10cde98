// Stand-in for Changed: ChangedParticles, only the members this mod uses.
package net.ltxprogrammer.changed.init;

import net.ltxprogrammer.changed.effect.particle.ColoredParticleOption;
import net.ltxprogrammer.changed.util.Color3;

public class ChangedParticles {
    public static ColoredParticleOption gas(Color3 color) {
        return new ColoredParticleOption(color);
    }
}
