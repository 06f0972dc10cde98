// Stand-in for Changed Addon: Experiment10BossEntity, only the members this mod uses.
package net.foxyas.changedaddon.entity.bosses;

public class Experiment10BossEntity {
}
