// Stand-in for Changed: LatexLeafRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexLeafRenderer {
}
