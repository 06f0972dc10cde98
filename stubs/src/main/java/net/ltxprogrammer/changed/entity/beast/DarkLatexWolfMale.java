// Stand-in for Changed: DarkLatexWolfMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkLatexWolfMale {
}
