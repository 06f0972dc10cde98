// Stand-in for Changed: LatexAlien, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexAlien {
}
