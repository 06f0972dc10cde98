/*
 * Gives pooltoy transfur variants this mod's abilities as each TransfurVariant finishes
 * construction. For a matching variant, every existing ability factory is wrapped by
 * ModAbilities.pooltoyAbility. Two more factories are then added, one for deflate and one for pool
 * time, and each yields null where it would duplicate an ability the variant already provides. The
 * shadowed final field is marked mutable so the whole list can be replaced.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.google.common.collect.ImmutableList;
import com.garnovel.changed_pooltoy_tfs.entity.ModAbilities;
import com.garnovel.changed_pooltoy_tfs.pooltime.PoolTime;

import java.util.function.Function;

import net.ltxprogrammer.changed.ability.AbstractAbility;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = TransfurVariant.class, remap = false)
public abstract class PoolTimeNativeVariantMixin {
    @Shadow @Final @Mutable public ImmutableList<Function<EntityType<?>, ? extends AbstractAbility<?>>> abilities;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void pooltime$nativeWolf(CallbackInfo ci) {
        TransfurVariant<?> variant = (TransfurVariant<?>) (Object) this;
        EntityType<? extends ChangedEntity> entityType = variant.getEntityType();
        ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(entityType);
        boolean nativeWolf = entityType == ChangedEntities.POOLTOY_WOLF.get();
        // Only the pooltoy wolf and this mod's pooltoy entities get the extra abilities
        if (!nativeWolf && (entityId == null || !entityId.m_135827_().equals("changed_pooltoy_tfs") || !entityId.m_135815_().contains("pooltoy"))) return;

        // Each original factory becomes one that passes its result through
        // ModAbilities.pooltoyAbility, keeping the original order and count.
        abilities = abilities.stream()
                .map(factory -> (Function<EntityType<?>, AbstractAbility<?>>) type -> ModAbilities.pooltoyAbility(factory.apply(type)))
                .collect(ImmutableList.toImmutableList());
        // The added lambdas read this local copy, not the field. Reading abilities when they are
        // called would see the final list, including those lambdas, and recurse without end.
        ImmutableList<Function<EntityType<?>, ? extends AbstractAbility<?>>> existing = abilities;
        // Append deflate and pool time unless the variant already provides them
        abilities = ImmutableList.<Function<EntityType<?>, ? extends AbstractAbility<?>>>builder()
                .addAll(existing)
                .add(type -> existing.stream().anyMatch(factory -> factory.apply(type) == ModAbilities.DEFLATE.get())
                        ? null : ModAbilities.DEFLATE.get())
                .add(type -> PoolTime.eligibleType(type) && existing.stream()
                        .noneMatch(factory -> factory.apply(type) == ModAbilities.POOL_TIME.get())
                        ? ModAbilities.POOL_TIME.get() : null)
                .build();
    }
}
