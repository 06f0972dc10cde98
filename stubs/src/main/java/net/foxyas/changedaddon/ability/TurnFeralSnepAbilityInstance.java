// Stand-in for Changed Addon: TurnFeralSnepAbilityInstance, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class TurnFeralSnepAbilityInstance {
}
