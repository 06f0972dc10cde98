/*
 * Keeps a client-side countdown of ataxia ticks set by receive and counts it down on each unpaused
 * client tick. While the countdown is positive, it suppresses parts of the movement input and
 * darkens the left half of the screen with a message.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class LeftSideAtaxiaClient {
  private static int remaining;
  public static void receive(int ticks) { remaining = Math.max(0, Math.min(160, ticks)); }

  @SubscribeEvent public static void tick(TickEvent.ClientTickEvent e) {
    if (e.phase != TickEvent.Phase.END) return;
    var mc = Minecraft.m_91087_();
    // With no local player, or when m_6084_ is false, the countdown drops straight to 0.
    if (mc.f_91074_ == null || !mc.f_91074_.m_6084_()) { remaining = 0; return; }
    if (!mc.m_91104_() && remaining > 0) remaining--;
  }

  @SubscribeEvent public static void move(MovementInputUpdateEvent e) {
    // Only positive f_108566_ values are zeroed, so negative values pass through unchanged, while
    // f_108570_ is always cleared.
    if (remaining > 0) { Input input = e.getInput(); if (input.f_108566_ > 0) input.f_108566_ = 0; input.f_108570_ = false; }
  }

  @SubscribeEvent public static void render(RenderGuiOverlayEvent.Post e) {
    var mc = Minecraft.m_91087_();
    if (remaining <= 0 || mc.f_91074_ == null
        || !e.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
    int w = e.getWindow().m_85445_(); int h = e.getWindow().m_85446_();
    // This draws only after the hotbar overlay and covers x from 0 to half the window width; the
    // text starts 7 pixels to the right of that edge.
    e.getGuiGraphics().m_280509_(0, 0, w / 2, h, 0xF508080C);
    e.getGuiGraphics().m_280056_(mc.f_91062_, "You cannot sense your left side", w / 2 + 7, h / 2, 0xFFFFBC70, false);
  }
}
