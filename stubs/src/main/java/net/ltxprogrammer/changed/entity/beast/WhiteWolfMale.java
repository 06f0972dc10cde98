// Stand-in for Changed: WhiteWolfMale, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class WhiteWolfMale {
}
