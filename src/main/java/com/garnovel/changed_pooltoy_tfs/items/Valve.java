/*
 * Defines a chest-worn valve item that converts its wearer into a matched pooltoy form after they
 * have worn it for a number of consecutive ticks, with the work done only on the server side. The
 * source-to-pooltoy variant pairs are built once into an immutable lookup, and getPooltoyVariant
 * consults it first by identity and then by form id. progressValveTransfur keeps its state in the
 * entity's persistent data. One entry is a last-contact tick that throttles the squeak sound; the
 * other is a progress compound holding the form, duration, last tick and tick count. The
 * conversion length comes from ValveEquipment.conversionTicks, and progress restarts whenever the
 * form, duration or tick continuity changes.
 */
package com.garnovel.changed_pooltoy_tfs.items;

import com.google.common.base.Suppliers;
import com.garnovel.changed_pooltoy_tfs.ModSounds;
import com.garnovel.changed_pooltoy_tfs.entity.TransfurVariants;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyIdentity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.item.ExtendedItemProperties;
import net.ltxprogrammer.changed.item.Syringe;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.ltxprogrammer.changed.util.TagUtil;
import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class Valve extends Item implements ExtendedItemProperties {
    /**
     * The map is built lazily on the first get and then frozen with Map.copyOf, so each variant
     * supplier is resolved only once. Later calls to POOLTOY_FORMS never change this copy.
     * Map.copyOf rejects null keys and values, so every .get() in the table must yield a variant
     * by the time of the first lookup.
     */
    private static final Supplier<Map<TransfurVariant<?>, TransfurVariant<?>>> RUNTIME_FORMS = Suppliers.memoize(() -> Map.copyOf(POOLTOY_FORMS()));

    /**
     * Each call builds a fresh mutable map keyed by source variant, with the pooltoy variant as
     * the value. Because putIfAbsent keeps the first value, a key repeated in this list keeps its
     * earliest mapping.
     */
    public static HashMap<TransfurVariant<?>, TransfurVariant<?>> POOLTOY_FORMS() {
        return Util.m_137469_(new HashMap<>(), map -> {
            map.putIfAbsent(ChangedTransfurVariants.LATEX_HYPNO_CAT.get(),        TransfurVariants.POOLTOY_HYPNO_CAT.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SIAMESE_CAT.get(),      TransfurVariants.POOLTOY_SIAMESE_CAT.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_MING_CAT.get(),         TransfurVariants.POOLTOY_MING_CAT.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_MEDUSA_CAT.get(),       TransfurVariants.POOLTOY_MEDUSA_CAT.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_WATERMELON_CAT.get(),   TransfurVariants.POOLTOY_WATERMELON_CAT.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_BEE.get(),              TransfurVariants.POOLTOY_BEE.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_ALIEN.get(),            TransfurVariants.POOLTOY_ALIEN.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SQUID_DOG_MALE.get(),   TransfurVariants.POOLTOY_SQUID_DOG_MALE.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SQUID_DOG_FEMALE.get(), TransfurVariants.POOLTOY_SQUID_DOG_FEMALE.get());

            map.putIfAbsent(ChangedTransfurVariants.DARK_LATEX_WOLF_MALE.get(),   TransfurVariants.DARK_POOLTOY_WOLF_MALE.get());
            map.putIfAbsent(ChangedTransfurVariants.DARK_LATEX_WOLF_FEMALE.get(), TransfurVariants.DARK_POOLTOY_WOLF_FEMALE.get());

            map.putIfAbsent(ChangedTransfurVariants.PHAGE_LATEX_WOLF_MALE.get(),   TransfurVariants.PHAGE_DARK_POOLTOY_WOLF_MALE.get());
            map.putIfAbsent(ChangedTransfurVariants.PHAGE_LATEX_WOLF_FEMALE.get(), TransfurVariants.PHAGE_DARK_POOLTOY_WOLF_FEMALE.get());

            map.putIfAbsent(ChangedTransfurVariants.LATEX_CROW.get(),       TransfurVariants.POOLTOY_CROW.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_CROCODILE.get(),  TransfurVariants.POOLTOY_CROCODILE.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_DEER.get(),       TransfurVariants.POOLTOY_DEER.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_PINK_DEER.get(),  TransfurVariants.POOLTOY_PINK_DEER.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_ORCA.get(),       TransfurVariants.POOLTOY_ORCA.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_STIGER.get(),     TransfurVariants.POOLTOY_STIGER.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_MOTH.get(),       TransfurVariants.POOLTOY_MOTH.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_OTTER.get(),      TransfurVariants.POOLTOY_OTTER.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_PINK_WYVERN.get(),  TransfurVariants.POOLTOY_PINK_WYVERN.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_PINK_YUIN_DRAGON.get(),  TransfurVariants.POOLTOY_PINK_YUIN_DRAGON.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_MUTANT_BLOODCELL_WOLF.get(),  TransfurVariants.POOLTOY_BLOOD_CELL_WOLF_FEMALE.get());

            map.putIfAbsent(ChangedTransfurVariants.DARK_DRAGON.get(), TransfurVariants.DARK_POOLTOY_DRAGON.get());

            map.putIfAbsent(ChangedTransfurVariants.LATEX_BENIGN_ORCA.get(), TransfurVariants.POOLTOY_BENIGN_ORCA.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SNAKE.get(), TransfurVariants.POOLTOY_SNAKE.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SIREN.get(), TransfurVariants.POOLTOY_SIREN.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SNOW_LEOPARD_FEMALE.get(), TransfurVariants.POOLTOY_SNOW_LEOPARD_FEMALE.get());
            map.putIfAbsent(ChangedTransfurVariants.LATEX_SNOW_LEOPARD_MALE.get(), TransfurVariants.POOLTOY_SNOW_LEOPARD_MALE.get());
            map.putIfAbsent(ChangedTransfurVariants.DARK_LATEX_WOLF_PARTIAL.get(), TransfurVariants.DARK_POOLTOY_WOLF_PARTIAL.get());
            //KQ
            map.putIfAbsent(TransfurVariants.LATEX_KILLER_QUEEN.get(), TransfurVariants.POOLTOY_KILLER_QUEEN_BOSS.get());

            // This runs after every listed pair is in place and receives the same mutable map.
            ExpandedPooltoys.addConversions(map);
        });
    }

    public Valve() {
        super(new Item.Properties().m_41487_(1).m_41499_(1));
    }

    /**
     * Matches ValveEquipment.allowed and chest, which only accept and read the chest slot.
     */
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.CHEST;
    }

    /**
     * Resolves the gameplay entity first, so the side check, the variant lookup and the stored
     * progress all apply to that entity. It does nothing when the level's f_46443_ flag is set.
     */
    public void wearTick(ItemStack itemStack, LivingEntity wearer) {
        wearer = PooltoyIdentity.gameplayEntity(wearer);
        if (wearer.m_9236_().f_46443_)
            return;

        TransfurVariant<?> playerVariant = TransfurVariant.getEntityVariant(wearer);
        TransfurVariant<?> target = getPooltoyVariant(playerVariant);
        // Stops when the current form has no pooltoy counterpart or already is its pooltoy form.
        // progressValveTransfur repeats this check on its own.
        if (target == null || target == playerVariant)
            return;

        // progressValveTransfur returns true only on the call where the transfur succeeds, so
        // m_41774_(1) is applied once per completed conversion.
        if (progressValveTransfur(wearer))
            itemStack.m_41774_(1);
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // getVariant below reads the same "form" key on the stack's tag.
        Syringe.addVariantTooltip(itemStack, tooltip);
    }

    public boolean customWearRenderer(ItemStack itemStack) {
        return true;
    }

    /**
     * Resolves in order. A null variant maps to POOLTOY_WOLF. A variant that is already a pooltoy
     * value returns itself, which callers treat as nothing to do. Otherwise a linear scan matches
     * keys by getFormId, so a different instance with the same form id still matches, and null
     * means there is no pooltoy form. Example: LATEX_BEE gives POOLTOY_BEE, and POOLTOY_BEE gives
     * POOLTOY_BEE, so the caller stops.
     */
    @Nullable
    public static TransfurVariant<?> getPooltoyVariant(TransfurVariant<?> current) {
        if (current == null)
            return ChangedTransfurVariants.POOLTOY_WOLF.get();
        Map<TransfurVariant<?>, TransfurVariant<?>> forms = RUNTIME_FORMS.get();
        if (forms.containsValue(current))
            return current;
        for (var entry : forms.entrySet()) {
            if (entry.getKey().getFormId().equals(current.getFormId()))
                return entry.getValue();
        }
        return null;
    }
    /**
     * Meant to be called once per game tick while the valve is in contact. It returns true only on
     * the call that performs the transfur; every other path returns false.
     */
    public static boolean progressValveTransfur(LivingEntity entity) {
        entity = PooltoyIdentity.gameplayEntity(entity);
        if (entity.m_9236_().f_46443_)
            return false;

        TransfurVariant<?> current = TransfurVariant.getEntityVariant(entity);
        TransfurVariant<?> target = getPooltoyVariant(current);
        if (target == null || target == current)
            return false;

        var soundData = entity.getPersistentData();
        final String soundTag = "changed_pooltoy_tfs:valve_last_contact";
        final long soundTick = entity.m_9236_().m_46467_();
        // Squeaks when no contact has been recorded, when the stored tick is ahead of now, or when
        // more than one tick has passed. Unbroken contact therefore squeaks only at its start.
        // Example: stored 100 and now 101 gives no squeak; now 103 squeaks.
        if (!soundData.m_128441_(soundTag)
                || soundTick < soundData.m_128454_(soundTag)
                || soundTick - soundData.m_128454_(soundTag) > 1L) {
            ChangedSounds.broadcastSound(entity, ModSounds.POOLTOY_SQUEAK, 1.0f, 1.3f);
        }
        // The current tick is recorded on every call that gets this far, even when the call later
        // returns false.
        soundData.m_128356_(soundTag, soundTick);

        var data = entity.getPersistentData();
        final String tag = "changed_pooltoy_tfs:valve_progress";
        CompoundTag progress = data.m_128469_(tag);
        long now = entity.m_9236_().m_46467_();
        // Entities with no variant are recorded as "human", which matches the POOLTOY_WOLF
        // fallback in getPooltoyVariant.
        String form = current == null ? "human" : current.getFormId().toString();
        int duration = ValveEquipment.conversionTicks(entity);
        // Progress continues only if the form and duration are unchanged and the last tick is now
        // or one before it. Example: lastTick 200 and now 201 continues, but now 203 restarts at
        // 1. A change in duration, from 30 to 100, also restarts.
        boolean continuing = form.equals(progress.m_128461_("form"))
                && progress.m_128451_("duration") == duration
                && now >= progress.m_128454_("lastTick")
                && now - progress.m_128454_("lastTick") <= 1;

        // A second call within the same game tick neither counts nor converts.
        if (continuing && now == progress.m_128454_("lastTick"))
            return false;

        // The count includes this call, so with a duration of 30 the conversion fires on the 30th
        // consecutive tick.
        int ticks = continuing ? progress.m_128451_("ticks") + 1 : 1;
        progress.m_128359_("form", form);
        progress.m_128405_("duration", duration);
        progress.m_128356_("lastTick", now);
        progress.m_128405_("ticks", ticks);
        // The compound is written back before the threshold test, so partial progress persists
        // between ticks.
        data.m_128365_(tag, progress);
        if (ticks < duration)
            return false;

        // Progress is cleared before changeTransfur, so if the transfur yields null, the next
        // contact starts again from 1.
        data.m_128473_(tag);

        LivingEntity transformed = ProcessTransfur.changeTransfur(entity, target);
        if (transformed == null)
            return false;

        // The sounds play from the returned entity, which is the one that exists after the
        // transfur.
        ChangedSounds.broadcastSound(transformed, ChangedSounds.TRANSFUR_BY_LATEX, 1.0F, 1.0F);
        ChangedSounds.broadcastSound(transformed, ModSounds.POOLTOY_SQUEAK, 1.0F, 1.0F);
        return true;
    }
    /**
     * Returns null when m_41783_ is null or has no "form" key; otherwise it looks the resource
     * location up in the transfur variant registry.
     */
    public static TransfurVariant<?> getVariant(ItemStack stack){
        return stack.m_41783_() != null && stack.m_41783_().m_128441_("form") ? ChangedRegistry.TRANSFUR_VARIANT.get().getValue(TagUtil.getResourceLocation(stack.m_41783_(), "form")) : null;
    }
}
