// Stand-in for Changed: CrystalWolf, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class CrystalWolf {
}
