// Stand-in for Changed: DarkDragon, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class DarkDragon {
}
