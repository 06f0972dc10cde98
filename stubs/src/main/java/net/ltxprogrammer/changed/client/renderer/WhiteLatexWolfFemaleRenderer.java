// Stand-in for Changed: WhiteLatexWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class WhiteLatexWolfFemaleRenderer {
}
