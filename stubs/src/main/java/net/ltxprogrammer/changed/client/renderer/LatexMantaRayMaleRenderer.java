// Stand-in for Changed: LatexMantaRayMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMantaRayMaleRenderer {
}
