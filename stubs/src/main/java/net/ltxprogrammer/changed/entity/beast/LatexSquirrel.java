// Stand-in for Changed: LatexSquirrel, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexSquirrel {
}
