// Stand-in for Changed: LatexYuin, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexYuin {
}
