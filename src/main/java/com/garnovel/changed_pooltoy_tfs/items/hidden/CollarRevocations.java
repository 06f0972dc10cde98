/*
 * Stamps deeds with the signer's current freedom revision, and later finds collars and deeds whose
 * stamp is below the owned player's revision in CollarFreedomData. isRevoked is the single test,
 * while signedFresh and crafted write the stamp. The clean methods walk a player's containers,
 * open menu, carried stack and accessories, and recurse into item lists stored in stack tags,
 * emptying every revoked stack they reach. cleanPlayer does nothing until some player has been
 * freed at least once.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.dipilodopilasaurus.leashablecollars.EquippedAccessories;
import com.dipilodopilasaurus.leashablecollars.OwnerComponent;
import com.dipilodopilasaurus.leashablecollars.PlayerCollarsMod;
import com.dipilodopilasaurus.leashablecollars.component.Components;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.server.ServerLifecycleHooks;

/** Detects and removes collars and deeds whose owner revision has since been revoked. */
public final class CollarRevocations {
    /**
     * Stack tag key for the stamped revision; a stack without it reads as 0.
     */
    private static final String REVISION = "changed_pooltoy_tfs:collar_revision";

    /**
     * Only collars and stamped deeds that name an owned player can be revoked; empty stacks, other
     * items and a null server always give false.
     */
    public static boolean isRevoked(ItemStack stack, MinecraftServer server) {
        if (stack.m_41619_() || server == null || !(stack.m_204117_(PlayerCollarsMod.COLLAR_TAG)
                || stack.m_150930_(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED))) return false;
        OwnerComponent owner = Components.get(stack, PlayerCollarsMod.OWNER_COMPONENT_TYPE);
        if (owner == null || owner.owned().isEmpty()) return false;
        int revision = stack.m_41782_() ? stack.m_41783_().m_128451_(REVISION) : 0;
        // Example: a deed stamped 0 whose owned player has been freed once (revision 1) gives 0 <
        // 1, so it is revoked, while a deed signed after that carries 1 and survives.
        return revision < CollarFreedomData.get(server).revision(owner.owned().get());
    }

    public static void signedFresh(ServerPlayer signer) {
        ItemStack stack = signer.m_21205_();
        OwnerComponent owner = Components.get(stack, PlayerCollarsMod.OWNER_COMPONENT_TYPE);
        // Stamps only a stamped deed held in the main hand that names the signer as the owned
        // player.
        if (stack.m_150930_(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED) && owner != null
                && owner.owned().filter(signer.m_20148_()::equals).isPresent()) {
            stack.m_41784_().m_128405_(REVISION,
                    CollarFreedomData.get(signer.m_20194_()).revision(signer.m_20148_()));
        }
    }

    /** Carries the deed's revision onto the crafted output; any revoked input yields nothing. */
    public static ItemStack crafted(CraftingContainer grid, ItemStack output) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        for (int i = 0; i < grid.m_6643_(); i++) {
            ItemStack stack = grid.m_8020_(i);
            // One revoked input anywhere in the grid cancels the whole result.
            if (isRevoked(stack, server)) return ItemStack.f_41583_;
            if (stack.m_150930_(PlayerCollarsMod.DEED_OF_OWNERSHIP_STAMPED) && !output.m_41619_()) {
                // With several deeds in the grid, the last one scanned decides the stamp.
                output.m_41784_().m_128405_(REVISION, stack.m_41782_() ? stack.m_41783_().m_128451_(REVISION) : 0);
            }
        }
        return output;
    }

    public static boolean hasRevokedInput(CraftingContainer grid,
                                          MinecraftServer server) {
        for (int i = 0; i < grid.m_6643_(); i++) if (isRevoked(grid.m_8020_(i), server)) return true;
        return false;
    }

    private static boolean cleanStack(ItemStack stack, MinecraftServer server, int depth) {
        if (isRevoked(stack, server)) {
            stack.m_41764_(0);
            return true;
        }
        // Recursion stops past depth 8, which bounds the walk through containers nested inside
        // containers.
        if (!stack.m_41782_() || depth > 8) return false;
        CompoundTag tag = stack.m_41783_();
        boolean changed = cleanItems(tag, server, depth);
        // Type 10 means a compound; stored contents may sit under BlockEntityTag as well as
        // directly under Items.
        if (tag.m_128425_("BlockEntityTag", 10)) {
            changed |= cleanItems(tag.m_128469_("BlockEntityTag"), server, depth);
        }
        return changed;
    }

    private static boolean cleanItems(CompoundTag tag, MinecraftServer server, int depth) {
        if (!tag.m_128425_("Items", 9)) return false;
        ListTag items = tag.m_128437_("Items", 10);
        boolean changed = false;
        // Walks backward so removing entry i doesn't shift entries not yet visited.
        for (int i = items.size() - 1; i >= 0; i--) {
            CompoundTag encoded = items.m_128728_(i);
            // The decoded stack is a separate object, so a change persists only by removing the
            // entry or writing the stack back into the same compound.
            ItemStack nested = ItemStack.m_41712_(encoded);
            if (cleanStack(nested, server, depth + 1)) {
                if (nested.m_41619_()) items.remove(i);
                else nested.m_41739_(encoded);
                changed = true;
            }
        }
        return changed;
    }

    private static void cleanContainer(Container container, MinecraftServer server) {
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            // Setting the slot again, with the shared empty stack when the stack was emptied,
            // makes the container register the change.
            if (cleanStack(stack, server, 0)) container.m_6836_(i, stack.m_41619_() ? ItemStack.f_41583_ : stack);
        }
    }

    public static void cleanPlayer(ServerPlayer player) {
        MinecraftServer server = player.m_20194_();
        // Early exit: without any recorded revision, no stack can count as revoked.
        if (!CollarFreedomData.get(server).hasRevocations()) return;
        cleanContainer(player.m_150109_(), server);
        cleanContainer(player.m_36327_(), server);
        for (Slot slot : player.f_36096_.f_38839_) {
            // Slots backed by the two containers already cleaned above are skipped, so those
            // stacks aren't processed twice.
            if (slot.f_40218_ == player.m_150109_() || slot.f_40218_ == player.m_36327_()) continue;
            ItemStack stack = slot.m_7993_();
            if (cleanStack(stack, server, 0)) slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        }
        ItemStack carried = player.f_36096_.m_142621_();
        if (cleanStack(carried, server, 0)) {
            player.f_36096_.m_142503_(carried.m_41619_() ? ItemStack.f_41583_ : carried);
        }
        for (EquippedAccessories.EquippedEntry entry : EquippedAccessories.getAllEquippedStacks(player)) {
            if (cleanStack(entry.stack(), server, 0)) EquippedAccessories.markChanged(player, entry.stack());
        }
        // The player's own menu is refreshed, and any other open menu too, so the removals are
        // synced.
        player.f_36095_.m_38946_();
        if (player.f_36096_ != player.f_36095_) player.f_36096_.m_38946_();
    }

    private CollarRevocations() {}
}
