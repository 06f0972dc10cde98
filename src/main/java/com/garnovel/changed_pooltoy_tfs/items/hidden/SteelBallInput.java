/*
 * Routes client input for steel ball play to the server as SteelBallPacket action codes: E and Q
 * presses, R held for charging, middle-mouse single and double taps with a belt equipped, and
 * attack or use triggers. Forge calls each static handler on the client event bus. The mouse
 * handler and the end-of-tick handler share the middle-tap timing fields, and only the tick
 * handler reads and writes the charge state. While SteelBallBelt reports a fight, the handlers
 * also cancel container screens, scrolling and queued vanilla key presses, so fight input reaches
 * only the server.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import net.minecraft.Util;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Registered only for the client dist, so none of these handlers run on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class SteelBallInput {

    /** Whether the charge key may act: no screen, window focused and a usable ball or belt fight. */
    public static boolean canCharge() {
        Minecraft mc = Minecraft.m_91087_();
        // Either hand holding a usable ball is enough, and during a belt fight no held ball is
        // needed at all.
        return mc.f_91074_ != null
                && mc.f_91080_ == null
                && mc.m_91302_()
                && SteelBallForms.allowed(mc.f_91074_)
                && (SteelBallItem.usable(mc.f_91074_, mc.f_91074_.m_21205_())
                        || SteelBallItem.usable(mc.f_91074_, mc.f_91074_.m_21206_())
                        || SteelBallBelt.fighting(mc.f_91074_));
    }

    /**
     * Container screens are not opened while a belt fight is running.
     */
    @SubscribeEvent
    public static void screen(ScreenEvent.Opening event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player != null && SteelBallBelt.fighting(player)
                && event.getNewScreen() instanceof AbstractContainerScreen) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void scroll(InputEvent.MouseScrollingEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        // Scrolling is only blocked when f_91080_ is null, so scrolling inside an open screen
        // still works during a fight.
        if (mc.f_91074_ != null && mc.f_91080_ == null && SteelBallBelt.fighting(mc.f_91074_)) {
            event.setCanceled(true);
        }
    }

    /**
     * Consumes every queued click of the mapping and releases it.
     */
    private static void settle(KeyMapping kb) {
        while (kb.m_90859_()) {
            // drain queued presses
        }
        kb.m_7249_(false);
    }

    /**
     * The time of the last first tap, taken from Util.m_137550_ and compared against the 300 ms
     * window both here and in tick().
     */
    private static long middleAt;
    private static boolean middlePending;
    /**
     * True when code 5 already went out at press time, so tick() must not send it a second time.
     */
    private static boolean middleTurnedOff;

    /**
     * Middle mouse with a belt equipped. A second tap within 300 ms sends the
     * double-tap action. A first tap during a fight sends the single-tap
     * action at once; otherwise it is sent by the tick handler once the
     * double-tap window has passed.
     */
    @SubscribeEvent
    public static void mouse(InputEvent.MouseButton.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null || !SteelBallForms.allowed(mc.f_91074_)) {
            return;
        }
        // Only button 2 with a non-empty belt is handled; every other button passes through
        // untouched.
        if (SteelBallBelt.equipped(mc.f_91074_).m_41619_() || event.getButton() != 2) {
            return;
        }
        // The cancel comes before the action check, so both the press and the release of the
        // middle button are kept from vanilla.
        event.setCanceled(true);
        if (event.getAction() != GLFW.GLFW_PRESS) {
            return;
        }
        long now = Util.m_137550_();
        // For example, a first tap at 1000 and a second at 1250 gives 250 <= 300, so code 6 is
        // sent and the pending tap is cleared.
        if (middlePending && now - middleAt <= 300L) {
            middlePending = false;
            middleTurnedOff = false;
            ModNetwork.CHANNEL.sendToServer(
                    new ModNetwork.SteelBallPacket(6));
        } else {
            middlePending = true;
            middleAt = now;
            // A second tap inside the window still sends code 6, even after code 5 was sent here.
            middleTurnedOff = SteelBallBelt.fighting(mc.f_91074_);
            if (middleTurnedOff) {
                ModNetwork.CHANNEL.sendToServer(
                        new ModNetwork.SteelBallPacket(5));
            }
        }
    }

    // R charges while held. The charge packet is re-sent every few ticks
    // while the key stays down, and a release packet is sent once when it
    // is let go.
    private static boolean chargingHeld;
    private static int chargeHeartbeat;

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();

        boolean charging = canCharge()
                && GLFW.glfwGetKey(mc.m_91268_().m_85439_(), GLFW.GLFW_KEY_R)
                        == GLFW.GLFW_PRESS;
        if (charging) {
            // With R held, the first tick sends code 0. The next four ticks raise the counter to 1
            // through 4, and the sixth tick reaches 5, resends and resets, so code 0 goes out
            // every fifth tick.
            if (!chargingHeld || ++chargeHeartbeat >= 5) {
                ModNetwork.CHANNEL.sendToServer(
                        new ModNetwork.SteelBallPacket(0));
                chargeHeartbeat = 0;
            }
        } else if (chargingHeld && mc.f_91074_ != null) {
            ModNetwork.CHANNEL.sendToServer(
                    new ModNetwork.SteelBallPacket(7));
        }
        chargingHeld = charging;

        // The double-tap window has passed without a second tap: a single tap
        // that was not already sent goes out now.
        if (middlePending && Util.m_137550_() - middleAt > 300L) {
            middlePending = false;
            // If a screen has opened or the player is gone, the tap is dropped without sending.
            if (!middleTurnedOff && mc.f_91074_ != null && mc.f_91080_ == null) {
                ModNetwork.CHANNEL.sendToServer(
                        new ModNetwork.SteelBallPacket(5));
            }
            middleTurnedOff = false;
        }
    }

    @SubscribeEvent
    public static void key(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();

        // During a belt fight every key mapping is drained and released, so
        // no queued press or held state acts on the player.
        if (mc.f_91074_ != null && mc.f_91080_ == null && SteelBallBelt.fighting(mc.f_91074_)) {
            for (KeyMapping kb : mc.f_91066_.f_92056_) {
                settle(kb);
            }
            settle(mc.f_91066_.f_92092_);
            settle(mc.f_91066_.f_92093_);
            settle(mc.f_91066_.f_92094_);
        }

        // The drain above runs for every key event, releases included, before this filter.
        if (event.getAction() != GLFW.GLFW_PRESS
                && event.getAction() != GLFW.GLFW_REPEAT) {
            return;
        }
        if (mc.f_91080_ != null || mc.f_91074_ == null || !SteelBallForms.allowed(mc.f_91074_)) {
            return;
        }
        // This is the same gate as canCharge, without the window focus check.
        if (!SteelBallItem.usable(mc.f_91074_, mc.f_91074_.m_21205_())
                && !SteelBallItem.usable(mc.f_91074_, mc.f_91074_.m_21206_())
                && !SteelBallBelt.fighting(mc.f_91074_)) {
            return;
        }

        // Only E and Q map to codes; any other key stops here once the fight drain has run.
        int action = switch (event.getKey()) {
            case GLFW.GLFW_KEY_E -> 3;
            case GLFW.GLFW_KEY_Q -> 2;
            default -> -1;
        };
        if (action < 0) {
            return;
        }
        if (action == 2 || action == 3) {
            // Keep vanilla mappings bound to the same key from also firing.
            if (mc.f_91066_.f_92094_.m_90832_(event.getKey(), event.getScanCode())) {
                while (mc.f_91066_.f_92094_.m_90859_()) {
                    // drain queued presses
                }
                mc.f_91066_.f_92094_.m_7249_(false);
            }
            if (mc.f_91066_.f_92092_.m_90832_(event.getKey(), event.getScanCode())) {
                while (mc.f_91066_.f_92092_.m_90859_()) {
                    // drain queued presses
                }
                mc.f_91066_.f_92092_.m_7249_(false);
            }
        }

        // Only presses are sent; key repeats are not.
        if (event.getAction() == GLFW.GLFW_PRESS) {
            ModNetwork.CHANNEL.sendToServer(new ModNetwork.SteelBallPacket(action));
        }
    }

    @SubscribeEvent
    public static void attack(InputEvent.InteractionKeyMappingTriggered event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null || !SteelBallForms.allowed(mc.f_91074_)) {
            return;
        }
        // Attack checks the off hand, use checks the main hand.
        InteractionHand grab = event.isAttack()
                ? InteractionHand.OFF_HAND
                : InteractionHand.MAIN_HAND;
        // During a fight, an empty hand uses the belt ball stored for it.
        boolean stored = (event.isAttack() || event.isUseItem())
                && SteelBallBelt.fighting(mc.f_91074_)
                && mc.f_91074_.m_21120_(grab).m_41619_()
                && SteelBallItem.usable(mc.f_91074_, SteelBallBelt.ball(mc.f_91074_, grab));
        // Without a stored ball, only an attack with a usable off-hand ball goes on. A use event
        // returns here and is left to vanilla.
        if (!stored
                && (!event.isAttack()
                        || !SteelBallItem.usable(mc.f_91074_, mc.f_91074_.m_21206_()))) {
            return;
        }
        // The vanilla action and swing are cancelled; the server handles it.
        event.setCanceled(true);
        event.setSwingHand(false);
        // An attack sends code 1 and a use sends code 4; with a stored ball, either kind reaches
        // this send.
        ModNetwork.CHANNEL.sendToServer(new ModNetwork.SteelBallPacket(
                event.isAttack() ? 1 : 4));
    }
}
