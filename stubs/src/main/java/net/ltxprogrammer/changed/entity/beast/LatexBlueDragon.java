// Stand-in for Changed: LatexBlueDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexBlueDragon {
}
