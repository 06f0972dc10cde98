// Stand-in for Changed: PhageLatexWolfMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class PhageLatexWolfMale {
}
