// Stand-in for Changed: LatexBenignOrca, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexBenignOrca {
}
