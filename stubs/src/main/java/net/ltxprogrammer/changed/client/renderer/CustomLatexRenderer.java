// Stand-in for Changed: CustomLatexRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class CustomLatexRenderer {
}
