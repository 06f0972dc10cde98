// Stand-in for Changed: LatexCrocodileRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexCrocodileRenderer {
}
