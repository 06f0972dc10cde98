/*
 * Draws the inflation progress overlay after each GUI render on the client, handing
 * InflationProgressOverlay.render the event's graphics and the two window dimensions from m_85445_
 * and m_85446_.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "changed_pooltoy_tfs",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class InflationHudEvents {
    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        InflationProgressOverlay.render(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
    }
}
