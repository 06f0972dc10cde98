/*
 * Widens the entity-type tag test inside CarryAbilityInstance.Run so that a type also counts when
 * PooltoySourceAbilities.carryTarget accepts it. This matches the wrap on the hand-rendering
 * check, so both places agree on what can be carried.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.PooltoySourceAbilities;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;

@Pseudo
@Mixin(targets = "net.foxyas.changedaddon.ability.CarryAbilityInstance", remap = false)
public abstract class PooltoyAddonCarryTargetMixin {
    @WrapOperation(method = "Run",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/EntityType;m_204039_(Lnet/minecraft/tags/TagKey;)Z",
                    remap = true))
    private boolean pooltoy$carryTarget(EntityType<?> type, TagKey<EntityType<?>> tag,
            Operation<Boolean> original) {
        // Short-circuiting keeps the original result whenever it is true.
        return original.call(type, tag) || PooltoySourceAbilities.carryTarget(type, tag);
    }
}
