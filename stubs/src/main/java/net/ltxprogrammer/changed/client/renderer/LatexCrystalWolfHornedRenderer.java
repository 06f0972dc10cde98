// Stand-in for Changed: LatexCrystalWolfHornedRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexCrystalWolfHornedRenderer {
}
