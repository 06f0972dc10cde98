// Stand-in for Changed: PureWhiteLatexWolfPupRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class PureWhiteLatexWolfPupRenderer {
}
