// Stand-in for Changed: LatexEel, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexEel {
}
