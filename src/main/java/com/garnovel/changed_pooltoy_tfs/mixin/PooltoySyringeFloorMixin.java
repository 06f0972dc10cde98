/*
 * Decides what a dropped syringe block does to an entity inside it. Non-living entities get the
 * normal behaviour, and protected queen-boss entities get no effect at all. Pooltoys may be popped
 * and are never handled normally. Other entities are cancelled only when the block entity is a
 * DroppedSyringeBlockEntity holding an item that isn't a LatexSyringe, so only latex syringes keep
 * their normal contact effect on them.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenBossProtection;
import com.garnovel.changed_pooltoy_tfs.items.SyringeEvents;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.ltxprogrammer.changed.block.DroppedSyringe;
import net.ltxprogrammer.changed.block.entity.DroppedSyringeBlockEntity;
import net.ltxprogrammer.changed.item.LatexSyringe;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DroppedSyringe.class)
public abstract class PooltoySyringeFloorMixin {
    @Inject(method = "entityInside", at = @At("HEAD"), cancellable = true)
    private void pooltoy$needleContact(BlockState state, Level level, BlockPos pos, Entity entity, CallbackInfo ci) {
        if (!(entity instanceof LivingEntity living)) return;
        // Protection is checked before the pooltoy test, so a protected pooltoy is never popped
        // here.
        if (QueenBossProtection.isProtected(living)) {
            ci.cancel();
        } else if (pooltoy_checker.isPooltoy(living)) {
            // The pop runs only where level.f_46443_ is false. It also needs the syringe's shape
            // at pos to overlap the entity's box after m_82377_(1.0E-5, 0.01, 1.0E-5), which adds
            // a larger margin vertically than horizontally.
            if (!level.f_46443_ && state.m_60808_(level, pos).m_83215_()
                    .m_82338_(pos)
                    .m_82381_(living.m_20191_().m_82377_(1.0E-5, 0.01, 1.0E-5)))
                SyringeEvents.pop(living);
            // Pooltoys are cancelled whether or not they popped, so the normal syringe contact
            // never reaches them.
            ci.cancel();
        } else if (level.m_7702_(pos) instanceof DroppedSyringeBlockEntity syringe
                && !(syringe.getSyringe().m_41720_() instanceof LatexSyringe))
            ci.cancel();
    }
}
