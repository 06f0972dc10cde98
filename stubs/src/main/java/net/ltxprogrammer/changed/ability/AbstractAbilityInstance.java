// Stand-in for Changed: AbstractAbilityInstance, only the members this mod uses.
package net.ltxprogrammer.changed.ability;

public class AbstractAbilityInstance {
}
