// Stand-in for Changed: LatexMantaRayFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMantaRayFemaleRenderer {
}
