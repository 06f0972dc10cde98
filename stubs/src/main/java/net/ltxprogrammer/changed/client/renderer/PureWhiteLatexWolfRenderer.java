// Stand-in for Changed: PureWhiteLatexWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class PureWhiteLatexWolfRenderer {
}
