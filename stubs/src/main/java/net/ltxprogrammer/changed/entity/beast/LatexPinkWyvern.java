// Stand-in for Changed: LatexPinkWyvern, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexPinkWyvern {
}
