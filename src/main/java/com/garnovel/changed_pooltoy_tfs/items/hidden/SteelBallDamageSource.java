/*
 * Damage source for steel ball hits that records whether the hitting projectile had reached spin
 * level 5, and builds death messages from the hunt translation keys.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class SteelBallDamageSource extends DamageSource {
	public static final ResourceKey<DamageType> NORMAL = ResourceKey.m_135785_(
			Registries.f_268580_, new ResourceLocation("changed_pooltoy_tfs", "steel_ball"));
	public static final ResourceKey<DamageType> HUNT = ResourceKey.m_135785_(
			Registries.f_268580_, new ResourceLocation("changed_pooltoy_tfs", "steel_ball_hunt"));
	private final boolean mastered;

	public SteelBallDamageSource(Holder<DamageType> type, Entity ball, Entity thrower) {
		super(type, ball, thrower);
		// mastered is true only when the direct entity is a SteelBallProjectile at spin level 5 or
		// higher; any other entity, including null, gives false.
		mastered = ball instanceof SteelBallProjectile projectile && projectile.spinLevel() >= 5;
	}

	public boolean mastered() { return mastered; }

	@Override
	public Component m_6157_(LivingEntity victim) {
		// Both NORMAL and HUNT damage use the steel_ball_hunt message keys; the .unknown key
		// covers kills with no causing entity.
		Entity thrower = m_7639_();
		return thrower == null
				? Component.m_237110_("death.attack.steel_ball_hunt.unknown", victim.m_5446_())
				: Component.m_237110_("death.attack.steel_ball_hunt", victim.m_5446_(), thrower.m_5446_());
	}
}
