// Stand-in for Changed Addon: ThunderBoltAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class ThunderBoltAbility {
}
