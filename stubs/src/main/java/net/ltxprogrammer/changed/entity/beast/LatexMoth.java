// Stand-in for Changed: LatexMoth, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexMoth {
}
