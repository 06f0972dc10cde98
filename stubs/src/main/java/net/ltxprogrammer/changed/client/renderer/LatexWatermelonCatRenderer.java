// Stand-in for Changed: LatexWatermelonCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexWatermelonCatRenderer {
}
