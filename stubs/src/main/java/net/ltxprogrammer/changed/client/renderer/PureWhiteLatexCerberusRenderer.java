// Stand-in for Changed: PureWhiteLatexCerberusRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class PureWhiteLatexCerberusRenderer {
}
