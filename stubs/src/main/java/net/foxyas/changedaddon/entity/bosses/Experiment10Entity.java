// Stand-in for Changed Addon: Experiment10Entity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

public class Experiment10Entity {
}
