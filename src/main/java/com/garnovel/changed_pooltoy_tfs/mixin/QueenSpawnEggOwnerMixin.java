/*
 * Extends the entity-configuring consumer that EntityType.appendDefaultStackConfig returns. For a
 * ServerPlayer, QueenSpawnOwnership.bind(entity, player) is chained after the default
 * configuration, so every entity that consumer configures is bound to that player.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.QueenSpawnOwnership;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityType.class)
public abstract class QueenSpawnEggOwnerMixin {
    @Inject(method = "appendDefaultStackConfig", at = @At("RETURN"), cancellable = true)
    private static void queenSummoner(Consumer<Entity> initial, ServerLevel level, ItemStack stack,
            Player player, CallbackInfoReturnable<Consumer<Entity>> result) {
        // Any other player value, null included, leaves the returned consumer unchanged.
        if (!(player instanceof ServerPlayer)) return;
        // andThen runs the original consumer first, so bind sees the entity only after its default
        // stack configuration has been applied.
        result.setReturnValue(result.getReturnValue()
                .andThen((Consumer<Entity>) entity -> QueenSpawnOwnership.bind(entity, player)));
    }
}
