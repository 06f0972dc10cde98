/*
 * Draws a thrown steel ball in two passes: a wind effect from SteelBallAnimationClient comes
 * first, then the inherited item rendering. The second pass adds a spin and, for satellites, a
 * smaller scale.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;

public final class SteelBallRenderer extends ThrownItemRenderer<SteelBallProjectile> {
	public SteelBallRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public void m_7392_(SteelBallProjectile ball, float yaw, float tick, PoseStack pose,
			MultiBufferSource buffers, int light) {
		// The wind is drawn before m_85836_, so it gets neither the satellite scale nor the spin.
		// Age plus the partial tick keeps the wind moving smoothly between ticks.
		SteelBallAnimationClient.wind(pose, buffers.m_6299_(RenderType.m_110504_()), ball.f_19797_ + tick, ball.windCharge(), 0.25F);
		pose.m_85836_();
		if (ball.isSatellite()) {
			pose.m_85841_(0.35F, 0.35F, 0.35F);
		}
		// The spin angle grows with age. Flight mode 2 turns 55 per tick and any other mode turns
		// 18, so age 10 with tick 0.5 in mode 2 gives 577.5.
		pose.m_252781_(Axis.f_252403_.m_252977_((ball.f_19797_ + tick) * (ball.getFlightMode() == 2 ? 55 : 18)));
		super.m_7392_(ball, yaw, tick, pose, buffers, light);
		// m_85849_ pairs with the m_85836_ above, so the scale and rotation stay inside this one
		// ball's rendering.
		pose.m_85849_();
	}
}
