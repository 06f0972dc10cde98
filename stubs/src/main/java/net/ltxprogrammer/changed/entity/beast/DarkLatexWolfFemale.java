// Stand-in for Changed: DarkLatexWolfFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkLatexWolfFemale {
}
