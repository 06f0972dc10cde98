// Stand-in for Changed: LatexBenignWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexBenignWolfRenderer {
}
