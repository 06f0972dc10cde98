/*
 * When the addon's hand renderer tests an entity type against a tag in shouldRenderBothHands, the
 * test also passes when PooltoySourceAbilities.carryTarget accepts the type and tag. @Pseudo lets
 * the mixin load without that class.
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
@Mixin(targets = "net.foxyas.changedaddon.ability.handle.RenderHandsEventHandle", remap = false)
public abstract class PooltoyAddonCarryHandsMixin {
    @WrapOperation(method = "shouldRenderBothHands",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/world/entity/EntityType;m_204039_(Lnet/minecraft/tags/TagKey;)Z",
                    remap = true))
    private static boolean pooltoy$carryTarget(EntityType<?> type, TagKey<EntityType<?>> tag,
            Operation<Boolean> original) {
        // The original check runs first, and the extra test is reached only when it returns false.
        return original.call(type, tag) || PooltoySourceAbilities.carryTarget(type, tag);
    }
}
