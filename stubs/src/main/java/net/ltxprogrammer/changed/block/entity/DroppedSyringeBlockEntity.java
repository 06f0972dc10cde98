// Stand-in for Changed: DroppedSyringeBlockEntity, only the members this mod uses.
package net.ltxprogrammer.changed.block.entity;

import net.ltxprogrammer.changed.util.TagUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DroppedSyringeBlockEntity extends BlockEntity {
    private ResourceLocation variant;

    public DroppedSyringeBlockEntity(BlockPos pos, BlockState state) {
        // Passes a null block entity type, unlike Changed, which passes its registered type.
        super(null, pos, state);
    }

    public ResourceLocation getVariant() {
        return this.variant;
    }

    public void setVariant(ResourceLocation variant) {
        this.variant = variant;
    }

    public ItemStack getSyringe() {
        return ItemStack.f_41583_;
    }

    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (this.variant != null)
            tag.m_128359_("form", this.variant.toString());
    }

    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.variant = tag.m_128441_("form") ? TagUtil.getResourceLocation(tag, "form") : null;
    }
}
