// Stand-in for Changed: LatexGnollTaur, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexGnollTaur {
}
