// Stand-in for Changed Addon: CarryAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class CarryAbility {
}
