// Stand-in for Changed: LatexPurpleFox, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexPurpleFox {
}
