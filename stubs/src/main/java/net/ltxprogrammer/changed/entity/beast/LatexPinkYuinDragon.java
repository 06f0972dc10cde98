// Stand-in for Changed: LatexPinkYuinDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexPinkYuinDragon {
}
