/*
 * When the POOLTOY_LANGUAGE game rule is on, replaces chat from pooltoy players with per-listener
 * messages. The normal broadcast is cancelled, and each online player gets either the sender's
 * text or a random squeak, both prefixed with the sender's name. An enabled translator held by the
 * sender lets everyone understand; otherwise each receiver must be a pooltoy or carry an enabled
 * translator.
 */
package com.garnovel.changed_pooltoy_tfs.translator;

import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_translator;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public class pooltoy_translator_events {
    private static final Random RANDOM = new Random();

    private static final List<String> SQUEAKS = List.of(
            "*Squeaky noises.*",
            "*Happy squeaks.*",
            "*Excited squeaking.*",
            "*Confused squeaks.*",
            "*Concerned squeaking.*",
            "*Several squeaks.*"
    );

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onChat(ServerChatEvent event) {
        // The rule is read from the sender's level.
        if (!event.getPlayer().m_9236_().m_46469_().m_46207_(ModGameRules.POOLTOY_LANGUAGE)) {
            return;
        }

        ServerPlayer sender = event.getPlayer();

        if (!pooltoy_checker.isPooltoy(sender)) {
            return;
        }

        // Cancelling stops the normal broadcast; from here on only the loop below delivers the
        // message, including back to the sender.
        event.setCanceled(true);

        Component original = event.getMessage();

        // Only the sender's main hand and offhand count here, whereas hasTranslator also searches
        // the inventory.
        boolean translatesSpeech =
                isEnabledTranslator(sender.m_21205_()) ||
                        isEnabledTranslator(sender.m_21206_());

        for (ServerPlayer receiver :
                sender.f_8924_.m_6846_().m_11314_()) {

            boolean canUnderstand =
                    translatesSpeech || canUnderstand(receiver);

            Component messageToSend;

            if (canUnderstand) {
                messageToSend =
                        Component.m_237113_(
                                        "<" + sender.m_7755_().getString() + "> ")
                                .m_7220_(original);
            } else {
                // The squeak is drawn separately for each receiver, so two listeners may see
                // different lines for the same message.
                messageToSend =
                        Component.m_237113_(
                                        "<" + sender.m_7755_().getString() + "> ")
                                .m_7220_(
                                        Component.m_237113_(randomSqueak())
                                );
            }

            receiver.m_213846_(messageToSend);
        }
    }

    private static String randomSqueak() {
        // Uniform pick among the six squeaks; the list is fixed and non-empty, so nextInt never
        // gets 0.
        return SQUEAKS.get(
                RANDOM.nextInt(SQUEAKS.size())
        );
    }

    private static boolean canUnderstand(ServerPlayer player) {

        return pooltoy_checker.isPooltoy(player) ||
                hasTranslator(player);
    }

    private static boolean isEnabledTranslator(ItemStack stack) {

        return stack.m_41720_() instanceof pooltoy_translator &&
                pooltoy_translator.isEnabled(stack);
    }

    private static boolean hasTranslator(ServerPlayer player) {

        // Searches f_35974_ first and then the offhand; any enabled translator found makes the
        // player understand.
        for (ItemStack stack :
                player.m_150109_().f_35974_) {
            if (isEnabledTranslator(stack))
                return true;
        }

        ItemStack offhand =
                player.m_21206_();

        return isEnabledTranslator(offhand);
    }
}
