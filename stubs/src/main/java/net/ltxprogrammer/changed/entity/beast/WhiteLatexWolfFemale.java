// Stand-in for Changed: WhiteLatexWolfFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteLatexWolfFemale {
}
