// Stand-in for Changed: LatexShark, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexShark {
}
