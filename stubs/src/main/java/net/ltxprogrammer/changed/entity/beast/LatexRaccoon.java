// Stand-in for Changed: LatexRaccoon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexRaccoon {
}
