// Stand-in for Changed: LatexGoldenDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexGoldenDragonRenderer {
}
