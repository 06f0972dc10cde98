// Stand-in for Changed: PhageLatexWolfMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class PhageLatexWolfMaleRenderer {
}
