// Stand-in for Changed: LatexTrafficConeDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexTrafficConeDragonRenderer {
}
