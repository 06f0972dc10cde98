// Stand-in for Changed: LatexRedPandaRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexRedPandaRenderer {
}
