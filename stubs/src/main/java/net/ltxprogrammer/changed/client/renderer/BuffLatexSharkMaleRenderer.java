// Stand-in for Changed: BuffLatexSharkMaleRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class BuffLatexSharkMaleRenderer {
}
