// Stand-in for Changed: DarkLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexWolfMaleRenderer {
}
