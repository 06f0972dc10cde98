// Stand-in for Changed Synergy: HunterFaction, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

public class HunterFaction {
}
