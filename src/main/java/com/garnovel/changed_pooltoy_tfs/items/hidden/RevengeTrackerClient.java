/*
 * Client side of the revenge call. Window packets set a countdown that drops each unpaused client
 * tick, and call packets open the choice screen only while that countdown runs. Tracker packets
 * replace the experience bar with a distance bar and the target's head. Leaving the world resets
 * both the window and the tracker, and crouch-using a worn star at empty air asks the server to
 * open it.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.inflation.InflationContents;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class RevengeTrackerClient {
	private static int window;

	private static ModNetwork.HuntTrackerPacket tracker;

	static void setWindow(int ticks) {
		// 1200 is the server's call length, so a window packet can never set more than one minute.
		window = Mth.m_14045_(ticks, 0, RevengeHunt.WINDOW_TICKS);
	}

	static void receive(ModNetwork.HuntTrackerPacket packet) {
		// An inactive packet clears the tracker, which stops the overlay.
		tracker = packet.active() ? packet : null;
	}

	static int remainingWindow() {
		return window;
	}

	static void openCall(ModNetwork.RevengeCallPacket packet) {
		var mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91074_ == null || window <= 0) return;
		// The smaller of the local countdown and the server's remaining ticks wins, and a call
		// that arrives while no window is open opens nothing.
		window = Math.min(window, Mth.m_14045_(packet.ticks(), 0, RevengeHunt.WINDOW_TICKS));
		if (window > 0)
		    mc.m_91152_(new RevengeCallScreen(packet.callId(), packet.owner()));
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		var mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91074_ == null) {
			window = 0;
			tracker = null;
			return;
		}
		if (!mc.m_91104_() && window > 0) window--;
	}

	@SubscribeEvent
	public static void use(InputEvent.InteractionKeyMappingTriggered event) {
		var mc = Minecraft.m_91087_();
		if (!event.isUseItem() || mc.f_91074_ == null || mc.f_91080_ != null
		    || !mc.f_91074_.m_6144_()
		    || OrbitEquipment.getStar(mc.f_91074_).m_41619_()
		    || mc.hitResult == null || mc.hitResult.m_6662_() != HitResult.Type.MISS) return;
		// While a window is open the use is always taken over; otherwise it is taken over only
		// when the player does not want to fill.
		if (window > 0 || !InflationContents.wantsFill(mc.f_91074_)) {
			event.setCanceled(true);
			event.setSwingHand(false);
			ModNetwork.CHANNEL.sendToServer(new ModNetwork.OpenWornStarPacket());
		}
	}

	@SubscribeEvent
	public static void overlay(
	    net.minecraftforge.client.event.RenderGuiOverlayEvent.Pre event) {
		var mc = Minecraft.m_91087_();
		if (tracker == null || mc.f_91074_ == null || mc.f_91066_.f_92062_
		    || !event.getOverlay().id().equals(VanillaGuiOverlay.EXPERIENCE_BAR.id()))
			return;

		event.setCanceled(true);
		var gui = event.getGuiGraphics();
		int x = event.getWindow().m_85445_() / 2 - 91;
		int y = event.getWindow().m_85446_() - 29;
		gui.m_280509_(x - 1, y - 1, x + 183, y + 6, 0xEE07141B);
		gui.m_280509_(x, y, x + 182, y + 5, 0xFF183943);

		int color = tracker.sameDimension() && tracker.distance() < 16
		    ? 0xFFFF655B
		    : 0xFF65E8E1;

		if (tracker.sameDimension()) {
			// The bar shrinks with distance: 182 pixels at 0 blocks, 91 at 64 and 45 at 192.
			int fill = (int) (182 / (1 + tracker.distance() / 64));
			gui.m_280509_(x, y + 1, x + fill, y + 4, color);

			// atan2(-dx, dz) gives a bearing on the same scale as player yaw, so subtracting the
			// yaw yields the angle from where the player faces, wrapped to -180..180.
			double bearing = Math.toDegrees(Math.atan2(-tracker.dx(), tracker.dz()));
			float angle = Mth.m_14177_((float) bearing - mc.f_91074_.m_146908_());
			// The head slides up to 88 pixels either side of the bar's center; a target 90 degrees
			// to the right sits 44 pixels right.
			int marker = x + 91 + Math.round(angle / 180 * 88);
			drawTargetHead(gui, marker, y, mc);

			// Within 12 degrees of straight ahead shows up and beyond 150 shows down; otherwise a
			// positive angle shows right and a negative one left.
			String direction = Math.abs(angle) < 12 ? "↑"
			    : Math.abs(angle) > 150 ? "↓" : angle > 0 ? "→" : "←";
			var text = Component.m_237110_(
			    "hud.changed_pooltoy_tfs.revenge_tracker",
			    tracker.target(), (int) Math.ceil(tracker.distance()), direction);
			gui.m_280653_(mc.f_91062_, text, x + 91, y - 11, color);
		} else {
			drawTargetHead(gui, x + 91, y, mc);
			gui.m_280653_(mc.f_91062_, Component.m_237110_(
			    "hud.changed_pooltoy_tfs.revenge_other_dimension", tracker.target()),
			    x + 91, y - 11, 0xFFB5A6D9);
		}
	}

	private static void drawTargetHead(GuiGraphics gui, int marker, int y, Minecraft mc) {
		PlayerInfo info = mc.m_91403_() == null
		    ? null
		    : mc.m_91403_().getPlayerInfo(tracker.targetId());
		ResourceLocation skin = info != null
		    ? info.getSkinLocation()
		    : DefaultPlayerSkin.m_118627_(tracker.targetId());
		int hx = marker - 4;
		int hy = y - 2;
		gui.m_280509_(hx - 1, hy - 1, hx + 9, hy + 9, 0xFFFFE3A1);
		// Two 8 by 8 blits from the 64 by 64 skin draw the face and then the hat layer over it.
		gui.blit(skin, hx, hy, 8, 8, 8F, 8F, 8, 8, 64, 64);
		gui.blit(skin, hx, hy, 8, 8, 40F, 8F, 8, 8, 64, 64);
	}

	private RevengeTrackerClient() {}
}
