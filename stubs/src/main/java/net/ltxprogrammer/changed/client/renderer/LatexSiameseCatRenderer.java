// Stand-in for Changed: LatexSiameseCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSiameseCatRenderer {
}
