// Stand-in for Changed: LatexOrcaRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexOrcaRenderer {
}
