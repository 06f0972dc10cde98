// Stand-in for Changed: LatexMutantBloodcellWolfRenderer, only the members this mod uses.
package net.ltxprogrammer.changed.client.renderer;

public class LatexMutantBloodcellWolfRenderer {
}
