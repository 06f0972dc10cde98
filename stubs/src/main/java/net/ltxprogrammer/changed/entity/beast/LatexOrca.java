// Stand-in for Changed: LatexOrca, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexOrca {
}
