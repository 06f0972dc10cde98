// Stand-in for Changed: WhiteLatexWolfMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteLatexWolfMale {
}
