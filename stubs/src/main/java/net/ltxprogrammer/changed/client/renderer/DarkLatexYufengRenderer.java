// Stand-in for Changed: DarkLatexYufengRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexYufengRenderer {
}
