// Stand-in for Changed: LatexLeaf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexLeaf {
}
