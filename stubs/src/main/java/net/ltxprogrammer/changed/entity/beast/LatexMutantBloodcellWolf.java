// Stand-in for Changed: LatexMutantBloodcellWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMutantBloodcellWolf {
}
