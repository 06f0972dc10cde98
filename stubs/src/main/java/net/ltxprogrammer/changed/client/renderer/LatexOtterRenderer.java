// Stand-in for Changed: LatexOtterRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexOtterRenderer {
}
