// Stand-in for Changed: GasWolfPup, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class GasWolfPup {
}
