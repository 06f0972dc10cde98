// Stand-in for Changed: LatexEelRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexEelRenderer {
}
