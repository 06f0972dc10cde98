// Stand-in for Changed: LatexPinkYuinDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexPinkYuinDragonRenderer {
}
