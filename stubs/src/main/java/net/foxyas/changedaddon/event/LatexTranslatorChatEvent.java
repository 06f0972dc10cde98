// Stand-in for Changed Addon: LatexTranslatorChatEvent, only the members this mod uses.
package net.foxyas.changedaddon.event;

import net.minecraftforge.event.ServerChatEvent;

public class LatexTranslatorChatEvent {
    /** Translates latex speech in chat. */
    public static void onServerChat(ServerChatEvent event) {
    }
}
