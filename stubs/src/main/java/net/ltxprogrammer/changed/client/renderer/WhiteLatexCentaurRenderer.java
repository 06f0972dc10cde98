// Stand-in for Changed: WhiteLatexCentaurRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteLatexCentaurRenderer {
}
