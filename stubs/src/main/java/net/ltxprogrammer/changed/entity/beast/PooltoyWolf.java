// Stand-in for Changed: PooltoyWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class PooltoyWolf {
}
