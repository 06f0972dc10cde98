// Stand-in for Changed: LatexBlueWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexBlueWolfRenderer {
}
