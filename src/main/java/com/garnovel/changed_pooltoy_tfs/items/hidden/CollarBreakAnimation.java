/*
 * Shows a full-screen overlay in which collar item stacks appear, shake and shatter one after
 * another. start queues the non-empty stacks and shows the first. tick advances age on unpaused
 * client ticks, plays snap sounds at SNAP for every collar after the first, and after DURATION
 * waits 6 ticks before the next. render draws each frame from age plus the partial tick. All state
 * is static and is dropped when the level or player is missing.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class CollarBreakAnimation {

    /**
     * An empty stack here means nothing is drawn and age does not advance.
     */
    private static ItemStack collar = ItemStack.f_41583_;
    private static int age;
    private static final Deque<ItemStack> pending = new ArrayDeque<>();
    /**
     * 0 for the first collar of a sequence; the snap sounds play only when it is above 0.
     */
    private static int sequenceIndex;

    /**
     * Ticks left before the next pending collar appears.
     */
    private static int gap;
    private static final int SNAP = 14;
    private static final int DURATION = 48;

    /**
     * Replaces any running sequence, and does nothing without a level. Empty stacks are skipped;
     * if none remain, collar stays empty and nothing shows.
     */
    public static void start(List<ItemStack> items) {
        if (Minecraft.m_91087_().f_91073_ == null) {
            return;
        }
        pending.clear();
        for (ItemStack s : items) {
            if (!s.m_41619_()) {
                pending.addLast(s.m_41777_());
            }
        }
        collar = pending.isEmpty() ? ItemStack.f_41583_ : pending.removeFirst();
        age = 0;
        gap = 0;
        sequenceIndex = 0;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            collar = ItemStack.f_41583_;
            pending.clear();
            return;
        }
        if (mc.m_91104_()) {
            return;
        }
        // While the gap counts down nothing animates; at zero the next collar starts from age 0.
        if (gap > 0) {
            gap--;
            if (gap == 0 && !pending.isEmpty()) {
                collar = pending.removeFirst();
                age = 0;
                sequenceIndex++;
            }
            return;
        }
        if (collar.m_41619_()) {
            return;
        }
        age++;
        if (age == SNAP && sequenceIndex > 0) {
            mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_12018_, 0.7f));
            mc.m_91106_().m_120367_(SimpleSoundInstance.m_119752_(SoundEvents.f_144243_, 1.5f));
        }
        // The collar disappears at DURATION; the 6-tick gap is set only when more collars wait,
        // otherwise the sequence ends.
        if (age >= DURATION) {
            collar = ItemStack.f_41583_;
            if (!pending.isEmpty()) {
                gap = 6;
            }
        }
    }

    @SubscribeEvent
    public static void render(RenderGuiEvent.Post event) {
        if (collar.m_41619_()) {
            return;
        }
        GuiGraphics gui = event.getGuiGraphics();
        float time = age + event.getPartialTick();
        int sw = event.getWindow().m_85445_();
        int sh = event.getWindow().m_85446_();
        float centerX = sw / 2.0f;
        float centerY = sh * 0.43f;
        float base = Math.min(88.0f, Math.min(sw, sh) * 0.35f);
        // Stays at 1 until the last 10 ticks, then falls linearly. For example, time 43 gives 0.5,
        // and time 48 gives 0.
        float fade = Math.min(1.0f, (DURATION - time) / 10.0f);
        float afterSnap = Math.max(0.0f, time - SNAP);

        // Dark backdrop whose alpha, 42 times fade, sits in the top byte of the colour.
        gui.m_280509_(0, 0, sw, sh, ((int) (42.0f * fade) << 24) | 0x07131C);
        if (time < SNAP) {
            // growth rises from 0.05 to 1 over the first 5 ticks, and heartbeat pulses by ±6%. The
            // shake amplitude grows linearly to 3 at SNAP. For example, time 2.5 gives growth 0.5.
            float growth = Math.max(0.05f, Math.min(1.0f, time / 5.0f));
            float heartbeat = 1.0f + 0.06f * (float) Math.sin(time * 1.3f);
            float shake = (float) Math.sin(time * 3.7f) * time / SNAP * 3.0f;
            drawCollar(gui, centerX + shake, centerY, base * growth * heartbeat, time * 0.25f);
            ring(gui, centerX, centerY, base * 0.65f - time * 0.5f, time * 7.0f, 0.65f * growth, false);
            return;
        }

        // Reaches 1 at afterSnap 34, which is time 48 = DURATION, so the ring and shards have
        // faded by the end.
        float travel = afterSnap / 34.0f;
        float left = centerX - base / 2.0f;
        float top = centerY - base / 2.0f;
        // Six slices each clip the full collar to their sixth of its width, then spread
        // symmetrically around the middle (center -2.5..2.5) and arc. For example, an even piece
        // at afterSnap 10 has drop -25+12 = -13, so it is still rising.
        for (int piece = 0; piece < 6; piece++) {
            float center = piece - 2.5f;
            float spread = center * (afterSnap * 2.0f + afterSnap * afterSnap * 0.035f);
            float drop = -afterSnap * (piece % 2 == 0 ? 2.5f : 1.4f)
                    + afterSnap * afterSnap * 0.12f;
            float x = left + spread;
            float y = top + drop;
            gui.m_280588_((int) Math.floor(x + base * piece / 6.0f), (int) Math.floor(y),
                    (int) Math.ceil(x + base * (piece + 1) / 6.0f),
                    (int) Math.ceil(y + base));
            drawCollar(gui, x + base / 2.0f, y + base / 2.0f, base, 0.0f);
            gui.m_280618_();
        }
        ring(gui, centerX, centerY, base * 0.45f + afterSnap * 5.0f,
                afterSnap * 2.0f, (1.0f - travel) * fade, true);
        // A bright flash that fades out over the first 4 ticks after the snap.
        float harsh = Math.max(0.0f, 1.0f - afterSnap / 4.0f);
        if (harsh > 0.0f) {
            gui.m_280509_(0, 0, sw, sh,
                    ((int) (100.0f * harsh) << 24) | 0xC7FAFF);
        }
        // 24 shards at evenly spaced angles with speeds cycling from 2.5 to 4.7 by shard % 5, plus
        // a slight downward pull. Every third shard uses the first colour.
        for (int shard = 0; shard < 24; shard++) {
            double angle = shard * Math.PI * 2.0 / 24;
            float speed = 2.5f + (shard % 5) * 0.55f;
            float x = centerX + (float) Math.cos(angle) * afterSnap * speed;
            float y = centerY + (float) Math.sin(angle) * afterSnap * speed
                    + afterSnap * afterSnap * 0.04f;
            int color = ((int) (220.0f * fade * (1.0f - travel)) << 24)
                    | (shard % 3 == 0 ? 0xFFDF95 : 0xA9F6FF);
            gui.m_280509_((int) x - 1, (int) y - 1, (int) x + 2, (int) y + 2, color);
        }
    }

    /**
     * The item is 16 wide and drawn at -8,-8, so scaling by size/16 centres it and makes it size
     * wide. It is rotated about the z axis at depth 200.
     */
    private static void drawCollar(GuiGraphics gui, float centerX, float centerY,
                                   float size, float rotationDegrees) {
        PoseStack pose = gui.m_280168_();
        pose.m_85836_();
        pose.m_252880_(centerX, centerY, 200.0f);
        pose.m_252781_(Axis.f_252403_.m_252977_(rotationDegrees));
        pose.m_85841_(size / 16.0f, size / 16.0f, 1.0f);
        gui.m_280480_(collar, -8, -8);
        pose.m_85849_();
    }

    /**
     * 48 marks 7.5 degrees apart cover the full circle. The dashed form skips ticks where tick %
     * 12 > 7, drawing 8 of every 12. A negative alpha is clamped to 0, giving at most 180.
     */
    private static void ring(GuiGraphics gui, float centerX, float centerY,
                             float radius, float rotation, float alpha, boolean solid) {
        int color = ((int) (Math.max(0.0f, alpha) * 180.0f) << 24) | 0xAFEFFF;
        PoseStack pose = gui.m_280168_();
        for (int tick = 0; tick < 48; tick++) {
            if (!solid && tick % 12 > 7) {
                continue;
            }
            pose.m_85836_();
            pose.m_252880_(centerX, centerY, 180.0f);
            pose.m_252781_(Axis.f_252403_.m_252977_(tick * 7.5f + rotation));
            gui.m_280509_((int) radius, -1, (int) radius + 2, solid ? 3 : 5, color);
            pose.m_85849_();
        }
    }

    private CollarBreakAnimation() {
    }
}
