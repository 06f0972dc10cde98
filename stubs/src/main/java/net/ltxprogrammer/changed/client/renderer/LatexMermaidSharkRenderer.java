// Stand-in for Changed: LatexMermaidSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMermaidSharkRenderer {
}
