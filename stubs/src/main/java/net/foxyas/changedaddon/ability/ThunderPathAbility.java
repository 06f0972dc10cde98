// Stand-in for Changed Addon: ThunderPathAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class ThunderPathAbility {
}
