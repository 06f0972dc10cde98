// Stand-in for Changed: LatexDeer, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexDeer {
}
