// Stand-in for Changed: LatexPinkDeer, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexPinkDeer {
}
