// Stand-in for Changed: DarkLatexWolfPartialRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexWolfPartialRenderer {
}
