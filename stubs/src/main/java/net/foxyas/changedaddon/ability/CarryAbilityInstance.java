// Stand-in for Changed Addon: CarryAbilityInstance, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class CarryAbilityInstance {
}
