// Stand-in for Changed: BuffLatexSharkMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class BuffLatexSharkMale {
}
