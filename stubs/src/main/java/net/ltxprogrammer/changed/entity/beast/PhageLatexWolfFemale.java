// Stand-in for Changed: PhageLatexWolfFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class PhageLatexWolfFemale {
}
