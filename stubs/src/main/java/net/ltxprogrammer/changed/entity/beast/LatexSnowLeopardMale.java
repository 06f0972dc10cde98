// Stand-in for Changed: LatexSnowLeopardMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSnowLeopardMale {
}
