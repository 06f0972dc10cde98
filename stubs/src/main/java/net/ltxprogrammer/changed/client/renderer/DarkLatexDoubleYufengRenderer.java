// Stand-in for Changed: DarkLatexDoubleYufengRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexDoubleYufengRenderer {
}
