// Stand-in for Changed: LatexTrafficConeDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class LatexTrafficConeDragon {
}
