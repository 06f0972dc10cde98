/*
 * Connects inflation to Changed Synergy NPC dialogue. customLine tells which dialogue keys this
 * mod provides. understandsPooltoy decides whether a listener can follow pooltoy speech, based on
 * the language game rule and any enabled translator carried. react lets an inflated entity's form
 * voice a random line from a group chosen by its contents. It is throttled through timestamps kept
 * in the speaker's persistent data.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.ModGameRules;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_translator;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import java.util.Set;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;
import net.parkabird.changedsynergy.dialogue.NpcDialogue;

public final class SynergyInflationDialogue {
    private static final String PREFIX = "dialogue.changed_synergy.context.pooltoy_inflate_";
    private static final String NEXT = "changed_pooltoy_tfs:inflation_dialogue_at";

    private SynergyInflationDialogue() {}

    public static boolean customLine(String key) {
        if (key != null && key.startsWith("dialogue.changed_synergy.context.pooltoy_squeak_")) {
            // Only suffixes 0 to 5 count. For example, "..._squeak_3" is accepted and
            // "..._squeak_6" is not.
            return Set.of("0", "1", "2", "3", "4", "5").contains(key.substring("dialogue.changed_synergy.context.pooltoy_squeak_".length()));
        }
        if (key == null || !key.startsWith(PREFIX)) return false;
        String suffix = key.substring(PREFIX.length());
        return Set.of("air_0", "air_1", "air_2", "gas_0", "gas_1", "gas_2",
                "water_0", "water_1", "water_2", "full_0", "full_1", "full_2").contains(suffix);
    }

    /** A non-pooltoy listener needs an enabled translator while the pooltoy language rule is on. */
    public static boolean understandsPooltoy(LivingEntity speaker, ServerPlayer listener) {
        if (!pooltoy_checker.isPooltoy(speaker)) return false;
        // With the language rule off, or when the listener is itself a pooltoy, no translator is
        // needed.
        if (!listener.m_9236_().m_46469_().m_46207_(ModGameRules.POOLTOY_LANGUAGE)
                || pooltoy_checker.isPooltoy(listener)) return true;
        // Searches the main inventory slots, then the offhand.
        for (ItemStack stack : listener.m_150109_().f_35974_) if (enabledTranslator(stack)) return true;
        return enabledTranslator(listener.m_21206_());
    }

    private static boolean enabledTranslator(ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Accepts this mod's translator item or the item registered as changed_addon:translator,
        // but either must also pass isEnabled.
        return (stack.m_41720_() instanceof pooltoy_translator || id != null && id.toString().equals("changed_addon:translator"))
                && pooltoy_translator.isEnabled(stack);
    }

    public static void react(LivingEntity target, Player actor, int inflation) {
        if (!ModList.get().isLoaded("changed_synergy")) return;
        // Only server players can be spoken to, and only a living target reacts.
        if (!(actor instanceof ServerPlayer listener) || !target.m_6084_()) return;
        ChangedEntity speaker = null;
        if (target instanceof ChangedEntity changed) {
            speaker = changed;
        } else if (target instanceof Player player) {
            // A player speaks through the entity of their transfur form; an untransfurred player
            // yields no speaker, so nothing is said.
            TransfurVariantInstance<?> variant =
                    ProcessTransfur.getPlayerTransfurVariant(player);
            if (variant != null) speaker = variant.getChangedEntity();
        }
        if (speaker == null) return;
        CompoundTag data = speaker.getPersistentData();
        long now = target.m_9236_().m_46467_();
        // Both stamps are game-time ticks. If either lies in the future, the reaction is dropped.
        if (data.m_128454_(NEXT) > now || data.m_128454_("SynergyContextLineAt") > now) return;

        String medium = InflationContents.medium(target);
        // Chosen in this order: wet, then full at 75 or more, then gas, then air. For example, a
        // dry gas-filled target at 80 gives "full".
        String group = InflationContents.wet(target) ? "water" : inflation >= 75 ? "full" : medium.equals("gas") ? "gas" : "air";
        // The random 0 to 2 suffix matches the keys customLine accepts.
        NativeDialogue.say(speaker, listener, "pooltoy_inflate_" + group + "_" + target.m_217043_().m_188503_(3));
        // The 60-tick inflation cooldown is set only if SynergyContextLineAt lies in the future
        // after the call.
        if (data.m_128454_("SynergyContextLineAt") > now) data.m_128356_(NEXT, now + 60);
    }

    /**
     * Keeps the actual Synergy call in its own class so it is only referenced when Synergy is present.
     */
    private static final class NativeDialogue {
        static void say(ChangedEntity speaker, ServerPlayer listener, String suffix) {
            NpcDialogue.context(speaker, listener, suffix);
        }
    }
}
