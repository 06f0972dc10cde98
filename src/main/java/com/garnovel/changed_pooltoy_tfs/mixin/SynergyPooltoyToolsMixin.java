/*
 * Gives pooltoy inflation first claim on a bonded-pet interaction, so the pet handler runs only
 * when PooltoyInflationInteraction.handle reports that it did not consume the event.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.garnovel.changed_pooltoy_tfs.inflation.PooltoyInflationInteraction;

import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.event.LatexSocialEvents", remap = false)
public class SynergyPooltoyToolsMixin {

    @Inject(method = "onBondedPetInteract", at = @At("HEAD"), cancellable = true, remap = false)
    private static void inflationFirst(PlayerInteractEvent.EntityInteract event, CallbackInfo ci) {
        // A true result cancels the rest of onBondedPetInteract, so the pet interaction and
        // inflation never both act on one interaction.
        if (PooltoyInflationInteraction.handle(event, event.getTarget())) {
            ci.cancel();
        }
    }
}
