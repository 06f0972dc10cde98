// Stand-in for Changed: LatexSnakeRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSnakeRenderer {
}
