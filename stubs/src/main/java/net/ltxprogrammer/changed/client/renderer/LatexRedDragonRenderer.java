// Stand-in for Changed: LatexRedDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexRedDragonRenderer {
}
