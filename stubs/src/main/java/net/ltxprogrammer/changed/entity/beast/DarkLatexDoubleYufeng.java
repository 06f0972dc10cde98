// Stand-in for Changed: DarkLatexDoubleYufeng, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkLatexDoubleYufeng {
}
