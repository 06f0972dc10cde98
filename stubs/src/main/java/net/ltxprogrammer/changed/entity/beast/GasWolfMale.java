// Stand-in for Changed: GasWolfMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class GasWolfMale {
}
