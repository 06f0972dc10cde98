// Stand-in for Changed: LatexSharkRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexSharkRenderer {
}
