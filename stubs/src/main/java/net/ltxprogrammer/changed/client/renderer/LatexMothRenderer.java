// Stand-in for Changed: LatexMothRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMothRenderer {
}
