// Stand-in for Changed: LatexTigerShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexTigerShark {
}
