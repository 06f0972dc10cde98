// Stand-in for Changed: LatexOtter, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexOtter {
}
