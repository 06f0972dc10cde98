// Stand-in for Changed: PureWhiteLatexWolfPup, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class PureWhiteLatexWolfPup {
}
