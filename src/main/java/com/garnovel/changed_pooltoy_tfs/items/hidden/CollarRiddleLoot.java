/*
 * Builds a written book for one of two riddle keys and adds it to the mod's secret chest loot when
 * the matching companion mod is loaded. book() fills the book's title, author, riddle key,
 * resolved flag and pages. load() sees every loot table load and, for the secret chest only, calls
 * add(). add() turns the tag from book() into a set-NBT function on a single-roll pool. kind()
 * maps a stack back to its key, so books made here and older books known only by their title give
 * the same key.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetNbtFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class CollarRiddleLoot {

    /**
     * Any key other than "spin" gets the collar text and title, but LoryRiddle still stores the
     * key exactly as it was passed.
     */
    public static ItemStack book(String key) {
        boolean spin = key.equals("spin");

        ItemStack stack = new ItemStack(Items.f_42615_);
        CompoundTag tag = stack.m_41784_();
        tag.m_128359_("title", spin ? "[ Yer' irst Pivot. ]" : "[ The option for freedom. ]");
        tag.m_128359_("author", spin ? "A wandering rider" : "an unknown voice");
        tag.m_128359_("LoryRiddle", key);
        // The resolved flag marks the pages as already-serialized text components, so they are
        // shown as stored and not resolved again when the book is opened.
        tag.m_128379_("resolved", true);

        String[] lines = spin ? new String[]{
                "The pivot technique, yer first need the shmucks for it. They ain' easy or 'ard to get, but yer gotta listen 'arefully! An' no callin me illiterate, caus' A know what I'm talkin about!",
                "First step, caus' babies aughta learn how to walk un' way or anutha. Ya need'a make the shiny. No buts. Find 'em in an old house.\n\nWhen ye do, make it, caus' yer gon need it to get the eyes of sum' we need!",
                "Got'e shiny? Perfect-o. New you gottas go to yer local little townies. Ye gon' find a dude that works with 'em cowhides. Yur need to check if 'e has the EXPERIENCE.\n\nIf 'e don't, yew gotta build him till 'e knows what 'e's doin', till there's nothin' else 'e can learn.",
                "With'a free hand, show 'im the soul of a star. He should sell ye somethin for it.\n\nWe gon' need that theng to make 'em belt. So get to work. Make sure ya haft'a big-enough work-station to make it.",
                "New that ye made it, press nine of 'em emeralds into a stone. Make sure to give 'em a twin.\n\nWear yer belt. Find any bell, holl 'em twins in each 'and, then ring the bell twice.",
                "Yew hear 'e voice? Cept it. Congratulations, yew learned the spin. Now don't use dat power irresponsibly. Use it to bully the strong, not 'de weak.\n\nShow 'em twins to the cowhide boy. E'll see what 'e can do."
        } : new String[]{
                "To break yourself free from these shackles, listen to the voice three times, then yell your own out loud.",
                "The first voice, the star.\n\nThe orbit star shall sing a tale. A man who cheats death with a book. Under the moonlight, you shall do the same.\n\nThe star will stop singing once you succeed.",
                "The second voice, the accomplice.\n\nAn accomplice. The prisoner asks for freedom. With a golden scraper that once felt useless, the accomplice weakens the shackles that bind down the prisoner.",
                "The third voice, the prisoner.\n\nA nameless deed lies upon your hand. A choice is to be made. May you follow the path of revenge, to burn down everything your captor has done to you. Or may you follow a path of forgiveness, to heal and move to the future.\n\nThe voice is yours. You make the decision."
        };
        // Each page is stored as a JSON text-component string, which is the form written book
        // pages use.
        ListTag pages = new ListTag();
        for (String source : lines) {
            String remaining = source;
            // Split long entries into pages of at most 240 characters, preferring a space as the break
            while (remaining.length() > 240) {
                // lastIndexOf with 240 finds the last space at or before index 240, so a page
                // holds at most 240 characters. For example, a 300-character entry whose last such
                // space is at 230 gives a 230-character page, and the remaining 70 characters go
                // on after the leading space is stripped.
                int split = remaining.lastIndexOf(' ', 240);
                // A space at index 0, or no space at all, would give an empty or impossible first
                // page, so the text is cut hard at 240 instead.
                if (split < 1) split = 240;
                pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(remaining.substring(0, split)))));
                // stripLeading removes the space the split landed on, so the next page does not
                // start with it. Every pass removes at least one character, so the loop ends.
                remaining = remaining.substring(split).stripLeading();
            }
            // Entries of 240 characters or fewer skip the loop and become a single page. An empty
            // leftover is never written as a page.
            if (!remaining.isEmpty()) pages.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(remaining))));
        }
        tag.m_128365_("pages", pages);
        return stack;
    }

    /**
     * Returns "" for anything that is not a written book or has no tag, so callers can compare the
     * result directly with the two keys.
     */
    public static String kind(ItemStack stack) {
        if (!stack.m_150930_(Items.f_42615_) || !stack.m_41782_()) return "";
        CompoundTag tag = stack.m_41783_();
        String key = tag.m_128461_("LoryRiddle");
        if (key.equals("spin") || key.equals("collar")) return key;
        // Books without a recognised LoryRiddle key are matched by exact title. These titles
        // differ from the ones book() writes, so books made here are identified only by their
        // stored key.
        return switch (tag.m_128461_("title")) {
            case "Twin Green Stones" -> "spin";
            case "When the Collar Breaks" -> "collar";
            default -> "";
        };
    }

    @SubscribeEvent
    public static void load(LootTableLoadEvent event) {
        // Every loot table load passes through this listener, so all tables except the secret
        // chest return at once.
        if (!event.getName().equals(new ResourceLocation("changed_pooltoy_tfs", "chests/secretchest"))) return;
        // Each book is added only when the mod its riddle needs is loaded. The collar pool always
        // rolls, while the spin pool is limited by a random chance.
        if (ModList.get().isLoaded("playercollars")) add(event, "collar", false);
        if (ModList.get().isLoaded("curios")) add(event, "spin", true);
    }

    private static void add(LootTableLoadEvent event, String key, boolean oneOfFive) {
        // The pool name includes the key, so the two pools added to the same table get distinct
        // names.
        LootPool.Builder pool = LootPool.m_79043_()
                .name("changed_pooltoy_tfs_" + key + "_riddle")
                .m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(LootItem.m_79579_(Items.f_42615_)
                        .m_79078_(SetNbtFunction.m_81187_(book(key).m_41783_())));
        // The random-chance condition lets the whole pool roll with probability 0.2, so the spin
        // book shows up in about one chest in five.
        if (oneOfFive) pool.m_79080_(LootItemRandomChanceCondition.m_81927_(0.2F));
        event.getTable().addPool(pool.m_79082_());
    }

    private CollarRiddleLoot() {}
}
