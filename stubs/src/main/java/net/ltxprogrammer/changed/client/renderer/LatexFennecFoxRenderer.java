// Stand-in for Changed: LatexFennecFoxRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexFennecFoxRenderer {
}
