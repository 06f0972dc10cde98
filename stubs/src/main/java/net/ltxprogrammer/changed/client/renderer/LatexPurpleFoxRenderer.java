// Stand-in for Changed: LatexPurpleFoxRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexPurpleFoxRenderer {
}
