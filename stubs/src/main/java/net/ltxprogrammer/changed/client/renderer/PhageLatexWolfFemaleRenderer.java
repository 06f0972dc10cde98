// Stand-in for Changed: PhageLatexWolfFemaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class PhageLatexWolfFemaleRenderer {
}
