// Stand-in for Changed: LatexDeerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexDeerRenderer {
}
