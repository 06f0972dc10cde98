// Stand-in for Changed: LatexYuinRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexYuinRenderer {
}
