/*
 * Places a valve into an entity's chest slot and tracks the forced state that slows conversion.
 * equip checks eligibility through allowed, replaces the chest item with one valve and resets
 * prior progress. For a forced attachment onto a player, it also stamps the same random UUID on
 * both the stack and the wearer's persistent data. conversionTicks, read by
 * Valve.progressValveTransfur on each tick, gives 100 while those tokens match and 30 otherwise.
 * changedEquipment drops the wearer's token when the chest slot changes to anything without the
 * matching token, which ends the forced state.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.UUID;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs")
public final class ValveEquipment {
    /**
     * This key is used both in the wearer's persistent data and in the valve stack's tag.
     */
    private static final String FORCED = "changed_pooltoy_tfs:forced_valve";

    private ValveEquipment() {
    }

    // A forced valve whose token matches the wearer's takes longer to convert
    public static int conversionTicks(LivingEntity entity) {
        LivingEntity wearer = PooltoyIdentity.gameplayEntity(entity);
        ItemStack stack = chest(wearer);
        CompoundTag data = wearer.getPersistentData();
        // Example: a player valved by someone else carries the same token on both sides and gets
        // 100, while a self-attached valve has no token and gets 30.
        return data.m_128403_(FORCED)
                && stack.m_41782_()
                && stack.m_41783_().m_128403_(FORCED)
                && data.m_128342_(FORCED).equals(stack.m_41783_().m_128342_(FORCED)) ? 100 : 30;
    }

    @SubscribeEvent
    public static void changedEquipment(LivingEquipmentChangeEvent event) {
        // Only chest changes on the server side matter.
        if (event.getSlot() != EquipmentSlot.CHEST || event.getEntity().m_9236_().f_46443_)
            return;

        LivingEntity wearer = PooltoyIdentity.gameplayEntity(event.getEntity());
        CompoundTag data = wearer.getPersistentData();
        ItemStack stack = event.getTo();
        // The wearer's token is cleared only when it exists and the new chest stack lacks a tag,
        // lacks the key or holds a different UUID.
        if (data.m_128403_(FORCED)
                && (!stack.m_41782_()
                || !stack.m_41783_().m_128403_(FORCED)
                || !data.m_128342_(FORCED).equals(stack.m_41783_().m_128342_(FORCED)))) {
            data.m_128473_(FORCED);
        }
    }

    /**
     * Only the chest slot is allowed, and only for an entity that still has a pooltoy form to
     * become. Entities without a variant qualify through the POOLTOY_WOLF fallback.
     */
    public static boolean allowed(LivingEntity entity, EquipmentSlot slot) {
        if (slot != EquipmentSlot.CHEST)
            return false;

        LivingEntity wearer = PooltoyIdentity.gameplayEntity(entity);
        TransfurVariant<?> current = TransfurVariant.getEntityVariant(wearer);
        TransfurVariant<?> target = Valve.getPooltoyVariant(current);
        return target != null && target != current;
    }

    /**
     * For players, the armor list is read at the chest index; other entities go through m_6844_.
     */
    public static ItemStack chest(LivingEntity wearer) {
        return wearer instanceof Player player
                ? player.m_150109_().f_35975_.get(EquipmentSlot.CHEST.m_20749_())
                : wearer.m_6844_(EquipmentSlot.CHEST);
    }

    public static boolean equip(LivingEntity entity, ItemStack held) {
        return equip(entity, held, false);
    }

    public static boolean equip(LivingEntity entity, ItemStack held, boolean forced) {
        LivingEntity wearer = PooltoyIdentity.gameplayEntity(entity);
        // Fails on an empty held stack, when m_6084_ is false, or when allowed rejects the wearer.
        if (held.m_41619_() || !wearer.m_6084_() || !allowed(wearer, EquipmentSlot.CHEST))
            return false;

        ItemStack old = chest(wearer);
        // Refuses to replace a valve of either type, so an existing forced token is never
        // overwritten.
        if (old.m_41720_() instanceof valveblockitem || old.m_41720_() instanceof Valve)
            return false;

        // On the client, it reports success without changing anything, so both sides cancel the
        // interaction in the same way.
        if (wearer.m_9236_().f_46443_)
            return true;

        ItemStack attached = held.m_255036_(1);
        CompoundTag data = wearer.getPersistentData();
        // Clears the old token and progress so a new attachment counts from 1 and is not slowed by
        // a stale token.
        data.m_128473_(FORCED);
        data.m_128473_("changed_pooltoy_tfs:valve_progress");
        // Drops any token carried over on the stack itself.
        if (attached.m_41782_())
            attached.m_41783_().m_128473_(FORCED);
        // Only player wearers are marked as forced, so other entities always convert in 30 ticks.
        if (forced && wearer instanceof Player) {
            UUID token = UUID.randomUUID();
            attached.m_41784_().m_128362_(FORCED, token);
            data.m_128362_(FORCED, token);
        }
        // The token is already on both the stack and the wearer when the slot is set, so a
        // chest-change check sees them as matching.
        wearer.m_8061_(EquipmentSlot.CHEST, attached);
        held.m_41774_(1);
        // The displaced chest item goes into a player's main inventory, and any remainder is
        // passed to m_36176_. Non-players get m_19983_ instead.
        if (!old.m_41619_()) {
            if (wearer instanceof Player player) {
                ItemStack remainder = ItemHandlerHelper.insertItemStacked(
                        new PlayerMainInvWrapper(player.m_150109_()), old, false);
                if (!remainder.m_41619_())
                    player.m_36176_(remainder, false);
            } else {
                wearer.m_19983_(old);
            }
        }
        if (wearer instanceof Player player) {
            player.m_150109_().m_6596_();
            player.f_36096_.m_38946_();
        }
        return true;
    }
}
