// Stand-in for Changed Synergy: NpcDialogue, only the members this mod uses.
package net.parkabird.changedsynergy.dialogue;

public class NpcDialogue {
    public static class Cue {
    }
}
