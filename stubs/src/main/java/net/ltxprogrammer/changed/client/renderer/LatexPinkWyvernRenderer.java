// Stand-in for Changed: LatexPinkWyvernRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexPinkWyvernRenderer {
}
