/*
 * A block entity that remembers which transfur form a valve pad carries, defaulting to the pooltoy
 * wolf. The form is saved and loaded as a registry id under the "form" key and sent to clients
 * through the update tag and packet. valveItem() stamps it into the item that is worn when the pad is
 * picked up.
 */
package com.garnovel.changed_pooltoy_tfs.blocks.entity;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;

import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedRegistry;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.item.Syringe;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class Valve_Entity extends BlockEntity{

    private TransfurVariant<?> variant = ChangedTransfurVariants.POOLTOY_WOLF.get();
    public Valve_Entity(BlockPos blockPos, BlockState blockState) {
        super(ModBlockEntities.VALVE.get(), blockPos, blockState);
    }

    /**
     * Builds a fresh valve item and writes the stored form's id into it through
     * Syringe.setUnpureVariant, so the worn item keeps the pad's form.
     */
    public ItemStack valveItem() {
        return Syringe.setUnpureVariant(new ItemStack(Modblocks.VALVE_ITEM.get()), getVariant().getFormId());
    }

    @NotNull
    public TransfurVariant<?> getVariant() {
        // Never returns null: the wolf form stands in whenever the field is empty.
        if (this.variant != null) return this.variant;
        return ChangedTransfurVariants.POOLTOY_WOLF.get();
    }

    public void setVariant(TransfurVariant<?> variant) {
        // Null is ignored, so a lookup in load that yields null keeps the current form.
        if (variant == null) return;

        this.variant = variant;
        // Marks the entity for saving, then notifies the level at this position with an unchanged
        // state so clients pick up the new form.
        m_6596_();
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag reuses the full saved data, so clients receive the "form" entry too.
        return m_187482_();
    }

    @Override
    protected void m_183515_(@NotNull CompoundTag tag) {
        super.m_183515_(tag);
        // Stored as the id string, which load parses back into a ResourceLocation before the
        // registry lookup.
        tag.m_128359_("form", getVariant().getFormId().toString());
    }

    @Override
    public void m_142466_(@NotNull CompoundTag tag) {
        super.m_142466_(tag);
        // Read only when present, so a tag without "form" keeps the default wolf form.
        if (tag.m_128441_("form")) setVariant(ChangedRegistry.TRANSFUR_VARIANT.get().getValue(new ResourceLocation(tag.m_128461_("form"))));
    }

    @Override
    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
