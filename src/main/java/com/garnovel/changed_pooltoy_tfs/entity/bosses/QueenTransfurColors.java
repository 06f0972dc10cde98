/*
 * At common setup, registers one pair of colors for the three Queen entity types with Changed's
 * entity color table, keyed by each type's registry name. The registration runs through
 * enqueueWork, so it happens as queued work after the event and not inside the handler.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.garnovel.changed_pooltoy_tfs.entity.ModEntities;

import java.util.List;

import net.ltxprogrammer.changed.init.ChangedEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class QueenTransfurColors {
	private QueenTransfurColors() {
	}

	@SubscribeEvent
	public static void setup(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			// All three types share this one color pair, so changing it recolors the normal,
			// pooltoy and boss forms together.
			for (EntityType<?> type : List.of(ModEntities.LATEX_KILLER_QUEEN.get(),
					ModEntities.POOLTOY_KILLER_QUEEN.get(),
					ModEntities.POOLTOY_KILLER_QUEEN_BOSS.get()))
				ChangedEntities.registerEntityColor(ForgeRegistries.ENTITY_TYPES.getKey(type),
						0xCF8DBB, 0xC0BA37);
		});
	}
}
