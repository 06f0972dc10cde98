// Stand-in for Changed Addon: PollenCarryAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class PollenCarryAbility {
}
