// Stand-in for Changed: SimpleAbility, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

public class SimpleAbility {
}
