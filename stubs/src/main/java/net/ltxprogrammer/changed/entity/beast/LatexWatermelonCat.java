// Stand-in for Changed: LatexWatermelonCat, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexWatermelonCat {
}
