// Stand-in for Changed: DarkLatexWolfPup, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkLatexWolfPup {
}
