// Stand-in for Changed: LatexKeonWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexKeonWolf {
}
