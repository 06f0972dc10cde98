/*
 * A client-only handler on the mod bus that registers renderers for the mod's entities and records
 * which humanoid types should copy player layers. Renderer registration runs at lowest priority
 * and rebuilds the copyPlayerLayers list each time. The later layer event then merges that list
 * into Changed's own list, skipping types that list already holds, and gives each player skin's
 * renderer the Star of Orbit's glass layer.
 */
package com.garnovel.changed_pooltoy_tfs.entity;

import com.garnovel.changed_pooltoy_tfs.entity.bosses.PooltoyKillerQueenRenderer;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.SheerHeartAttackRenderer;
import com.garnovel.changed_pooltoy_tfs.entity.bosses.killerqueenrenderer;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.client.ExpandedPooltoyRenderers;
import com.garnovel.changed_pooltoy_tfs.items.hidden.StarOfOrbitGlassLayer;
import com.garnovel.changed_pooltoy_tfs.items.hidden.SteelBallRenderer;

import java.util.ArrayList;
import java.util.List;

import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.ltxprogrammer.changed.init.ChangedEntityRenderers;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Entityrenderers{

    /**
     * Shared static state: written only by registerHumanoid during renderer registration and read
     * when layers are added.
     */
    public static final List<EntityType<? extends ChangedEntity>> copyPlayerLayers = new ArrayList<>();

    private static <T extends ChangedEntity> void registerHumanoid(EntityRenderersEvent.RegisterRenderers event, EntityType<? extends T> entityType, EntityRendererProvider<T> entityRendererProvider) {
        // The type is recorded here as well as handed to ChangedEntityRenderers, so it can be
        // added to Changed's layer list later.
        copyPlayerLayers.add(entityType);
        ChangedEntityRenderers.registerHumanoid(event, entityType, entityRendererProvider);
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void registerPlayerLayerCopies(final EntityRenderersEvent.AddLayers event) {
        // Mutates the list returned by ChangedEntityRenderers in place. The contains check keeps
        // each type once, even when Changed already listed it or the event fires again.
        var changedTypes = ChangedEntityRenderers.getCopyPlayerLayers();
        for (EntityType<? extends ChangedEntity> entityType : copyPlayerLayers)
            if (!changedTypes.contains(entityType))
                changedTypes.add(entityType);
        for (String skin : event.getSkins()) {
            LivingEntityRenderer<Player, PlayerModel<Player>> renderer = event.getSkin(skin);
            renderer.m_115326_(new StarOfOrbitGlassLayer(renderer));
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Cleared first so that a repeated registration event adds no duplicate entries.
        copyPlayerLayers.clear();
        event.registerEntityRenderer(ModEntities.STEEL_BALL.get(), SteelBallRenderer::new);
        // The three Killer Queen types are humanoids and are recorded for layer copying. The steel
        // ball and sheer heart attack are registered plainly and are not recorded.
        registerHumanoid(event, ModEntities.LATEX_KILLER_QUEEN.get(), killerqueenrenderer::new);
        registerHumanoid(event, ModEntities.POOLTOY_KILLER_QUEEN.get(), PooltoyKillerQueenRenderer::new);
        registerHumanoid(event, ModEntities.POOLTOY_KILLER_QUEEN_BOSS.get(), PooltoyKillerQueenRenderer::new);
        event.registerEntityRenderer(ModEntities.SHEER_HEART_ATTACK.get(), SheerHeartAttackRenderer::new);
        ExpandedPooltoyRenderers.register(event);
    }
}
