// Stand-in for Changed: LatexStigerRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexStigerRenderer {
}
