// Stand-in for Changed: LatexGnollTaurRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexGnollTaurRenderer {
}
