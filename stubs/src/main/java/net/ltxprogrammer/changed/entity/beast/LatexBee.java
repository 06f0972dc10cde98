// Stand-in for Changed: LatexBee, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexBee {
}
