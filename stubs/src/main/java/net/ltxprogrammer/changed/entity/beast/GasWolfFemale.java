// Stand-in for Changed: GasWolfFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class GasWolfFemale {
}
