// Stand-in for Changed: LatexWhiteTiger, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexWhiteTiger {
}
