// Stand-in for Changed: LatexHumanRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexHumanRenderer {
}
