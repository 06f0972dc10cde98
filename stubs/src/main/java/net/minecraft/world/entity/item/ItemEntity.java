// Stand-in for Minecraft 1.20.1: ItemEntity, only the members this mod uses.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityType<ItemEntity> TYPE = new EntityType<>(ItemEntity::new, MobCategory.MISC, true,
            EntityDimensions.m_20395_(0.25F, 0.25F), 6, 20, "item");

    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(TYPE, level);
        this.m_6034_(x, y, z);
        this.item = stack;
    }

    public ItemStack m_32055_() {
        return item;
    }

    /** A player touching the item picks it up into the inventory; Forge then posts ItemPickupEvent with a copy of it. */
    public void playerTouch(Player player) {
        ItemStack copy = item.m_41777_();
        if (player.m_150109_().m_36054_(item)) MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, copy));
    }
}
