// Stand-in for Changed: LatexGoldenDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexGoldenDragon {
}
