// Stand-in for Changed: LatexPinkDeerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexPinkDeerRenderer {
}
