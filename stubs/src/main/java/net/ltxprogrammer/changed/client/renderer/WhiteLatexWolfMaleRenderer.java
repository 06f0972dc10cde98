// Stand-in for Changed: WhiteLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteLatexWolfMaleRenderer {
}
