/*
 * Registers two item properties on the steel ball during client setup, letting its models switch
 * on them. wrecking reads 1 for a wrecking ball and in_flight reads 1 while the tag carries
 * Flight.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.items.pooltoy_items;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class SteelBallModels {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread after the parallel setup stage.
        event.enqueueWork(() -> {
            ItemProperties.register(pooltoy_items.STEEL_BALL.get(), new ResourceLocation("changed_pooltoy_tfs", "wrecking"),
                    (stack, level, entity, seed) -> WreckingBallUpgrade.isWrecking(stack) ? 1F : 0F);
            ItemProperties.register(pooltoy_items.STEEL_BALL.get(), new ResourceLocation("changed_pooltoy_tfs", "in_flight"),
                    (stack, level, entity, seed) -> stack.m_41782_() && stack.m_41783_().m_128403_("Flight") ? 1F : 0F);
        });
    }
}
