// Stand-in for Changed: LatexBlueDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexBlueDragonRenderer {
}
