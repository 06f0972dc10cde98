// Stand-in for Changed Addon: LatexTranslatorChatEvent, only the members this mod uses.
package net.foxyas.changedaddon.event;

public class LatexTranslatorChatEvent {
}
