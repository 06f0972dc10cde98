/*
 * Client HUD guide card for the steel ball. start() arms a delay and a display time; tick() counts
 * them down, paused while a screen is open, the game is paused or the HUD is hidden, and render()
 * draws the card after the hotbar once the delay is over. The plain guide cycles three pages, the
 * wrecking guide shows one text, and a wrecking request during the plain guide waits until it
 * ends. Wrapped lines are cached by page, width, language and font.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class SteelBallGuideClient {

    /**
     * 600 ticks covers the three plain pages of PAGE_DURATION ticks each.
     */
    private static final int STEEL_DURATION = 600;

    private static final int PAGE_DURATION = 200;

    private static final Component[] STEEL_PAGES = {

            Component.m_237115_("hud.changed_pooltoy_tfs.steel_ball_guide"),

            Component.m_237115_("hud.changed_pooltoy_tfs.steel_ball_guide_charge"),

            Component.m_237115_("hud.changed_pooltoy_tfs.steel_ball_guide_growth")
    };
    private static final Component WRECKING_TEXT = Component.m_237115_("hud.changed_pooltoy_tfs.wrecking_ball_guide");
    private static final Component STEEL_TITLE = Component.m_237115_("hud.changed_pooltoy_tfs.steel_ball_guide_title");
    private static final Component WRECKING_TITLE = Component.m_237115_("hud.changed_pooltoy_tfs.wrecking_ball_guide_title");
    private static int delay;
    private static int remaining;
    private static boolean wrecking;
    private static boolean queuedWrecking;
    private static List<FormattedCharSequence> cachedLines;
    private static int cachedWidth;
    private static int cachedPage = -1;
    private static Language cachedLanguage;
    private static Font cachedFont;

    static void start() {
        start(false);
    }

    /**
     * A wrecking request while the plain guide is pending or showing is only queued, so its pages
     * are not cut off; a plain request always restarts. Clearing cachedLines forces the new text
     * to be wrapped.
     */
    static void start(boolean advanced) {
        if (advanced && remaining > 0 && !wrecking) {
            queuedWrecking = true;
            return;
        }
        wrecking = advanced;
        delay = advanced ? 20 : 60;
        remaining = advanced ? 400 : STEEL_DURATION;
        cachedLines = null;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // With no player or level, or a dead player, the guide and any queued wrecking guide are
        // dropped rather than paused.
        if (mc.f_91074_ == null || mc.f_91073_ == null || !mc.f_91074_.m_6084_()) {
            delay = 0;
            remaining = 0;
            queuedWrecking = false;
            return;
        }

        if (mc.m_91104_() || mc.f_91080_ != null || mc.f_91066_.f_92062_) return;
        // The display time starts counting only after the delay has run out.
        if (delay > 0) {
            delay--;
        } else if (remaining > 0) {
            remaining--;
        }
        // A queued wrecking guide starts when the plain one hits zero, with its own 20-tick delay.
        if (remaining == 0 && queuedWrecking) {
            queuedWrecking = false;
            start(true);
        }
    }

    @SubscribeEvent
    public static void render(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (delay > 0 || remaining <= 0 || mc.f_91074_ == null || mc.f_91080_ != null || mc.f_91066_.f_92062_
                || !event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) return;
        draw(event.getGuiGraphics(), event.getWindow().m_85445_(), event.getWindow().m_85446_());
    }

    static void draw(GuiGraphics gui, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        // Card is at most 260 wide with text wrapped 20 narrower; height is 40 plus 10 per line.
        int width = Math.min(260, screenWidth - 20);
        List<FormattedCharSequence> lines = lines(mc.f_91062_, width - 20);
        int height = 40 + lines.size() * 10;
        // Shrinks the card to fit the screen height minus 50, capped at 0.85; e.g. a 250-high
        // screen with 20 lines gives height 240 and scale 200/240 ≈ 0.83.
        float scale = Math.min(0.85F, (screenHeight - 50F) / height);
        // Dividing by scale keeps the top edge 8 screen pixels down at any scale.
        int y = (int) (8F / scale);
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85841_(scale, scale, 1F);
        // The card starts at x 8, so this shift puts its right edge 8 scaled units from the
        // screen's right side.
        gui.m_280168_().m_252880_(screenWidth / scale - width - 16F, 0F, 0F);
        gui.m_280509_(8, y, 8 + width, y + height, wrecking ? 0xE52A1B12 : 0xE5112422);
        gui.m_280509_(8, y, 8 + 2, y + height, wrecking ? 0xFFFF9A39 : 0xFF56E3AD);
        gui.m_280614_(mc.f_91062_, wrecking ? WRECKING_TITLE : STEEL_TITLE, 18, y + 7, wrecking ? 0xFFFFB660 : 0xFF76EFB8, false);
        int row = y + 21;
        for (FormattedCharSequence line : lines) {
            gui.m_280649_(mc.f_91062_, line, 18, row, 0xFFE2F3EB, false);
            row += 10;
        }
        if (!wrecking) {
            int page = page();
            gui.m_280614_(mc.f_91062_, Component.m_237110_("hud.changed_pooltoy_tfs.steel_ball_guide_page", page + 1, STEEL_PAGES.length), 18, y + height - 13, 0xFFA4BDB1, false);
            // Page progress runs 1..PAGE_DURATION: remaining 600 gives 200 - 199 = 1, remaining
            // 401 gives 200, and remaining 400 begins the next page at 1.
            int elapsed = PAGE_DURATION - ((remaining - 1) % PAGE_DURATION);
            gui.m_280509_(8 + 2, y + height - 2, 8 + 2 + (width - 2) * elapsed / PAGE_DURATION, y + height, 0xFF56E3AD);
        }
        gui.m_280168_().m_85849_();
    }


    static int page() {
        // Page from time shown so far, clamped to 0..2; e.g. remaining 350 gives (600 - 350) / 200
        // = 1, the second page.
        return Math.min(STEEL_PAGES.length - 1, Math.max(0, (STEEL_DURATION - remaining) / PAGE_DURATION));
    }

    static List<FormattedCharSequence> lines(Font font, int width) {
        Language language = Language.m_128107_();
        // Language and font are compared by reference, so swapping either one forces a rewrap.
        if (cachedLines != null && cachedWidth == width && cachedLanguage == language && cachedFont == font
                && cachedPage == page()) return cachedLines;
        cachedLines = font.m_92923_(wrecking ? WRECKING_TEXT : STEEL_PAGES[page()], width);
        cachedPage = page();
        cachedWidth = width;
        cachedLanguage = language;
        cachedFont = font;
        return cachedLines;
    }
}
