/*
 * Turns a queen player's request into trap items disguised as another item: the owner may carry
 * them, but a pickup by anyone else, or the owner's own detonation call, hands them to
 * BombManager. open sends the client an offer token, and choose checks that token and the
 * disguise, records the trap in the saved Data, then gives or drops the stack. Data is the
 * authority: a stack is valid only while its trap id maps to the same owner and disguise. DROPS
 * and DROP_IDS index live dropped entities in memory, and the event handlers keep them and Data in
 * step as entities join, leave, tick, or their owner dies, logs out or changes dimension.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;
import com.garnovel.changed_pooltoy_tfs.items.hidden.FakeQueenItem;
import com.garnovel.changed_pooltoy_tfs.items.hidden.ModNetwork;
import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class QueenFakeItems {
    /**
     * MAX_ACTIVE caps the traps per owner counted in Data; CREATE_COOLDOWN is the number of game
     * ticks added to the READY time after each successful creation.
     */
    public static final int MAX_ACTIVE = 8, CREATE_COOLDOWN = 100;
    /**
     * Persistent-data key holding the game time from which the player may create again; a missing
     * key reads as 0, so a first creation is never blocked by it.
     */
    private static final String READY = "QueenFakeItemReady";
    /**
     * One pending offer per player UUID; a new open replaces the earlier token.
     */
    private static final Map<UUID, Offer> OFFERS = new HashMap<>();
    private static final Map<UUID, Drop> DROPS = new HashMap<>();
    /**
     * Reverse of DROPS keyed by object identity, so lookups use the entity instance itself; both
     * maps must always change together, which unindex does.
     */
    private static final Map<ItemEntity, UUID> DROP_IDS = new IdentityHashMap<>();
    private record Offer(UUID id, long expires, ResourceKey<Level> dimension) {}
    /**
     * dropped is true while the trap exists as an item entity, and tick skips such entries when it
     * checks that the owner still holds them.
     */
    private record Issued(UUID owner, ResourceLocation disguise, boolean dropped) {}
    private record Drop(ItemEntity entity, MinecraftServer server) {}
    /**
     * Stored in the overworld's data storage, so one table covers every dimension of the server.
     */
    public static final class Data extends SavedData {
        private final Map<UUID, Issued> issued = new HashMap<>();

        public static Data get(MinecraftServer server) {
            return server.m_129783_().m_8895_().m_164861_(Data::load, Data::new,
                    "changed_pooltoy_queen_fake_items");
        }
        /**
         * Entries missing either UUID, or whose disguise fails to parse, are skipped; a missing
         * Dropped flag reads as false.
         */
        public static Data load(CompoundTag tag) {
            Data data = new Data();
            for (Tag entry : tag.m_128437_("Issued", 10)) {
                CompoundTag saved = (CompoundTag) entry;
                if (!saved.m_128403_("Trap") || !saved.m_128403_("Owner")) continue;
                ResourceLocation disguise = ResourceLocation.m_135820_(saved.m_128461_("Disguise"));
                if (disguise != null) data.issued.put(
                        saved.m_128342_("Trap"), new Issued(saved.m_128342_("Owner"), disguise,
                                saved.m_128471_("Dropped")));
            }
            return data;
        }
        @Override public CompoundTag m_7176_(CompoundTag tag) {
            ListTag list = new ListTag();
            issued.forEach((trap, entry) -> {
                CompoundTag saved = new CompoundTag();
                saved.m_128362_("Trap", trap);
                saved.m_128362_("Owner", entry.owner());
                saved.m_128379_("Dropped", entry.dropped());
                saved.m_128359_("Disguise", entry.disguise().toString());
                list.add(saved);
            });
            tag.m_128365_("Issued", list);
            return tag;
        }
        /**
         * Counts every trap of the owner, dropped or held, by a scan over all entries.
         */
        private int count(UUID owner) {
            int count = 0;
            for (Issued entry : issued.values()) if (entry.owner().equals(owner)) count++;
            return count;
        }
        /**
         * Marking the data dirty is what gets the new entry written to disk.
         */
        private void issue(UUID trap, UUID owner, ResourceLocation disguise) {
            issued.put(trap, new Issued(owner, disguise, false));
            m_77762_();
        }
        /**
         * A false result means the trap was already used or revoked, which callers rely on so that
         * a trap detonates at most once.
         */
        private boolean consume(UUID trap) {
            if (issued.remove(trap) == null) return false;
            m_77762_();
            return true;
        }
        /**
         * A stack of two fails on its count, and a stack whose trap was consumed fails on the
         * lookup, even if every tag on it is intact.
         */
        private boolean matches(ItemStack stack) {
            if (!stack.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get())) return false;
            UUID trap = FakeQueenItem.trap(stack), owner = FakeQueenItem.owner(stack);
            if (trap == null || owner == null || stack.m_41613_() != 1) return false;
            Issued entry = issued.get(trap);
            return entry != null && entry.owner().equals(owner)
                    && entry.disguise().equals(FakeQueenItem.disguise(stack));
        }
        private void dropped(UUID trap, boolean dropped) {
            Issued entry = issued.get(trap);
            // Returning early when nothing changed avoids marking the data dirty on every call.
            if (entry == null || entry.dropped() == dropped) return;
            issued.put(trap, new Issued(entry.owner(), entry.disguise(), dropped));
            m_77762_();
        }
    }

    public static boolean canOpen(LivingEntity entity) {
        LivingEntity owner = PooltoyIdentity.gameplayEntity(entity);
        if (!(owner instanceof Player player) || !owner.m_6084_()
                || player.m_5833_() || !QueenPowers.isQueen(owner)) return false;
        // Saved data only exists on the server; elsewhere only the client side passes.
        if (!(owner instanceof ServerPlayer serverPlayer)) return owner.m_9236_().f_46443_;
        // Example: a creation at game time 5000 stores READY 5100, so this refuses at 5099 and
        // allows at 5100, provided the owner has fewer than 8 traps.
        return owner.m_9236_().m_46467_() >= owner.getPersistentData().m_128454_(READY)
                && Data.get(serverPlayer.f_8924_).count(owner.m_20148_()) < MAX_ACTIVE;
    }

    public static void open(ServerPlayer player) {
        if (!canOpen(player)) {
            // Only the limit gets a message; a cooldown still running or a non-queen player fails
            // silently.
            if (Data.get(player.f_8924_).count(player.m_20148_()) >= MAX_ACTIVE)
                player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.queen_fake_item_limit"),true);
            return;
        }
        // The offer lasts 1200 ticks: opened at 5000, it expires at 6200.
        Offer offer = new Offer(UUID.randomUUID(), player.m_9236_().m_46467_() + 1200,
                player.m_9236_().m_46472_());
        OFFERS.put(player.m_20148_(), offer);
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player),new ModNetwork.OpenFakeItemPacket(offer.id()));
    }

    public static void choose(ServerPlayer player, UUID token, ResourceLocation disguise) {
        Offer offer = OFFERS.get(player.m_20148_());
        // A wrong token leaves the stored offer untouched; a matching one is removed before the
        // remaining checks, so it cannot be replayed even when they fail.
        if (offer == null || !offer.id().equals(token)) return; OFFERS.remove(player.m_20148_());
        // canOpen is checked again because the cooldown, limit or queen state can change between
        // open and choose; with expiry 6200, a choice at 6200 is already rejected.
        if (!canOpen(player) || offer.expires() <= player.m_9236_().m_46467_()
                || offer.dimension() != player.m_9236_().m_46472_()) return;
        Item item = ForgeRegistries.ITEMS.getValue(disguise);
        // The disguise must be a registered item that is neither air nor the fake item itself.
        if (!ForgeRegistries.ITEMS.containsKey(disguise) || item == null || item == Items.f_41852_
                || item == pooltoy_items.QUEEN_FAKE_ITEM.get()) {
            player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.queen_fake_item_unavailable"), true); return;
        }
        // The trap is recorded before the stack exists, so the new stack already passes matches
        // when it reaches the inventory or the world.
        Data data = Data.get(player.f_8924_); UUID trap = UUID.randomUUID();
        data.issue(trap, player.m_20148_(), disguise);
        ItemStack fake = FakeQueenItem.create(player.m_20148_(), trap, disguise);
        // The stack is only added when a free slot exists, and the cooldown starts only when the
        // item was actually delivered.
        if (player.m_150109_().m_36062_() >= 0 && player.m_150109_().m_36054_(fake)) {
            player.getPersistentData().m_128356_(READY, player.m_9236_().m_46467_() + CREATE_COOLDOWN);
            player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.queen_fake_item_ready"), true); return;
        }
        // Inventory full: drop the item instead, and revoke it if the drop failed to spawn.
        ItemEntity drop = player.m_36176_(fake, false);
        // The drop counts only if the level tracks this very entity under its UUID; the join
        // handler can cancel and discard it.
        if (drop != null && player.m_284548_().m_8791_(drop.m_20148_()) == drop) {
            player.getPersistentData().m_128356_(READY, player.m_9236_().m_46467_()
                    + CREATE_COOLDOWN);
            player.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.queen_fake_item_ready"), true); return;
        }
        // Neither the inventory nor the drop took the item, so the trap is revoked and no cooldown
        // is charged.
        data.consume(trap);
    }

    /**
     * Once the offer is gone, a later choose with the old token does nothing.
     */
    public static void closeSession(LivingEntity entity) {
        OFFERS.remove(PooltoyIdentity.gameplayEntity(entity).m_20148_());
    }

    /**
     * Searches the player list first, then each level's players.
     */
    private static ServerPlayer findOwner(MinecraftServer server, UUID uuid) {
        ServerPlayer owner = server.m_6846_().m_11259_(uuid); if (owner != null) return owner;
        for (ServerLevel level : server.m_129785_()) if (level.m_46003_(uuid) instanceof ServerPlayer player) return player;
        return null;
    }

    private static ServerPlayer owner(ItemEntity item) {
        UUID id = FakeQueenItem.owner(item.m_32055_());
        if (!(item.m_9236_() instanceof ServerLevel level) || id == null) return null;
        ServerPlayer owner = findOwner(level.m_7654_(), id);
        // A null result, which callers treat as the trap being invalid, covers an owner who is
        // removed, dead, a spectator, not a queen, or in a different level from the item.
        return owner == null || owner.m_213877_() || !owner.m_6084_() || owner.m_5833_()
                || owner.m_9236_() != level || !QueenPowers.isQueen(owner) ? null : owner;
    }

    private static boolean valid(Drop drop) {
        ItemEntity item = drop.entity();
        // A drop stays valid only while its entity is not removed, its level still resolves its
        // UUID to this same entity, the stack matches Data and the owner qualifies.
        return !item.m_213877_() && item.m_9236_() instanceof ServerLevel level
                && level.m_8791_(item.m_20148_()) == item && Data.get(drop.server()).matches(item.m_32055_())
                && owner(item) != null;
    }

    private static void unindex(UUID trap) {
        Drop drop = DROPS.remove(trap); if (drop != null) DROP_IDS.remove(drop.entity());
    }

    private static ArrayList<Drop> droppedBy(LivingEntity entity) {
        LivingEntity owner = PooltoyIdentity.gameplayEntity(entity); ArrayList<Drop> result = new ArrayList<>();
        if (!(owner instanceof ServerPlayer player) || !owner.m_6084_() || !QueenPowers.isQueen(owner))
            return result;
        // Only drops on the player's server and in the player's level count.
        for (Drop drop : DROPS.values()) if (drop.server() == player.f_8924_
                && drop.entity().m_9236_() == player.m_9236_()
                && owner.m_20148_().equals(FakeQueenItem.owner(drop.entity().m_32055_())) && valid(drop)) result.add(drop);
        return result;
    }

    public static boolean hasDropped(LivingEntity owner) {
        return !droppedBy(owner).isEmpty();
    }

    public static boolean detonateDropped(LivingEntity entity) {
        LivingEntity owner = PooltoyIdentity.gameplayEntity(entity);
        ArrayList<Drop> drops = droppedBy(owner); if (drops.isEmpty()) return false;
        for (Drop drop : drops) {
            ItemEntity item = drop.entity(); UUID trap = FakeQueenItem.trap(item.m_32055_());
            // Consuming first makes a trap already used elsewhere get skipped instead of exploding
            // twice.
            if (trap == null || !Data.get(drop.server()).consume(trap)) continue;
            // The position is read before the entity is discarded.
            unindex(trap); Vec3 origin = item.m_20182_(); item.m_146870_();
            BombManager.detonateItem((ServerLevel) item.m_9236_(), origin, owner, item);
        }
        // Returns true whenever valid drops were found, even if every consume failed.
        return true;
    }

    public static void inventoryTick(ItemStack stack, LivingEntity holder) {
        if (!(holder.m_9236_() instanceof ServerLevel level)
                || !stack.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get())) return;
        // Setting the count to 0 deletes the stack; this happens when Data no longer matches it or
        // when it is held by someone other than its owner.
        if (!Data.get(level.m_7654_()).matches(stack)
                || !holder.m_20148_().equals(FakeQueenItem.owner(stack))) {
            stack.m_41764_(0); return;
        }
        ServerPlayer owner = findOwner(level.m_7654_(), holder.m_20148_());
        // The stack is also deleted when its owner is offline, dead or no longer a queen.
        if (owner == null || !owner.m_6084_() || !QueenPowers.isQueen(owner)) stack.m_41764_(0);
    }

    private static boolean holds(Data data, UUID trap, ItemStack stack) {
        return data.matches(stack) && trap.equals(FakeQueenItem.trap(stack));
    }

    /**
     * Checks the cursor stack of the open menu, the inventory menu's cursor when a different menu
     * is open, then every inventory slot.
     */
    private static boolean heldBy(ServerPlayer owner, Data data, UUID trap) {
        if (holds(data, trap, owner.f_36096_.m_142621_())) return true;
        if (owner.f_36096_ != owner.f_36095_ && holds(data, trap, owner.f_36095_.m_142621_())) return true;
        for (int slot = 0; slot < owner.m_150109_().m_6643_(); slot++)
            if (holds(data, trap, owner.m_150109_().m_8020_(slot))) return true;
        return false;
    }

    private static void clearCarried(AbstractContainerMenu menu, UUID owner) {
        ItemStack carried = menu.m_142621_();
        if (carried.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get()) && owner.equals(FakeQueenItem.owner(carried)))
            menu.m_142503_(ItemStack.f_41583_);
    }

    /**
     * Closes the player's offer, clears owned fake items from the cursor, deletes all their saved
     * traps, discards their dropped entities and zeroes matching inventory stacks. The return at a
     * count of 0 skips the entity and inventory sweeps.
     */
    public static void clearFrom(LivingEntity entity) {
        LivingEntity owner = PooltoyIdentity.gameplayEntity(entity); if (!(owner instanceof ServerPlayer)
                || !(owner.m_9236_() instanceof ServerLevel level)) return; closeSession(owner);
        ServerPlayer player = (ServerPlayer) owner; clearCarried(player.f_36096_, owner.m_20148_());
        if (player.f_36096_ != player.f_36095_) clearCarried(player.f_36095_, owner.m_20148_());
        Data data = Data.get(level.m_7654_()); if (data.count(owner.m_20148_()) == 0) return;
        // removeIf reports whether anything was deleted, so the data is marked dirty only when it
        // changed.
        if (data.issued.entrySet().removeIf(entry -> entry.getValue().owner().equals(owner.m_20148_()))) data.m_77762_();
        // The values are copied because unindex removes from DROPS during the loop; since the
        // saved entries are already gone and the index entries are removed first, the leave
        // handler returns early for these entities.
        for (Drop drop : new ArrayList<>(DROPS.values())) {
            if (drop.server() != level.m_7654_() || !owner.m_20148_().equals(FakeQueenItem.owner(drop.entity().m_32055_())))
                continue;
            UUID trap = DROP_IDS.get(drop.entity());
            if (trap != null) unindex(trap);
            drop.entity().m_146870_();
        }
        for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (!stack.m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get()) || !owner.m_20148_()
                    .equals(FakeQueenItem.owner(stack))) continue;
            stack.m_41764_(0);
        }
    }

    /**
     * LOWEST priority, so this sees the entity after other handlers. An invalid item is cancelled
     * and discarded, and when its trap still matches but its owner no longer qualifies, the trap
     * is consumed as well.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void join(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof ItemEntity item)
                || !(event.getLevel() instanceof ServerLevel level)
                || !item.m_32055_().m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get())) return;
        UUID trap = FakeQueenItem.trap(item.m_32055_()); Data data = Data.get(level.m_7654_());
        if (trap == null || !data.matches(item.m_32055_()) || owner(item) == null) {
            if (trap != null && data.matches(item.m_32055_())) data.consume(trap);
            event.setCanceled(true); item.m_146870_(); return;
        }
        // Only one live entity may represent a given trap.
        Drop old = DROPS.get(trap);
        // While the indexed entity is still valid, the newcomer is a duplicate and is discarded;
        // otherwise the new entity replaces the stale index entry.
        if (old != null && old.entity() != item && valid(old)) { event.setCanceled(true); item.m_146870_(); return; }
        if (old != null) DROP_IDS.remove(old.entity());
        DROPS.put(trap, new Drop(item, level.m_7654_())); DROP_IDS.put(item, trap);
        // Marks the trap dropped so tick does not revoke it for not being held.
        data.dropped(trap, true);
    }

    /**
     * HIGHEST priority, so the trap is decided before other pickup handlers run.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void pickup(EntityItemPickupEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer picker)
                || !(event.getItem().m_9236_() instanceof ServerLevel level)
                || !event.getItem().m_32055_().m_150930_(pooltoy_items.QUEEN_FAKE_ITEM.get())) return;
        ItemEntity item = event.getItem(); ItemStack stack = item.m_32055_();
        Data data = Data.get(level.m_7654_()); UUID trap = FakeQueenItem.trap(stack);
        ServerPlayer owner = owner(item);
        if (trap == null || !data.matches(stack) || owner == null) {
            event.setCanceled(true); item.m_146870_(); return;
        }
        if (owner == picker) {
            // The owner picks the item up normally, except that a full inventory cancels the
            // pickup and leaves the entity on the ground.
            if (owner.m_150109_().m_36062_() < 0) event.setCanceled(true); return;
        }
        // Anyone other than the owner triggers the trap.
        event.setCanceled(true);
        // A false consume means the trap was already spent, so the entity is only removed.
        if (!data.consume(trap)) { item.m_146870_(); return; }
        // The blast centres on the picker, with the owner passed along as well.
        unindex(trap); item.m_146870_(); BombManager.detonateItem(level, picker.m_20182_(), owner, picker);
    }

    /**
     * Every departure unindexes the trap; when the removal reason does not destroy the entity, as
     * when a chunk unloads, the saved entry stays marked dropped and a rejoining entity registers
     * it again.
     */
    @SubscribeEvent public static void leave(EntityLeaveLevelEvent event) {
        if (!(event.getEntity() instanceof ItemEntity item) || !(event.getLevel() instanceof ServerLevel level)) return;
        UUID trap = DROP_IDS.get(item); if (trap == null) return; unindex(trap);
        if (item.m_146911_() == null || !item.m_146911_().m_146965_()) return;
        // The entity was removed for good: keep the trap only if the owner now holds it.
        Data data = Data.get(level.m_7654_()); Issued issued = data.issued.get(trap); if (issued == null) return;
        ServerPlayer owner = findOwner(level.m_7654_(), issued.owner());
        // If the owner is offline or not holding the trap, it is consumed; if they hold it, it is
        // kept and its dropped flag is cleared.
        if (owner == null || !heldBy(owner, data, trap)) data.consume(trap);
        else data.dropped(trap, false);
    }

    @SubscribeEvent public static void tick(TickEvent.ServerTickEvent event) {
        // Runs at the end phase of every 20th server tick.
        if (event.phase != TickEvent.Phase.END || event.getServer().m_129921_() % 20 != 0) return;
        MinecraftServer server = event.getServer(); long now = server.m_129783_().m_46467_();
        OFFERS.entrySet().removeIf(entry -> now >= entry.getValue().expires());
        for (var entry : new ArrayList<>(DROPS.entrySet())) {
            // A drop that turned invalid is unindexed; if its entity is still present, the trap is
            // consumed and the entity discarded.
            Drop drop = entry.getValue(); if (drop.server() == server && !valid(drop)) {
                unindex(entry.getKey()); if (!drop.entity().m_213877_()) {
                    Data.get(server).consume(entry.getKey()); drop.entity().m_146870_();
                }
            }
        }
        Data data = Data.get(server); for (var entry : new ArrayList<>(data.issued.entrySet())) {
            if (entry.getValue().dropped()) continue;
            ServerPlayer owner = findOwner(server, entry.getValue().owner());
            // Traps that are held rather than dropped are revoked when their owner is online but
            // no longer has them; owners who cannot be found are left alone.
            if (owner != null && !heldBy(owner, data, entry.getKey())) data.consume(entry.getKey());
        }
    }

    /**
     * LOWEST priority, so the clear runs after other death handlers.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST) public static void death(LivingDeathEvent event) {
        clearFrom(event.getEntity());
    }
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        clearFrom(event.getEntity());
    }
    @SubscribeEvent public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        clearFrom(event.getEntity());
    }
    @SubscribeEvent public static void stop(ServerStoppedEvent event) {
        // Only the in-memory maps are cleared; Data stays on disk.
        OFFERS.clear(); DROPS.clear(); DROP_IDS.clear();
    }
    private QueenFakeItems() {}
}
