/*
 * Rewrites each line a roleplay speaker stores in speak when that speaker is a pooltoy. Listeners
 * who understand pooltoys receive the bounded text as a plain component, and everyone else gets a
 * translated squeak line.
 */
package com.garnovel.changed_pooltoy_tfs.mixin;

import com.llamalad7.mixinextras.sugar.Local;
import com.garnovel.changed_pooltoy_tfs.inflation.SynergyInflationDialogue;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Pseudo
@Mixin(targets = "net.parkabird.changedsynergy.ai.NativeRoleplayService", remap = false)
public class SynergyRoleplayLanguageMixin {

    /**
     * Runs when the local named line is stored, reading body, listener and bounded from the same
     * method's locals by name, so the target method must keep locals with these names.
     */
    @ModifyVariable(method = "speak", at = @At("STORE"), name = "line", remap = false)
    private static Component speech(Component line, @Local(name = "body") LivingEntity body,
                                    @Local(name = "listener") ServerPlayer listener, @Local(name = "bounded") String text) {
        // Non-pooltoy speakers keep the line the service built.
        if (!pooltoy_checker.isPooltoy(body)) return line;
        // Understanding is decided per listener, so one speech can reach different players as
        // words or as squeaks.
        if (SynergyInflationDialogue.understandsPooltoy(body, listener)) return Component.m_237113_(text);

        // Listeners who don't understand pooltoys only hear one of the squeak lines
        return Component.m_237115_("dialogue.changed_synergy.context.pooltoy_squeak_" + body.m_217043_().m_188503_(6));
    }
}
