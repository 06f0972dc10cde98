// Stand-in for Changed: LatexRaccoonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexRaccoonRenderer {
}
