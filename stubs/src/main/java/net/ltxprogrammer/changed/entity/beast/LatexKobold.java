// Stand-in for Changed: LatexKobold, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexKobold {
}
