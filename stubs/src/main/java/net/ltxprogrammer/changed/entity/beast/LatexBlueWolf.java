// Stand-in for Changed: LatexBlueWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexBlueWolf {
}
