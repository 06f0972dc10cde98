// Stand-in for Changed: LatexMingCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMingCat {
}
