/*
 * Hooks both Player.drop overloads at return and hands the resulting ItemEntity to one shared
 * helper, so either path gets the same handling. The helper requires a non-null item, a pooltoy
 * owner, the InflatableEntity interface and inflation above zero, and in every case leaves the
 * item where drop spawned it.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.InflatableEntity;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PooltoyDropItemMixin {

    @Inject(
            method = "drop(Lnet/minecraft/world/item/ItemStack;Z)Lnet/minecraft/world/entity/item/ItemEntity;",
            at = @At("RETURN")
    )
    private void changed_pooltoy$fixDroppedItemPosition(
            ItemStack stack,
            boolean throwRandomly,
            CallbackInfoReturnable<ItemEntity> cir
    ) {
        // At RETURN the callback carries the value drop is returning, and that value is what the
        // helper inspects.
        changed_pooltoy$adjustDroppedItem(cir.getReturnValue());
    }

    @Inject(
            method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;",
            at = @At("RETURN")
    )
    private void changed_pooltoy$fixDroppedItemPositionFull(
            ItemStack stack,
            boolean throwRandomly,
            boolean retainOwnership,
            CallbackInfoReturnable<ItemEntity> cir
    ) {
        changed_pooltoy$adjustDroppedItem(cir.getReturnValue());
    }

    private void changed_pooltoy$adjustDroppedItem(ItemEntity itemEntity) {
        // A null return from drop ends here, before any player check runs.
        if (itemEntity == null) {
            return;
        }

        // The double cast through Object is needed because the mixin class is not a Player subtype
        // at compile time; at runtime this is the Player instance.
        Player player = (Player) (Object) this;

        if (!pooltoy_checker.isPooltoy(player)) {
            return;
        }

        if (!(player instanceof InflatableEntity inflatable)) {
            return;
        }

        int inflation = inflatable.changed_pooltoy$getInflation();

        if (inflation <= 0) {
            return;
        }

        // The drop already leaves from m_20192_(), which PooltoySizeEvents scaled with inflation;
        // adding eyeHeight * (scale - 1) again raised the item twice.
    }
}
