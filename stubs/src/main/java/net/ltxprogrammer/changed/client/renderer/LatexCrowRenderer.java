// Stand-in for Changed: LatexCrowRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexCrowRenderer {
}
