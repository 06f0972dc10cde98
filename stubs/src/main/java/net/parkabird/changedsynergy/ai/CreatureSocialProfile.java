// Stand-in for Changed Synergy: CreatureSocialProfile, only the members this mod uses.
package net.parkabird.changedsynergy.ai;

public class CreatureSocialProfile {
    public static class Kind {
    }
}
