// Stand-in for Changed: LatexMantaRayMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMantaRayMale {
}
