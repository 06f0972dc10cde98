// Stand-in for Changed: LatexTigerSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexTigerSharkRenderer {
}
