// Stand-in for Changed: DarkLatexYufeng, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkLatexYufeng {
}
