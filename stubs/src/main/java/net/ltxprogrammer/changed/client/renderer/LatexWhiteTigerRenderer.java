// Stand-in for Changed: LatexWhiteTigerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexWhiteTigerRenderer {
}
