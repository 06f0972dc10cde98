// Stand-in for Changed: SniperDog, only the members this mod uses.
package net.ltxprogrammer.changed.entity.beast;

public class SniperDog {
}
