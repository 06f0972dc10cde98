// Stand-in for Changed: CrystalWolfHorned, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class CrystalWolfHorned {
}
