/*
 * Wraps a VertexConsumer and caps the alpha of every colour passed through it, while all other
 * vertex data is forwarded unchanged.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.mojang.blaze3d.vertex.VertexConsumer;

public final class PooltoyAlphaVertexConsumer implements VertexConsumer {
private final VertexConsumer target;
private final float opacity;

public PooltoyAlphaVertexConsumer(VertexConsumer target, float opacity) {
// Nesting is flattened: wrapping a wrapper targets its inner consumer and keeps the lower opacity,
// so 0.8 around 0.5 becomes a single 0.5 wrapper.
this.target = target instanceof PooltoyAlphaVertexConsumer wrapped ? wrapped.target : target;
this.opacity = target instanceof PooltoyAlphaVertexConsumer wrapped ? Math.min(wrapped.opacity, opacity) : opacity;
}

@Override public VertexConsumer m_5483_(double x, double y, double z) { target.m_5483_(x, y, z); return this; }
/**
 * Alpha becomes min(a, round(255 × opacity)). At 0.8 the limit is 204, so 255 drops to 204 while
 * 100 stays 100. Chained calls return this, so the calls that follow still pass through the
 * wrapper.
 */
@Override public VertexConsumer m_6122_(int r, int g, int b, int a) { target.m_6122_(r, g, b, Math.min(a, Math.round(255f * opacity))); return this; }
@Override public VertexConsumer m_7421_(float u, float v) { target.m_7421_(u, v); return this; }
@Override public VertexConsumer m_7122_(int u, int v) { target.m_7122_(u, v); return this; }
@Override public VertexConsumer m_7120_(int u, int v) { target.m_7120_(u, v); return this; }
@Override public VertexConsumer m_5601_(float x, float y, float z) { target.m_5601_(x, y, z); return this; }
@Override public void m_5752_() { target.m_5752_(); }
@Override public void m_7404_(int r, int g, int b, int a) { target.m_7404_(r, g, b, Math.min(a, Math.round(255f * opacity))); }
@Override public void m_141991_() { target.m_141991_(); }
}
