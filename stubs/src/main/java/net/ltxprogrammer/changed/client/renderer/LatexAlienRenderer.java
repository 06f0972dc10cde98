// Stand-in for Changed: LatexAlienRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexAlienRenderer {
}
