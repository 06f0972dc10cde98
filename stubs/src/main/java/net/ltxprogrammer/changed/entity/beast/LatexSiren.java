// Stand-in for Changed: LatexSiren, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSiren {
}
