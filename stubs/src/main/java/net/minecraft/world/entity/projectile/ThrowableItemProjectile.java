// Stand-in for Minecraft 1.20.1: ThrowableItemProjectile, only the members this mod uses.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    public void m_37446_(ItemStack stack) {
        this.item = stack.m_41777_();
    }

    protected Item m_7881_() {
        return null;
    }
}
