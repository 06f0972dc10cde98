// Stand-in for Changed Addon: WitherWaveAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class WitherWaveAbility {
}
