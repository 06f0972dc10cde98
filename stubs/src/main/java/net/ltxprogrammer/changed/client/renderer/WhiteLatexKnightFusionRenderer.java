// Stand-in for Changed: WhiteLatexKnightFusionRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteLatexKnightFusionRenderer {
}
