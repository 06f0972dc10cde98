// Stand-in for Changed Addon: LatexTranslatorChatEvent, only the members this mod uses.
package net.foxyas.changedaddon.event;

import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.event.ServerChatEvent;

@Mod.EventBusSubscriber(modid = "changed_addon")
public class LatexTranslatorChatEvent {
    /** Translates latex speech in chat: a transfurred player's message leaves the plain broadcast. */
    @SubscribeEvent
    public static void onServerChat(ServerChatEvent event) {
        if (ProcessTransfur.getPlayerTransfurVariant(event.getPlayer()) != null) event.setCanceled(true);
    }
}
