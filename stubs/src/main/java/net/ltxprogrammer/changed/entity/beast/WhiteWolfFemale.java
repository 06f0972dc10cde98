// Stand-in for Changed: WhiteWolfFemale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteWolfFemale {
}
