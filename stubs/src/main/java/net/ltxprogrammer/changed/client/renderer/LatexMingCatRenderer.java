// Stand-in for Changed: LatexMingCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMingCatRenderer {
}
