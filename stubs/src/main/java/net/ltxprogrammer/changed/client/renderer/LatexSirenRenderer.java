// Stand-in for Changed: LatexSirenRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSirenRenderer {
}
