// Stand-in for Changed: LatexRedPanda, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexRedPanda {
}
