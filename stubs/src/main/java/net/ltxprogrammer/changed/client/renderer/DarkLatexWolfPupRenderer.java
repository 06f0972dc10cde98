// Stand-in for Changed: DarkLatexWolfPupRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class DarkLatexWolfPupRenderer {
}
