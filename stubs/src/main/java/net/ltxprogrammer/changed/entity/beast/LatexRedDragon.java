// Stand-in for Changed: LatexRedDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexRedDragon {
}
