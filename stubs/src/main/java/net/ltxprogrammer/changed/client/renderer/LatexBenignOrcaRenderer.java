// Stand-in for Changed: LatexBenignOrcaRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexBenignOrcaRenderer {
}
