// Stand-in for Changed: DarkLatexWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexWolfFemaleRenderer {
}
