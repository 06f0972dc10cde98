// Stand-in for Forge 47 (Minecraft 1.20.1): LivingEntityUseItemEvent, only the members this mod uses.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    public LivingEntityUseItemEvent(LivingEntity entity, ItemStack item) {
        super(entity);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    @Cancelable
    public static class Start extends LivingEntityUseItemEvent {
        /**
         * Forge's Start also takes a use duration that listeners can change. This one has no
         * duration.
         */
        public Start(LivingEntity entity, ItemStack item) {
            super(entity, item);
        }
    }
}
