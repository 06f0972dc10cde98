/*
 * Registers the key mapping that opens and closes the HUD editor. The registration listens on the
 * mod bus, which is where RegisterKeyMappingsEvent fires. InflationHudEditor polls EDIT_HUD each
 * client tick to react to presses.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "changed_pooltoy_tfs",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class InflationHudKeybinds {
    /**
     * The first string is the key's translation key and the last is its category key.
     */
    public static final KeyMapping EDIT_HUD = new KeyMapping(
            "key.changed_pooltoy_tfs.edit_inflation_hud",
            InputConstants.Type.KEYSYM,
            297,
            "key.categories.changed_pooltoy_tfs"
    );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(EDIT_HUD);
    }
}
