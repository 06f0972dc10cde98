// Stand-in for Changed: WhiteLatexKnightRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteLatexKnightRenderer {
}
