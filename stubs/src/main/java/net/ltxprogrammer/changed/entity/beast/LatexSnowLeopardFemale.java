// Stand-in for Changed: LatexSnowLeopardFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSnowLeopardFemale {
}
