/*
 * Runs on the server when an inflatable pooltoy dies: it ends its fill state and knocks back
 * nearby living entities if it was inflated enough and not wet; players also have their stats and
 * inflation reset.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.PooltoyDamageTypes;
import com.garnovel.changed_pooltoy_tfs.items.PooltoyPopDeath;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class InflationDeathEvents {
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onDeath(LivingDeathEvent event) {
		LivingEntity entity = event.getEntity();
		if (entity.m_9236_().f_46443_ || PooltoyIdentity.gameplayEntity(entity) != entity)
			return;
		if (entity instanceof InflatableEntity inflatable) {
			int inflation = inflatable.changed_pooltoy$getInflation();
			// Both flags are read before died resets the medium to air.
			boolean inWaterPopLock = InflationContents.wet(entity);
			boolean wasGasAlreadyPopped = InflationContents.medium(entity).equals("gas")
					&& PooltoyPopDeath.isPop(event.getSource());
			InflationContents.died(entity, PooltoyPopDeath.isPop(event.getSource()));
			// Bodies of 50 or more inflation push others unless wet or a popped gas body; a full
			// pop needs 100 and the POP damage type.
			if (inflation >= 50 && !inWaterPopLock && !wasGasAlreadyPopped) {
				boolean fullPop = inflation >= 100 && event.getSource().m_276093_(PooltoyDamageTypes.POP);
				pushNearbyEntities(entity, fullPop);
			}
			ImplosionEvents.onDeath(entity, inflation);
			if (entity instanceof Player player) {
				InflatablePooltoy.clearStats(player);
				inflatable.changed_pooltoy$setInflation(0);
			} else if (wasGasAlreadyPopped) {
				inflatable.changed_pooltoy$setInflation(0);
			}
		}
	}

	/**
	 * Pushes each nearby entity away with a strength that falls off with distance: radius 8 at
	 * distance 4 gives a falloff of 0.75, so a full pop pushes with 1.8. An entity standing on the
	 * same spot is sent in a random direction, and hurtMarked makes the new velocity reach
	 * clients.
	 */
	private static void pushNearbyEntities(LivingEntity source, boolean fullPop) {
		double radius = fullPop ? 8.0 : 5.0;
		double power = fullPop ? 2.4 : 1.2;
		for (LivingEntity entity : source.m_9236_().m_6443_(LivingEntity.class,
				source.m_20191_().m_82400_(radius), entity -> entity != source
						&& entity.m_6084_() && !entity.m_5833_()
						&& PooltoyIdentity.gameplayEntity(entity) == entity)) {
			double distance = source.m_20270_(entity);
			if (distance > radius) continue;
			double dx = entity.m_20185_() - source.m_20185_();
			double dz = entity.m_20189_() - source.m_20189_();
			if (dx * dx + dz * dz < 1.0E-6) {
				double angle = source.m_217043_().m_188500_() * Math.PI * 2.0;
				dx = Math.cos(angle);
				dz = Math.sin(angle);
			}
			double falloff = 1.0 - distance * 0.5 / radius;
			entity.m_147240_(power * falloff, -dx, -dz);
			entity.f_19864_ = true;
		}
	}
}
