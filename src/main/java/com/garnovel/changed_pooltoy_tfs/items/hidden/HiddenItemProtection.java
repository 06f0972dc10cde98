/*
 * Server-side guard for one specific foreign menu class, matched by name. While it is open, it
 * stops a player from taking another player's items that carry the protected tag, or that contain
 * such items. reject covers slot clicks and double-click collection, rejectPickup covers direct
 * slot pickup. Each refusal calls rebuff, which hurts and messages the player at most once every
 * 20 game ticks.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class HiddenItemProtection {
    public static final TagKey<Item> PROTECTED = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("changed_pooltoy_tfs", "protected_hidden_items"));
    private static final String EDITOR = "com.dipilodopilasaurus.leashablecollars.inventory.InventoryEditorMenu";

    public static boolean containsHidden(ItemStack stack) { return containsHidden(stack, 0); }

    /**
     * Searches the item lists in the stack's own tag and in its BlockEntityTag, recursing into
     * nested containers. Nesting 16 or more levels deep counts as hidden, so deep stacks cannot
     * escape the check.
     */
    private static boolean containsHidden(ItemStack stack, int depth) {
        if (stack.m_41619_()) return false;
        if (stack.m_204117_(PROTECTED) || depth >= 16) return true;
        if (!stack.m_41782_()) return false;
        CompoundTag tag = stack.m_41783_();
        for (CompoundTag container : List.of(tag, tag.m_128469_("BlockEntityTag"))) {
            // 10 is the compound tag type id
            for (Tag element : container.m_128437_("Items", 10)) {
                if (containsHidden(ItemStack.m_41712_((CompoundTag) element), depth + 1)) return true;
            }
        }
        return false;
    }

    /**
     * Only slots backed by an Inventory whose owner field is a different player count as foreign.
     */
    private static boolean foreignProtected(Slot slot, Player actor) {
        return slot.f_40218_ instanceof Inventory inventory && inventory.f_35978_ != actor
                && containsHidden(slot.m_7993_());
    }

    public static boolean reject(AbstractContainerMenu menu, int index, ClickType type, Player actor) {
        if (actor.m_9236_().f_46443_ || !menu.getClass().getName().equals(EDITOR)) return false;
        // The bounds check skips indices outside the slot list, such as negative ones.
        boolean blocked = index >= 0 && index < menu.f_38839_.size()
                && foreignProtected(menu.m_38853_(index), actor);
        // A collect-all click with a carried stack could pull matching items from foreign slots,
        // so any foreign protected slot that matches the carried stack blocks it too.
        if (!blocked && type == ClickType.PICKUP_ALL && !menu.m_142621_().m_41619_()) {
            blocked = menu.f_38839_.stream().anyMatch(candidate -> foreignProtected(candidate, actor)
                    && ItemStack.m_150942_(candidate.m_7993_(), menu.m_142621_()));
        }
        if (!blocked) return false;
        rebuff(actor);
        menu.m_182423_();
        return true;
    }

    public static boolean rejectPickup(Slot slot, Player actor) {
        if (actor.m_9236_().f_46443_ || !actor.f_36096_.getClass().getName().equals(EDITOR)
                || !foreignProtected(slot, actor)) return false;
        rebuff(actor);
        return true;
    }

    private static void rebuff(Player actor) {
        CompoundTag data = actor.getPersistentData();
        long now = actor.m_9236_().m_46467_();
        String key = "changed_pooltoy_hidden_rebuff";
        long delta = now - data.m_128454_(key);
        // The delta >= 0 test means a stored time later than now does not suppress the rebuff.
        // Within the window, for example 5 ticks after the last one, the rebuff is skipped.
        if (data.m_128441_(key) && delta >= 0 && delta < 20) return;
        data.m_128356_(key, now);
        actor.m_6469_(actor.m_269291_().m_269425_(), 4F);
        actor.m_5661_(Component.m_237115_("message.changed_pooltoy_tfs.hidden_item_rebuff"), true);
    }

    private HiddenItemProtection() {}
}
