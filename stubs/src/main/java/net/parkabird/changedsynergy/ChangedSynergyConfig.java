// Stand-in for Changed Synergy: ChangedSynergyConfig, only the members this mod uses.
package net.parkabird.changedsynergy;

public class ChangedSynergyConfig {
}
