// Stand-in for Changed: LatexBeeRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexBeeRenderer {
}
