// Stand-in for Changed: LatexParticlesLayer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer.layers;

public class LatexParticlesLayer {
}
