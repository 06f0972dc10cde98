/*
 * Provides a full-screen client editor where the player drags and scroll-resizes previews of the
 * player inflation HUD and the target HUD. A client tick handler loads the config once and toggles
 * the editor on each press of InflationHudKeybinds.EDIT_HUD. Every mouse handler writes straight
 * into the static fields of InflationHudSettings and then clamps them to the screen, so the live
 * overlay and the previews share one state. The snapshot fields hold the values from construction
 * time so that Cancel can restore them. Only Reset and Done persist anything to the config.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "changed_pooltoy_tfs",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class InflationHudEditor extends Screen {

    /**
     * These base sizes must stay equal to the literals 125, 27, 170 and 43 in
     * InflationHudSettings. The previews draw at these sizes under a scale transform, while hit
     * tests and outlines use the settings' scaled sizes.
     */
    private static final int PLAYER_WIDTH = 125;
    private static final int PLAYER_HEIGHT = 27;

    private static final int TARGET_WIDTH = 170;
    private static final int TARGET_HEIGHT = 43;

    /**
     * Nothing in this class ever assigns this field.
     */
    private static InflationHudEditor INSTANCE;

    private static boolean configLoaded = false;

    /**
     * At most one of these two flags is true. Both are set on a left-click over a HUD and both are
     * cleared on left release.
     */
    private boolean draggingPlayer = false;
    private boolean draggingTarget = false;

    /**
     * This is the cursor's offset from the grabbed HUD's top-left corner. Keeping it stops the HUD
     * from snapping its corner to the cursor when a drag starts.
     */
    private double dragOffsetX;
    private double dragOffsetY;

    // Values restored when the editor is cancelled
    private double originalPlayerX = InflationHudSettings.playerX;
    private double originalPlayerY = InflationHudSettings.playerY;
    private double originalPlayerScale = InflationHudSettings.playerScale;

    private double originalTargetX = InflationHudSettings.targetX;
    private double originalTargetY = InflationHudSettings.targetY;
    private double originalTargetScale = InflationHudSettings.targetScale;

    public InflationHudEditor() {
        super(Component.m_237113_("Inflation HUD Editor"));
    }

    public static void open() {
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(new InflationHudEditor());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Acting only in the END phase keeps this handler to one run per tick.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.m_91087_();

        // The config is copied into the settings once, on the first client tick end, before any
        // editor can open and snapshot those fields.
        if (!configLoaded) {
            InflationHudSettings.loadFromConfig();
            configLoaded = true;
        }

        // The loop drains every queued press in this tick, and each press toggles the editor. For
        // example, two presses within one tick open it and then close it again.
        while (InflationHudKeybinds.EDIT_HUD.m_90859_()) {
            if (minecraft.f_91080_ instanceof InflationHudEditor) {
                minecraft.m_91152_(null);
            } else {
                open();
            }
        }
    }

    @Override
    protected void m_7856_() {
        // Negative placeholder positions are resolved here, so the first layout fits the current
        // screen size.
        InflationHudSettings.ensureInitialized(this.f_96543_, this.f_96544_);
        InflationHudSettings.clampPositions(this.f_96543_, this.f_96544_);

        // The three 60-wide buttons start at center -100, -30 and +40, leaving 10-pixel gaps, and
        // sit 60 pixels above the bottom edge. Reset applies the defaults and saves them at once,
        // but the editor stays open.
        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Reset"), button -> {
                    InflationHudSettings.reset(this.f_96543_, this.f_96544_);
                    InflationHudSettings.saveToConfig();
                }).m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 60, 60, 20).m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Cancel"), button -> {
                    // Only the in-memory settings are rolled back here; nothing is written to the
                    // config.
                    InflationHudSettings.playerX = originalPlayerX;
                    InflationHudSettings.playerY = originalPlayerY;
                    InflationHudSettings.playerScale = originalPlayerScale;

                    InflationHudSettings.targetX = originalTargetX;
                    InflationHudSettings.targetY = originalTargetY;
                    InflationHudSettings.targetScale = originalTargetScale;

                    this.minecraftClose();
                }).m_252987_(this.f_96543_ / 2 - 30, this.f_96544_ - 60, 60, 20).m_253136_()
        );

        this.m_142416_(
                Button.m_253074_(Component.m_237113_("Done"), button -> {
                    // Positions are clamped once more before saving, so the stored coordinates are
                    // already inside this screen.
                    InflationHudSettings.clampPositions(this.f_96543_, this.f_96544_);
                    InflationHudSettings.saveToConfig();
                    this.minecraftClose();
                }).m_252987_(this.f_96543_ / 2 + 40, this.f_96544_ - 60, 60, 20).m_253136_()
        );
    }

    private void minecraftClose() {
        Minecraft.m_91087_().m_91152_(null);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // This translucent black fill covers the whole screen behind the previews.
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xCC000000);

        graphics.m_280137_(
                this.f_96547_,
                "Inflation HUD Editor",
                this.f_96543_ / 2,
                15,
                0xFFFFFFFF
        );

        graphics.m_280137_(
                this.f_96547_,
                "Left click + drag to move",
                this.f_96543_ / 2,
                30,
                0xFFCCCCCC
        );

        graphics.m_280137_(
                this.f_96547_,
                "Scroll over a HUD to resize it",
                this.f_96543_ / 2,
                42,
                0xFFCCCCCC
        );

        // Positions are clamped every frame, so a HUD never renders off-screen, even after a
        // window resize.
        InflationHudSettings.clampPositions(this.f_96543_, this.f_96544_);

        renderPlayerPreview(graphics);
        renderTargetPreview(graphics);

        // The player HUD is tested first, so where the two HUDs overlap only the player outline
        // appears. The click and scroll handlers follow the same order.
        if (isMouseOverPlayerHud(mouseX, mouseY)) {
            drawOutline(
                    graphics,
                    InflationHudSettings.playerX,
                    InflationHudSettings.playerY,
                    InflationHudSettings.getScaledPlayerWidth(),
                    InflationHudSettings.getScaledPlayerHeight()
            );
        } else if (isMouseOverTargetHud(mouseX, mouseY)) {
            drawOutline(
                    graphics,
                    InflationHudSettings.targetX,
                    InflationHudSettings.targetY,
                    InflationHudSettings.getScaledTargetWidth(),
                    InflationHudSettings.getScaledTargetHeight()
            );
        }

        // The base class renders last, which places the buttons on top of the previews.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * The preview draws at its unscaled size after translating to the HUD's position and scaling
     * the pose. Its on-screen size is therefore 125 by 27 times playerScale, which matches the
     * hit-test box. The push and pop keep the transform from leaking into later drawing.
     */
    private void renderPlayerPreview(GuiGraphics graphics) {
        PoseStack poseStack = graphics.m_280168_();

        poseStack.m_85836_();
        poseStack.m_85837_(InflationHudSettings.playerX, InflationHudSettings.playerY, 0.0);
        poseStack.m_85841_(
                (float) InflationHudSettings.playerScale,
                (float) InflationHudSettings.playerScale,
                1.0f
        );

        graphics.m_280509_(0, 0, PLAYER_WIDTH, PLAYER_HEIGHT, 0xAA000000);
        graphics.m_280614_(
                this.f_96547_,
                InflationLabel.text("air", 0),
                5,
                3,
                0xFFFFFFFF,
                true
        );

        // This is an empty bar track, matching the zero-inflation label above it.
        graphics.m_280509_(5, 15, 120, 21, 0xFF333333);

        poseStack.m_85849_();
    }

    /**
     * This works the same way as the player preview, but at 170 by 43 with a sample name, a
     * zero-inflation label and an empty bar.
     */
    private void renderTargetPreview(GuiGraphics graphics) {
        PoseStack poseStack = graphics.m_280168_();

        poseStack.m_85836_();
        poseStack.m_85837_(InflationHudSettings.targetX, InflationHudSettings.targetY, 0.0);
        poseStack.m_85841_(
                (float) InflationHudSettings.targetScale,
                (float) InflationHudSettings.targetScale,
                1.0f
        );

        graphics.m_280509_(0, 0, TARGET_WIDTH, TARGET_HEIGHT, 0xCC101010);
        graphics.m_280488_(this.f_96547_, "Pooltoy NPC/PLAYER", 8, 5, 0xFFFFFFFF);

        graphics.m_280430_(
                this.f_96547_,
                InflationLabel.text("air", 0),
                8,
                17,
                0xFFFFFFFF
        );

        graphics.m_280509_(7, 30, 163, 37, 0xFF333333);

        poseStack.m_85849_();
    }

    /**
     * The edges are rounded to whole pixels, and four one-pixel strips are drawn just inside the
     * box. For example, x 10.4 with width 125 gives left 10 and right 135, so the right strip
     * covers column 134.
     */
    private void drawOutline(GuiGraphics graphics, double x, double y, double width, double height) {
        int left = (int) Math.round(x);
        int top = (int) Math.round(y);
        int right = (int) Math.round(x + width);
        int bottom = (int) Math.round(y + height);

        int color = 0xFFFFFFFF;

        graphics.m_280509_(left, top, right, top + 1, color);
        graphics.m_280509_(left, bottom - 1, right, bottom, color);
        graphics.m_280509_(left, top, left + 1, bottom, color);
        graphics.m_280509_(right - 1, top, right, bottom, color);
    }

    private boolean isMouseOverPlayerHud(double mouseX, double mouseY) {
        double x = InflationHudSettings.playerX;
        double y = InflationHudSettings.playerY;
        double width = InflationHudSettings.getScaledPlayerWidth();
        double height = InflationHudSettings.getScaledPlayerHeight();

        // The bounds are inclusive on every side, so the pixel just past the right or bottom edge
        // still counts as a hit.
        return mouseX >= x
                && mouseX <= x + width
                && mouseY >= y
                && mouseY <= y + height;
    }

    private boolean isMouseOverTargetHud(double mouseX, double mouseY) {
        double x = InflationHudSettings.targetX;
        double y = InflationHudSettings.targetY;
        double width = InflationHudSettings.getScaledTargetWidth();
        double height = InflationHudSettings.getScaledTargetHeight();

        return mouseX >= x
                && mouseX <= x + width
                && mouseY >= y
                && mouseY <= y + height;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button starts a drag, and a click that misses both HUDs falls through to
        // the base class, so the buttons still receive it.
        if (button == 0) {
            if (isMouseOverPlayerHud(mouseX, mouseY)) {
                draggingPlayer = true;
                draggingTarget = false;
                // For example, a click at (30, 20) on a HUD at (10, 5) stores the offset (20, 15).
                dragOffsetX = mouseX - InflationHudSettings.playerX;
                dragOffsetY = mouseY - InflationHudSettings.playerY;
                return true;
            }

            if (isMouseOverTargetHud(mouseX, mouseY)) {
                draggingPlayer = false;
                draggingTarget = true;
                dragOffsetX = mouseX - InflationHudSettings.targetX;
                dragOffsetY = mouseY - InflationHudSettings.targetY;
                return true;
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Every left release ends any drag and reports the event as handled.
        if (button == 0) {
            draggingPlayer = false;
            draggingTarget = false;
            InflationHudSettings.clampPositions(this.f_96543_, this.f_96544_);
            return true;
        }

        return super.m_6348_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button != 0) {
            return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
        }

        // Continuing the example, dragging to (100, 80) places the HUD at (80, 65). A left drag
        // that began off both HUDs changes no position, but it still clamps and consumes the
        // event.
        if (draggingPlayer) {
            InflationHudSettings.playerX = mouseX - dragOffsetX;
            InflationHudSettings.playerY = mouseY - dragOffsetY;
        } else if (draggingTarget) {
            InflationHudSettings.targetX = mouseX - dragOffsetX;
            InflationHudSettings.targetY = mouseY - dragOffsetY;
        }

        InflationHudSettings.clampPositions(this.f_96543_, this.f_96544_);
        return true;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double scrollDelta) {
        boolean hoveringPlayer = isMouseOverPlayerHud(mouseX, mouseY);
        boolean hoveringTarget = isMouseOverTargetHud(mouseX, mouseY);

        if (hoveringPlayer) {
            double oldScale = InflationHudSettings.playerScale;
            // Each scroll step changes the scale by 0.1 per unit of scrollDelta, and the result is
            // held within 0.5 to 3.0.
            double newScale = oldScale + scrollDelta * 0.1;

            newScale = Math.max(0.5, Math.min(3.0, newScale));

            // Keep the point under the cursor fixed while scaling
            double mouseLocalX = mouseX - InflationHudSettings.playerX;
            double mouseLocalY = mouseY - InflationHudSettings.playerY;

            // For example, a HUD at (100, 200) with the cursor at (150, 210) and a scale going
            // from 1.0 to 1.1 moves to (150 - 55, 210 - 11), which is (95, 199). When the scale is
            // already at a limit, the ratio is 1 and nothing moves.
            double ratio = newScale / oldScale;

            InflationHudSettings.playerX = mouseX - mouseLocalX * ratio;
            InflationHudSettings.playerY = mouseY - mouseLocalY * ratio;

            InflationHudSettings.setPlayerScale(newScale);
        } else if (hoveringTarget) {
            double oldScale = InflationHudSettings.targetScale;
            double newScale = oldScale + scrollDelta * 0.1;

            newScale = Math.max(0.5, Math.min(3.0, newScale));

            double mouseLocalX = mouseX - InflationHudSettings.targetX;
            double mouseLocalY = mouseY - InflationHudSettings.targetY;

            double ratio = newScale / oldScale;

            InflationHudSettings.targetX = mouseX - mouseLocalX * ratio;
            InflationHudSettings.targetY = mouseY - mouseLocalY * ratio;

            InflationHudSettings.setTargetScale(newScale);
        }

        // A scroll that misses both HUDs still runs the clamp and is reported as handled.
        InflationHudSettings.clampPositions(this.f_96543_, this.f_96544_);
        return true;
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
