// Stand-in for Changed: LatexHypnoCatRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexHypnoCatRenderer {
}
