/*
 * Registers the layer definitions of killer_queen_model and SheerHeartAttackModel with Forge,
 * pairing each layer location with the method that builds its geometry.
 */
package com.garnovel.changed_pooltoy_tfs.entity.render;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.SheerHeartAttackModel;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.SheerHeartAttackRenderer;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.killer_queen_model;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-dist subscriber on the mod event bus, the bus on which RegisterLayerDefinitions is
 * delivered.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class pooltoyLayerDefinitions {
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(killer_queen_model.LAYER_LOCATION, killer_queen_model::createBodyLayer);
        event.registerLayerDefinition(SheerHeartAttackRenderer.LAYER, SheerHeartAttackModel::createBodyLayer);
    }
}
