// Stand-in for Changed Addon: Experiment009Entity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

public class Experiment009Entity {
}
