// Stand-in for Changed: DarkLatexWolfPartial, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkLatexWolfPartial {
}
