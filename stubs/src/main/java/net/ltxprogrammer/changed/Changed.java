// Stand-in for Changed: the mod class, which hands Changed's registers (and its forms' renderers) to its mod bus.
package net.ltxprogrammer.changed;

import net.ltxprogrammer.changed.init.ChangedBlocks;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.ltxprogrammer.changed.init.ChangedEntityRenderers;
import net.ltxprogrammer.changed.init.ChangedItems;
import net.ltxprogrammer.changed.init.ChangedSounds;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.entity.variant.TransfurVariantInstance;
import net.ltxprogrammer.changed.item.ExtendedItemProperties;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("changed")
public class Changed {
    public Changed(FMLJavaModLoadingContext context) {
        IEventBus bus = context.getModEventBus();
        ChangedBlocks.REGISTRY.register(bus);
        ChangedItems.REGISTRY.register(bus);
        ChangedSounds.REGISTRY.register(bus);
        ChangedEntities.REGISTRY.register(bus);
        ChangedTransfurVariants.REGISTRY.register(bus);
        bus.register(ChangedEntityRenderers.class);
        // Changed's accessory slots.
        net.minecraftforge.registries.DeferredRegister<net.ltxprogrammer.changed.data.AccessorySlotType> slots =
                net.ltxprogrammer.changed.init.ChangedRegistry.ACCESSORY_SLOTS.createDeferred("changed");
        for (String slot : java.util.List.of("body", "head", "face", "neck"))
            slots.register(slot, net.ltxprogrammer.changed.data.AccessorySlotType::new);
        slots.register(bus);
        MinecraftForge.EVENT_BUS.register(Changed.class);
        MinecraftForge.EVENT_BUS.addListener(Changed::tickVariant);
    }

    /** Each player tick, the player's transfur variant ticks its body (mirror, then variantTick). */
    private static void tickVariant(net.minecraftforge.event.TickEvent.PlayerTickEvent event) {
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
        TransfurVariantInstance<?> variant = ProcessTransfur.getPlayerTransfurVariant(event.player);
        if (variant != null) variant.tick();
    }

    /** Each living tick, an item worn in an armour slot where it (and the wearer's form) allows it is ticked as worn. */
    @SubscribeEvent
    static void tickWornItems(LivingEvent.LivingTickEvent event) {
        LivingEntity wearer = event.getEntity();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = wearer.m_6844_(slot);
            if (!(stack.m_41720_() instanceof ExtendedItemProperties worn) || !worn.allowedToWear(stack, wearer, slot)) continue;
            TransfurVariantInstance<?> variant = wearer instanceof Player player ? ProcessTransfur.getPlayerTransfurVariant(player) : null;
            if (variant == null || variant.canWear((Player) wearer, stack, slot)) worn.wearTick(stack, wearer);
        }
    }
}
