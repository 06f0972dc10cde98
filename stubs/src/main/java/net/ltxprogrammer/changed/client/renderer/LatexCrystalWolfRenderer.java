// Stand-in for Changed: LatexCrystalWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexCrystalWolfRenderer {
}
