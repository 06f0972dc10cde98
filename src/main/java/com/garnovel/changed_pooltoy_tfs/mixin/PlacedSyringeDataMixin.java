/*
 * Lets a DroppedSyringeBlockEntity remember the exact syringe stack placed into it, so the item it
 * hands back keeps its data. pooltoy$storeSyringe keeps the stack passed through m_255036_(1) and
 * calls m_6596_ on the block entity. While a stack is stored, getSyringe returns it in place of
 * its own result. The stack is written under PooltoySyringe on save and read back on load.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.items.PlacedSyringeData;

import net.ltxprogrammer.changed.block.entity.DroppedSyringeBlockEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DroppedSyringeBlockEntity.class)
public abstract class PlacedSyringeDataMixin implements PlacedSyringeData {
    /**
     * Starts as ItemStack.f_41583_; while m_41619_ holds for this field, getSyringe keeps its own
     * result.
     */
    @Unique private ItemStack pooltoy$stored = ItemStack.f_41583_;

    @Override public void pooltoy$storeSyringe(ItemStack stack) {
        this.pooltoy$stored = stack.m_255036_(1);
        ((DroppedSyringeBlockEntity) (Object) this).m_6596_();
    }

    @Inject(method = "getSyringe", at = @At("HEAD"), cancellable = true, remap = false)
    private void pooltoy$originalItem(CallbackInfoReturnable<ItemStack> ci) {
        // The caller receives m_41777_ of the stored stack and never the field itself.
        if (!this.pooltoy$stored.m_41619_()) ci.setReturnValue(this.pooltoy$stored.m_41777_());
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void pooltoy$save(CompoundTag tag, CallbackInfo ci) {
        // When m_41619_ holds, no key is written, and load turns a missing key back into
        // ItemStack.f_41583_.
        if (!this.pooltoy$stored.m_41619_())
            tag.m_128365_("PooltoySyringe", this.pooltoy$stored.m_41739_(new CompoundTag()));
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void pooltoy$load(CompoundTag tag, CallbackInfo ci) {
        // Load always overwrites the field, so a tag without the key clears any stack stored
        // earlier.
        this.pooltoy$stored = tag.m_128441_("PooltoySyringe")
                ? ItemStack.m_41712_(tag.m_128469_("PooltoySyringe")) : ItemStack.f_41583_;
    }
}
