/*
 * Bridges to the playercollars mod to free a player from collars another player owns, and to strip
 * locked paw accessories. A collar qualifies when ownsWearer accepts it, its owner isn't the
 * wearer, and CollarRevocations doesn't report it revoked. consumeOwnedCollar strips the
 * qualifying collars, starts the revenge hunt against the first owner, detaches any leash and
 * wipes the wearer's signed deeds. It then bumps the wearer's revision in CollarFreedomData and
 * sweeps every online player through CollarRevocations, so copies of the old deeds disappear.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.dipilodopilasaurus.leashablecollars.DeedHolder;
import com.dipilodopilasaurus.leashablecollars.EquippedAccessories;
import com.dipilodopilasaurus.leashablecollars.OwnerComponent;
import com.dipilodopilasaurus.leashablecollars.PlayerCollarsMod;
import com.dipilodopilasaurus.leashablecollars.SignedDeeds;
import com.dipilodopilasaurus.leashablecollars.component.Components;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/** Talks to the optional collar mod. */
final class CollarRescueCompat {
    private CollarRescueCompat() {}

    /**
     * True exactly when consumeOwnedCollar broke at least one collar; the removal itself happens
     * as a side effect.
     */
    static boolean releaseOwnedPlayer(ServerPlayer player) {
        return !consumeOwnedCollar(player).m_41619_();
    }

    /**
     * Applies the same qualifying test as the first pass of consumeOwnedCollar, but changes
     * nothing.
     */
    static boolean hasOwnedCollar(ServerPlayer player) {
        if (!(player instanceof DeedHolder holder)) return false;
        for (EquippedAccessories.EquippedEntry entry : EquippedAccessories.getEquippedStacks(
                player, stack -> stack.m_204117_(PlayerCollarsMod.COLLAR_TAG))) {
            OwnerComponent owner = Components.get(entry.stack(), PlayerCollarsMod.OWNER_COMPONENT_TYPE);
            // Self-owned collars never count, so wearing one's own collar is never a reason to be
            // freed.
            if (owner != null && !owner.uuid().equals(player.m_20148_())
                    && !CollarRevocations.isRevoked(entry.stack(), player.f_8924_)
                    && ownsWearer(player, holder, owner)) {
                return true;
            }
        }
        return false;
    }

    static ItemStack consumeOwnedCollar(ServerPlayer player) {
        if (!(player instanceof DeedHolder holder)) return ItemStack.f_41583_;
        List<EquippedAccessories.EquippedEntry> collars = EquippedAccessories.getEquippedStacks(
                player, stack -> stack.m_204117_(PlayerCollarsMod.COLLAR_TAG));
        // The first pass collects owners rather than stacks, so every worn collar from a
        // qualifying owner is removed in the second pass.
        HashSet<UUID> owners = new HashSet<>();
        for (EquippedAccessories.EquippedEntry entry : collars) {
            OwnerComponent owner = Components.get(entry.stack(), PlayerCollarsMod.OWNER_COMPONENT_TYPE);
            if (owner != null && !owner.uuid().equals(player.m_20148_())
                    && !CollarRevocations.isRevoked(entry.stack(), player.m_20194_())
                    && ownsWearer(player, holder, owner)) {
                owners.add(owner.uuid());
            }
        }
        if (owners.isEmpty()) {
            LogUtils.getLogger().info("[Orbit revival] {}: no qualifying owned collar " +
                    "(worn collars={}, signed deeds={})",
                    player.m_36316_().getName(), collars.size(), holder.playercollars$deeds().entries().size());
            return ItemStack.f_41583_;
        }

        ItemStack broken = ItemStack.f_41583_;
        // The second pass does not repeat the revoked check; it strips any collar whose owner was
        // collected and still owns the wearer.
        for (EquippedAccessories.EquippedEntry entry : collars) {
            OwnerComponent owner = Components.get(entry.stack(), PlayerCollarsMod.OWNER_COMPONENT_TYPE);
            if (owner == null || !owners.contains(owner.uuid()) || !ownsWearer(player, holder, owner)) continue;
            // Only the first removed collar is copied and returned, and RevengeHunt.escaped runs
            // once, for that collar's owner, even when several owners qualified.
            if (broken.m_41619_()) {
                broken = entry.stack().m_41777_();
                RevengeHunt.escaped(player, owner.uuid(), owner.name());
            }
            Components.remove(entry.stack(), PlayerCollarsMod.OWNER_COMPONENT_TYPE);
            // Shrinking to zero empties the equipped stack in place, and markChanged tells the
            // accessory system that the slot changed.
            entry.stack().m_41764_(0);
            EquippedAccessories.markChanged(player, entry.stack());
        }
        if (!broken.m_41619_()) unleash(player);
        // This runs after the collars are gone; clearing the deeds and bumping the revision
        // invalidates everything stamped with the old revision. The sweep that follows deletes
        // those stamped items from the wearer and from everyone online.
        holder.playercollars$setDeeds(SignedDeeds.EMPTY);
        CollarFreedomData.get(player.m_20194_()).revoke(player.m_20148_());
        CollarRevocations.cleanPlayer(player);
        for (ServerPlayer online : player.m_20194_().m_6846_().m_11314_()) {
            if (online != player) CollarRevocations.cleanPlayer(online);
        }
        return broken;
    }

    private static void unleash(ServerPlayer player) {
        try {
            // The detach method is looked up by name at run time; if it can't be found or called,
            // the error is logged and the rescue still completes.
            Method detach = ServerPlayer.class.getDeclaredMethod("leashplayers$detach");
            detach.setAccessible(true);
            detach.invoke(player);
        } catch (ReflectiveOperationException error) {
            LogUtils.getLogger().error("Cannot detach collar rescue leash for {}",
                    player.m_36316_().getName(), error);
        }
    }

    private static boolean ownsWearer(ServerPlayer player, DeedHolder holder, OwnerComponent owner) {
        // If the collar names an owned player, that player must be this wearer; otherwise
        // ownership falls back to the wearer holding a signed deed from the collar's owner.
        return owner.owned().map(player.m_20148_()::equals)
                .orElseGet(() -> holder.playercollars$deeds().from(owner.uuid()) != null);
    }
    /**
     * Strips equipped paws that are diamond locked or carry the enchantment
     * checked below, returning copies of the removed stacks.
     */
    static List<ItemStack> consumeLockedPaws(ServerPlayer player) {
        ArrayList<ItemStack> broken = new ArrayList<>();
        // Hand paws and foot paws are scanned separately; a stack is removed when it is diamond
        // locked or when that enchantment's level is above zero.
        for (TagKey<Item> tag : List.of(
                PlayerCollarsMod.PAWS_TAG, PlayerCollarsMod.FOOT_PAWS_TAG)) {
            for (EquippedAccessories.EquippedEntry entry : EquippedAccessories.getEquippedStacks(
                    player, stack -> stack.m_204117_(tag))) {
                ItemStack stack = entry.stack();
                boolean locked = PlayerCollarsMod.isDiamondLocked(stack)
                        || EnchantmentHelper.m_44843_(Enchantments.f_44975_, stack) > 0;
                if (!locked) continue;
                // The copy is taken before the stack is shrunk to zero, or the returned stack
                // would be empty.
                broken.add(stack.m_41777_());
                stack.m_41764_(0);
                EquippedAccessories.markChanged(player, stack);
            }
        }
        return broken;
    }
}
