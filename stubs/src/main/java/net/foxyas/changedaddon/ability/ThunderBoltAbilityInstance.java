// Stand-in for Changed Addon: ThunderBoltAbilityInstance, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class ThunderBoltAbilityInstance {
}
