// Stand-in for Changed: LatexCrow, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexCrow {
}
