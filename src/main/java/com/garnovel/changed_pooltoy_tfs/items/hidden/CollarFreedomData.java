/*
 * Keeps per-player world state in one SavedData stored under the name
 * changed_pooltoy_collar_freedom: discovered flag strings, a freedom revision counter, and two
 * one-time claim sets. get fetches it from the server, building it through load when saved data
 * exists or through the constructor when it doesn't. m_7176_ writes each collection back as a list
 * of compounds keyed by a player UUID, and load reads the same keys. Every mutator calls m_77762_
 * only when something actually changed, so a save is requested just for real edits.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/** Per-player saved state: discoveries, collar revisions, steel ball rewards and hunt intros. */
public final class CollarFreedomData extends SavedData {
    /**
     * Player to set of flag names; a player with no entry has no flags, and an entry can remain as
     * an empty set after forget removes its last flag.
     */
    private final Map<UUID, Set<String>> discoveries = new HashMap<>();
    /**
     * Absent players count as revision 0; each player's value only ever grows, by one per revoke.
     */
    private final Map<UUID, Integer> revisions = new HashMap<>();
    private final Set<UUID> steelBallRewards = new HashSet<>();
    private final Set<UUID> huntIntros = new HashSet<>();

    /**
     * An empty immutable set stands in for unknown players, so a lookup never adds an entry to the
     * map.
     */
    public boolean has(UUID player, String flag) {
        return discoveries.getOrDefault(player, Set.of()).contains(flag);
    }

    public void mark(UUID player, String flag) {
        if (discoveries.computeIfAbsent(player, ignored -> new HashSet<>()).add(flag)) m_77762_();
    }

    public void forget(UUID player, String flag) {
        Set<String> flags = discoveries.get(player);
        if (flags != null && flags.remove(flag)) m_77762_();
    }

    public boolean hasSteelBalls(UUID player) { return steelBallRewards.contains(player); }

    /**
     * Returns true only for the first claim per player, making the intro one-shot; later calls
     * return false and change nothing.
     */
    public boolean claimHuntIntro(UUID player) {
        if (!huntIntros.add(player)) return false;
        m_77762_();
        return true;
    }

    public boolean claimSteelBalls(UUID player) {
        if (!steelBallRewards.add(player)) return false;
        m_77762_();
        return true;
    }

    public static CollarFreedomData get(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(
                CollarFreedomData::load, CollarFreedomData::new, "changed_pooltoy_collar_freedom");
    }

    /** Total times someone's collar has been broken off them; stamped onto deeds at signing. */
    public int revision(UUID player) { return revisions.getOrDefault(player, 0); }

    /** True once anyone has ever been freed — lets cleanup skip the inventory scan cheaply. */
    public boolean hasRevocations() { return !revisions.isEmpty(); }

    /** Called when a collar is broken off someone — invalidates all their old deeds at once. */
    public void revoke(UUID player) {
        // Example: a player freed twice goes 0 to 1 to 2, and deeds stamped 0 or 1 then count as
        // revoked.
        revisions.put(player, revision(player) + 1);
        m_77762_();
    }

    public static CollarFreedomData load(CompoundTag tag) {
        CollarFreedomData data = new CollarFreedomData();
        // List type 10 selects compound entries; entries without a player UUID are skipped rather
        // than failing the whole load.
        for (Tag raw : tag.m_128437_("discoveries", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            if (!entry.m_128403_("player")) continue;
            Set<String> flags = new HashSet<>();
            // Type 8 selects string tags; duplicate flags collapse in the set.
            for (Tag flag : entry.m_128437_("flags", 8)) flags.add(flag.m_7916_());
            data.discoveries.put(entry.m_128342_("player"), flags);
        }
        for (Tag raw : tag.m_128437_("steelBallRewards", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            if (entry.m_128403_("player")) data.steelBallRewards.add(entry.m_128342_("player"));
        }
        // When the saved tag has no huntIntros list at all, everyone who already claimed steel
        // balls is treated as having seen the intro, so it isn't shown to them again.
        if (!tag.m_128441_("huntIntros")) data.huntIntros.addAll(data.steelBallRewards);
        for (Tag raw : tag.m_128437_("huntIntros", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            if (entry.m_128403_("player")) data.huntIntros.add(entry.m_128342_("player"));
        }
        for (Tag raw : tag.m_128437_("revisions", 10)) {
            CompoundTag entry = (CompoundTag) raw;
            if (entry.m_128403_("player")) {
                // A missing revision key reads as 0.
                data.revisions.put(entry.m_128342_("player"), entry.m_128451_("revision"));
            }
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Each collection becomes its own list, and the key names here must match those read in
        // load or the data is lost on reload.
        ListTag all = new ListTag();
        discoveries.forEach((player, flags) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("player", player);
            ListTag flagList = new ListTag();
            for (String flag : flags) flagList.add(StringTag.m_129297_(flag));
            entry.m_128365_("flags", flagList);
            all.add(entry);
        });
        tag.m_128365_("discoveries", all);
        ListTag revs = new ListTag();
        revisions.forEach((player, rev) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("player", player);
            entry.m_128405_("revision", rev);
            revs.add(entry);
        });
        tag.m_128365_("revisions", revs);
        ListTag rewards = new ListTag();
        steelBallRewards.forEach(player -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("player", player);
            rewards.add(entry);
        });
        tag.m_128365_("steelBallRewards", rewards);
        ListTag intros = new ListTag();
        huntIntros.forEach(player -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("player", player);
            intros.add(entry);
        });
        tag.m_128365_("huntIntros", intros);
        return tag;
    }
}
