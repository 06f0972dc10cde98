// Stand-in for Changed Addon: ShockWaveAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class ShockWaveAbility {
}
