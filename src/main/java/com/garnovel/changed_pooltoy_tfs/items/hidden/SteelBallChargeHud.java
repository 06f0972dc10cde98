/*
 * Draws a spin charge gauge after the vanilla hotbar, using the first ball found: the stored
 * main-hand ball, then the stored off-hand ball, then the first usable ball in the inventory.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class SteelBallChargeHud {
	@SubscribeEvent
	public static void render(RenderGuiOverlayEvent.Post event) {
		Minecraft mc = Minecraft.m_91087_();
		// Skips when there is no player, a screen is open, the GUI is hidden or the player's form
		// is not allowed.
		if (!event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id()) || mc.f_91074_ == null || mc.f_91080_ != null
				|| mc.f_91066_.f_92062_ || !SteelBallForms.allowed(mc.f_91074_)) return;
		ItemStack ball = SteelBallBelt.ball(mc.f_91074_, InteractionHand.MAIN_HAND);
		if (ball.m_41619_()) ball = SteelBallBelt.ball(mc.f_91074_, InteractionHand.OFF_HAND);
		for (int i = 0; ball.m_41619_() && i < mc.f_91074_.m_150109_().m_6643_(); i++) {
			ItemStack candidate = mc.f_91074_.m_150109_().m_8020_(i);
			if (SteelBallItem.usable(mc.f_91074_, candidate)) {
				ball = candidate;
				break;
			}
		}
		if (ball.m_41619_()) return;
		int training = ball.m_41784_().m_128451_("SpinTrainingXp");
		// Charge is always read for the main hand, even when the ball came from the off hand or
		// the inventory.
		draw(event.getGuiGraphics(), mc.f_91062_, event.getWindow().m_85446_(), training,
				SteelBallItem.chargeAmount(mc.f_91074_, ball, InteractionHand.MAIN_HAND),
				WreckingBallUpgrade.isWrecking(ball));
	}

	static void draw(GuiGraphics gui, Font font, int screenHeight, int training, float charge, boolean wreck) {
		int spinLevel = SpinProgression.levelForXp(training);
		// The gauge grows 8 pixels per spin level: level 1 gives 84, level 3 gives 100.
		int height = 84 + 8 * (spinLevel - 1);
		// Everything is drawn at 0.8 scale, so screen height is divided by 0.8 before centring;
		// with a 240 high screen and height 100, y is 300/2 - 50 - 3 = 97.
		int y = (int) (screenHeight / 0.8F) / 2 - height / 2 - 3;
		int label = wreck ? 0xFFFFBC70 : 0xFF7DF4AC;
		int fill = wreck ? 0xFFFF8B2D : 0xFF39E77C;
		int dark = wreck ? 0xFF402414 : 0xFF123C2B;
		gui.m_280168_().m_85836_();
		gui.m_280168_().m_85841_(0.8F, 0.8F, 1.0F);
		gui.m_280509_(5, y - 16, 43, y + height + 51, wreck ? 0xC02B1709 : 0xC0092118);
		gui.m_280056_(font, "SPIN", 8, y - 12, label, false);
		gui.m_280056_(font, "Lv " + spinLevel, 8, y + height + 32, label, false);
		gui.m_280509_(6, y + height + 44, 42, y + height + 48, dark);
		gui.m_280509_(6, y + height + 44, 6 + Math.round(36.0F * SpinProgression.progress(training)), y + height + 48, fill);
		int x = 18;
		gui.m_280509_(x - 1, y - 1, x + 10, y + height + 1, wreck ? 0xFFAD6C31 : 0xFF529371);
		gui.m_280509_(x, y, x + 9, y + height, dark);
		// The bar fills upward from its base: charge 0.5 on an 84 high bar starts the fill 42
		// pixels above the bottom.
		gui.m_280509_(x, y + height - Math.round(height * charge), x + 9, y + height, fill);
		gui.m_280056_(font, "L+R", x - 3, y + height + 4, label, false);
		gui.m_280168_().m_85836_();
		// The extra 0.65 scale is undone in the text coordinates so the percentage lands where the
		// 0.8-scale layout puts it; each push is matched by a pop.
		gui.m_280168_().m_85841_(0.65F, 0.65F, 1.0F);
		gui.m_280056_(font, Math.round(charge * 100.0F) + "%", Math.round((x - 2) / 0.65F), Math.round((y + height + 17) / 0.65F), label, false);
		gui.m_280168_().m_85849_();
		gui.m_280168_().m_85849_();
	}
}
