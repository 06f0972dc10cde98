/*
 * Client wiring for expanded pooltoy types. It copies each original type's entity colours onto its
 * expanded type, and it passes renderer registration on to the legacy and base renderer groups,
 * plus the addon group when the changed_addon mod is loaded. The colour copy runs twice, once in
 * client setup and again when layers are added. Both listeners run at LOWEST priority, so they
 * come after higher-priority listeners on the same events.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.garnovel.changed_pooltoy_tfs.entity.expansion.ExpandedPooltoys;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.AddonRenderers;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.BaseRenderers;
import com.garnovel.changed_pooltoy_tfs.entity.expansion.pooltoys.LegacyRenderers;
import com.mojang.datafixers.util.Pair;

import net.ltxprogrammer.changed.client.RegisterComplexRenderersEvent;
import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ExpandedPooltoyRenderers {
@SubscribeEvent(priority = EventPriority.LOWEST)
public static void clientSetup(FMLClientSetupEvent event) {
// enqueueWork defers the copy until after the parallel setup phase.
event.enqueueWork(() -> {
for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries()) {
ResourceLocation sourceKey = ForgeRegistries.ENTITY_TYPES.getKey(entry.originalType().get());
ResourceLocation formKey = ForgeRegistries.ENTITY_TYPES.getKey(entry.type().get());
// The expanded type receives the original's colour pair unchanged, looked up by the original's
// registry key.
Pair<Integer, Integer> color = ChangedEntities.getEntityColor(sourceKey);
ChangedEntities.registerEntityColor(formKey, color.getFirst(), color.getSecond());
}
});
}

@SubscribeEvent(priority = EventPriority.LOWEST)
public static void palettesReady(EntityRenderersEvent.AddLayers event) {
for (ExpandedPooltoys.Entry<?> entry : ExpandedPooltoys.allEntries()) {
// Copy the original type's entity colors onto the expanded type.
ResourceLocation sourceKey = ForgeRegistries.ENTITY_TYPES.getKey(entry.originalType().get());
ResourceLocation formKey = ForgeRegistries.ENTITY_TYPES.getKey(entry.type().get());
Pair<Integer, Integer> color = ChangedEntities.getEntityColor(sourceKey);
ChangedEntities.registerEntityColor(formKey, color.getFirst(), color.getSecond());
}
}

public static void register(EntityRenderersEvent.RegisterRenderers event) {
LegacyRenderers.register(event);
BaseRenderers.register(event);
// AddonRenderers is reached only when changed_addon is loaded.
if (ModList.get().isLoaded("changed_addon")) AddonRenderers.register(event);
}

@SubscribeEvent
public static void complex(RegisterComplexRenderersEvent event) {
// Complex renderers follow the same legacy, base, then addon order and the same changed_addon
// check.
LegacyRenderers.complex(event);
BaseRenderers.complex(event);
if (ModList.get().isLoaded("changed_addon")) AddonRenderers.complex(event);
}
}
