// Stand-in for Changed: LatexBenignWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexBenignWolf {
}
