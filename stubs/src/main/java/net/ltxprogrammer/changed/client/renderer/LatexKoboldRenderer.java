// Stand-in for Changed: LatexKoboldRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexKoboldRenderer {
}
