// Stand-in for Changed: DarkLatexDragonRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexDragonRenderer {
}
