// Stand-in for Changed: PureWhiteLatexWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class PureWhiteLatexWolf {
}
