// Stand-in for Changed Addon: LeapAbility, only the members this mod uses.
package net.foxyas.changedaddon.ability;

public class LeapAbility {
}
