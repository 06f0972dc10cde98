// Stand-in for Changed Synergy: NpcDialogue, only the members this mod uses.
package net.parkabird.changedsynergy.dialogue;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.server.level.ServerPlayer;

public class NpcDialogue {
    public enum Cue {
        GREETING
    }

    public static boolean canUnderstand(ChangedEntity speaker, ServerPlayer listener) {
        return true;
    }

    /** Says a cue's line; returns whether a line was said. */
    public static boolean trigger(ChangedEntity speaker, ServerPlayer listener, Cue cue, boolean force, Object... args) {
        boolean understands = canUnderstand(speaker, listener);
        String key = understands ? vocalizationKey(speaker, listener, cue, 0) : null;
        return key != null && hasText(key);
    }

    /** Says goodbye when a bond ends; returns the line's key. */
    public static String triggerBondFarewell(ChangedEntity speaker, ServerPlayer listener) {
        String lineKey = "dialogue.changed_synergy.context.bond_farewell";
        return lineKey;
    }

    public static String vocalizationKey(ChangedEntity speaker, ServerPlayer listener, Cue cue, int index) {
        return "dialogue.changed_synergy." + cue.name().toLowerCase() + "_" + index;
    }

    public static boolean hasText(String key) {
        return false;
    }

    /**
     * Says the context line with the given suffix to the listener when it has text, and keeps the
     * speaker from saying another context line for 100 ticks.
     */
    public static void context(ChangedEntity speaker, ServerPlayer listener, String suffix) {
        String key = "dialogue.changed_synergy.context." + suffix;
        if (!hasText(key)) return;
        listener.m_213846_(net.minecraft.network.chat.Component.m_237115_(key));
        speaker.getPersistentData().m_128356_("SynergyContextLineAt", speaker.m_9236_().m_46467_() + 100);
    }
}
