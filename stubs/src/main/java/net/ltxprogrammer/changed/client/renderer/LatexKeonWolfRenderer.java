// Stand-in for Changed: LatexKeonWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexKeonWolfRenderer {
}
