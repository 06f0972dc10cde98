// Stand-in for Changed: LatexHuman, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexHuman {
}
