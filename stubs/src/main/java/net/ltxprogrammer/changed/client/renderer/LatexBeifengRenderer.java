// Stand-in for Changed: LatexBeifengRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexBeifengRenderer {
}
