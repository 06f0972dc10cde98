// Stand-in for Changed: LatexSnake, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSnake {
}
