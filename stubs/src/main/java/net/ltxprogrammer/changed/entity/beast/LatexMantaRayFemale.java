// Stand-in for Changed: LatexMantaRayFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMantaRayFemale {
}
