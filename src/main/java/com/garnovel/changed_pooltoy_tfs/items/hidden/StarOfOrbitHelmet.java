/*
 * Declares the mod's deferred registers for items and sound events, and the registry objects for
 * the star helmet, its related items, the three Orbit songs and the Great Days sound and disc. The
 * suppliers run only when the registers fire. Because of that, field order here does not affect
 * the disc's reference to GREAT_DAYS or getSongSound's use of the song fields. getSongSound is the
 * one mapping from a song index, as stored on the star, to its sound.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class StarOfOrbitHelmet {

    /**
     * Both registers must be attached to the mod event bus before these registry objects can
     * resolve.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "changed_pooltoy_tfs");

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "changed_pooltoy_tfs");
    public static final RegistryObject<Item> STAR_OF_ORBIT =
            ITEMS.register("star_of_orbit", () ->
                    new StarOfOrbitItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC))
            );
    public static final RegistryObject<Item> BROKEN_STAR =
            ITEMS.register("broken_star", () ->
                    new BrokenStarItem(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE))
            );
    public static final RegistryObject<Item> MELTED_DISC =
            ITEMS.register("melted_disc", () ->
                    new MeltedDiscItem(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> SOUL_OF_A_STAR =
            ITEMS.register("soul_of_a_star", () ->
                    new SoulStarItem(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE)));
    public static final RegistryObject<SoundEvent> GREAT_DAYS =
            SOUNDS.register("great_days", () ->
                    SoundEvent.m_262824_(new ResourceLocation("changed_pooltoy_tfs", "great_days")));

    public static final RegistryObject<Item> GREAT_DAYS_DISC =
            ITEMS.register("great_days_music_disc", () ->
                    new RecordItem(14, GREAT_DAYS, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                            (int) Math.ceil(OrbitMusicTimeline.duration(3) * 20.0)));

    public static SoundEvent getSongSound(int song) {
        return switch (song) {
            case 0 -> SONG1.get();
            case 1 -> SONG2.get();
            case 2 -> SONG3.get();
            case 3 -> GREAT_DAYS.get();
            // Index 3 is Great Days. STOPPED (-1) and any other value throw, so callers must
            // handle a stopped song first.
            default -> throw new IllegalArgumentException("Unknown Orbit song: " + song);
        };
    }

    // ===============================
    //  Sounds
    // ===============================
    public static final RegistryObject<SoundEvent> SONG1 =
            SOUNDS.register("song1", () ->
                    SoundEvent.m_262824_(new ResourceLocation("changed_pooltoy_tfs", "song1")));

    public static final RegistryObject<SoundEvent> SONG2 =
            SOUNDS.register("song2", () ->
                    SoundEvent.m_262824_(new ResourceLocation("changed_pooltoy_tfs", "song2")));

    public static final RegistryObject<SoundEvent> SONG3 =
            SOUNDS.register("song3", () ->
                    SoundEvent.m_262824_(new ResourceLocation("changed_pooltoy_tfs", "song3")));
}
