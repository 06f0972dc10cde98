// Stand-in for Changed: ColoredParticleOption, only the members this mod uses.
package net.ltxprogrammer.changed.effect.particle;

public class ColoredParticleOption {
}
