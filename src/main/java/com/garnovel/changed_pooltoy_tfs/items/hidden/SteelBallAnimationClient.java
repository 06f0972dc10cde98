/*
 * Animates steel ball throws and charging on the client. Actions sent by the server are stored per
 * player UUID as timestamps, measured in world game time plus the partial tick. Those timestamps
 * are then read in three places: when posing third-person arms (apply and applyChanged), when
 * moving the first-person hand, and when drawing wind ribbons around charged balls after particles
 * render. All state is dropped whenever the client level object changes, and each frame removes
 * entries whose charge window and throws have ended. A throw lasts 14 ticks. A player counts as
 * charging during a timed charge window, or while holding a usable ball that has a SpinStart tag
 * and is charged below 1.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class SteelBallAnimationClient {
    /**
     * Keyed by player UUID. Entries are created in receive, removed by the pruning in world, and
     * cleared all at once when the level changes.
     */
    private static final Map<UUID, State> STATES = new HashMap<>();
    private static ClientLevel lastLevel;

    private SteelBallAnimationClient() {
    }


    /**
     * Every caller passes through here, so a world switch or disconnect clears stale timestamps
     * before any are read. The result is, for example, game time 1200 plus partial tick 0.5,
     * giving 1200.5. With no level it returns 0.
     */
    private static double now() {
        Minecraft minecraft = Minecraft.m_91087_();
        if (lastLevel != minecraft.f_91073_) {
            STATES.clear();
            lastLevel = minecraft.f_91073_;
        }
        return minecraft.f_91073_ == null ? 0.0 : minecraft.f_91073_.m_46467_() + minecraft.m_91296_();
    }

    // Actions: 0 stops charging, 1 and 2 start a right or left throw, 3 charges for the given number of ticks.
    public static void receive(UUID player, int action, int charge) {
        double time = now();
        // The null check comes after now(), which has just synced lastLevel, so actions that
        // arrive with no level loaded are dropped.
        if (lastLevel == null) return;
        State state = STATES.computeIfAbsent(player, key -> new State());
        switch (action) {
            case 1 -> state.right = time;
            case 2 -> state.left = time;
            // The charge length is clamped to 1..100 ticks, so a charge of 250 opens a 100-tick
            // window. Action codes not listed here change nothing.
            case 3 -> state.chargeEnd = time + Mth.m_14045_(charge, 1, 100);
            case 0 -> state.chargeEnd = 0.0;
        }
    }

    /**
     * Returns throw progress from 0 to 1 across 14 ticks, or -1 when no throw is running. A throw
     * started at 100 gives 0.5 at time 107. The default start of -1000 keeps this at -1 until a
     * throw is received.
     */
    private static float throwing(Player player, InteractionHand hand) {
        double now = now();
        State state = STATES.get(player.m_20148_());
        if (state == null) return -1.0F;
        double start = hand == InteractionHand.MAIN_HAND ? state.right : state.left;
        double elapsed = (now - start) / 14.0;
        return elapsed < 0.0 || elapsed >= 1.0 ? -1.0F : (float) elapsed;
    }

    private static boolean charging(Player player) {
        double now = now();
        State state = STATES.get(player.m_20148_());
        // The timed window is checked first. After that both hands are scanned, and the belt ball
        // is used when the held stack is not usable.
        if (state != null && state.chargeEnd > now) return true;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.m_21120_(hand);
            if (!SteelBallItem.usable(player, stack)) stack = SteelBallBelt.ball(player, hand);
            if (SteelBallItem.usable(player, stack)
                    && stack.m_41782_()
                    && stack.m_41783_().m_128441_("SpinStart")
                    && SteelBallItem.chargeAmount(player, stack, hand) < 1.0F) {
                return true;
            }
        }
        return false;
    }

    /**
     * A throw takes priority over charging for each arm. During a throw the arm is fully
     * overridden until progress 0.65 and then fades back linearly; for example, progress 0.825
     * gives a blend of 0.5. The swing rises from 0 at progress 0.23 to 1 at 0.48, moving the x
     * rotation from -0.45 to -2.1. sign mirrors the y and z rotations for the left arm.
     */
    public static void apply(HumanoidModel<?> model, Player player, float age) {
        if (player == null || !SteelBallForms.allowed(player)) return;
        for (InteractionHand hand : InteractionHand.values()) {
            // The main hand maps to the player's main arm, and the off hand to the opposite arm.
            HumanoidArm side = hand == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_();
            ModelPart arm = model instanceof AdvancedHumanoidModel<?> advanced
                    ? advanced.m_102851_(side)
                    : side == HumanoidArm.RIGHT ? model.f_102811_ : model.f_102812_;
            float sign = side == HumanoidArm.RIGHT ? 1.0F : -1.0F;
            float throwing = throwing(player, hand);
            if (throwing >= 0.0F) {
                float blend = throwing < 0.65F ? 1.0F : 1.0F - (throwing - 0.65F) / 0.35F;
                float swing = Mth.m_14036_((throwing - 0.23F) / 0.25F, 0.0F, 1.0F);
                arm.f_104203_ = Mth.m_14179_(blend, arm.f_104203_, Mth.m_14179_(swing, -0.45F, -2.1F));
                arm.f_104204_ = Mth.m_14179_(blend, arm.f_104204_, sign * Mth.m_14179_(swing, -0.9F, 0.25F));
                arm.f_104205_ = Mth.m_14179_(blend, arm.f_104205_, sign * -0.25F);
            } else if (charging(player)) {
                ItemStack stack = player.m_21120_(hand);
                if (!SteelBallItem.usable(player, stack)) stack = SteelBallBelt.ball(player, hand);
                // An arm whose ball is not ready keeps the pose the model already gave it.
                if (!SteelBallItem.ready(player, stack)) continue;
                // Adding sign shifts the two arms' phases 2 radians apart, so they circle out of
                // step.
                float offset = age * 0.65F + sign;
                arm.f_104203_ = -0.3F + Mth.m_14031_(offset) * 0.16F;
                arm.f_104204_ = sign * (0.15F + Mth.m_14089_(offset) * 0.16F);
                arm.f_104205_ = sign * (-0.24F + Mth.m_14031_(offset) * 0.1F);
            }
        }
    }

    public static void applyChanged(AdvancedHumanoidModel<?> model, ChangedEntity entity, float age) {
        // The form id is null when there is no self variant. apply then checks the underlying
        // player again.
        if (!SteelBallForms.allowedForm(entity, entity.getSelfVariant() == null ? null : entity.getSelfVariant().getFormId())) return;
        apply(model, entity.getUnderlyingPlayer(), age);
    }

    /**
     * HIGHEST priority makes this listener run before lower-priority listeners, so they render
     * with the pose already changed.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void hand(RenderHandEvent event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || !SteelBallForms.allowed(player)) return;
        float throwing = throwing(player, event.getHand());
        PoseStack pose = event.getPoseStack();
        float sign = (event.getHand() == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_()) == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        if (throwing >= 0.0F) {
            // sin(pi * t) rises from 0 to 1 at the midpoint and falls back to 0, so the hand is
            // back at rest when the throw ends; t = 0.5 gives the full 35 degree tilt.
            float curve = Mth.m_14031_(throwing * (float) Math.PI);
            pose.m_85837_(sign * -0.12 * curve, -0.10 * curve, -0.28 * curve);
            pose.m_252781_(Axis.f_252529_.m_252977_(-35.0F * curve));
            pose.m_252781_(Axis.f_252436_.m_252977_(sign * 18.0F * curve));
        } else if (charging(player)) {
            // Uses absolute world time, not an entity age, for the bobbing phase.
            float offset = (float) now() * 0.65F;
            pose.m_85837_(sign * (0.06 + Mth.m_14089_(offset) * 0.06), 0.16 + Mth.m_14031_(offset) * 0.06, 0.02);
            pose.m_252781_(Axis.f_252403_.m_252977_(sign * Mth.m_14031_(offset) * 15.0F));
        }
    }

    /**
     * Draws three ribbons spaced 2pi/3 apart. Each has 12 segments of 0.12 radians around a circle
     * of the given radius, with a vertical wobble of half the radius. Spin speed grows with
     * amount. Each segment is emitted as one vertex pair with its direction as the normal. Alpha
     * goes from 0.25 at amount 0 to 0.9 at amount 1 and fades along the ribbon, down to 1/13 of
     * that value at the last segment.
     */
    public static void wind(PoseStack pose, VertexConsumer consumer, float age, float amount, float radius) {
        if (amount <= 0.001F) return;
        for (int ribbon = 0; ribbon < 3; ribbon++) {
            float offset = age * (0.15F + amount * 0.18F) + ribbon * (float) (Math.PI * 2.0) / 3.0F;
            for (int segment = 0; segment < 12; segment++) {
                float start = offset + segment * 0.12F;
                float end = start + 0.12F;
                float startY = Mth.m_14031_(start * 1.6F + ribbon) * radius * 0.5F;
                float endY = Mth.m_14031_(end * 1.6F + ribbon) * radius * 0.5F;
                float startX = Mth.m_14089_(start) * radius, startZ = Mth.m_14031_(start) * radius;
                float endX = Mth.m_14089_(end) * radius, endZ = Mth.m_14031_(end) * radius;
                float alpha = (0.25F + amount * 0.65F) * (1.0F - segment / 13.0F);
                PoseStack.Pose last = pose.m_85850_();
                Vector3f normal = new Vector3f(endX - startX, endY - startY, endZ - startZ).normalize();
                consumer.m_252986_(last.m_252922_(), startX, startY, startZ).m_85950_(0.72F, 1.0F, 0.89F, alpha).m_252939_(last.m_252943_(), normal.x(), normal.y(), normal.z()).m_5752_();
                consumer.m_252986_(last.m_252922_(), endX, endY, endZ).m_85950_(0.92F, 1.0F, 0.97F, alpha).m_252939_(last.m_252943_(), normal.x(), normal.y(), normal.z()).m_5752_();
            }
        }
    }

    @SubscribeEvent
    public static void world(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        Minecraft minecraft = Minecraft.m_91087_();
        // now() is still called with no level so that the map is cleared and lastLevel becomes
        // null.
        if (minecraft.f_91073_ == null) { now(); return; }
        double time = now();
        // An entry is removed only once its charge window has ended and both throws started more
        // than 20 ticks ago, which is after the 14-tick animation.
        STATES.entrySet().removeIf(entry -> entry.getValue().chargeEnd < time
                && entry.getValue().right + 20.0 < time
                && entry.getValue().left + 20.0 < time);
        Vec3 camera = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        PoseStack pose = event.getPoseStack();
        for (AbstractClientPlayer player : minecraft.f_91073_.m_6907_()) {
            // Players are skipped if they fail either state check, are not in an allowed form, or
            // are more than 4096 squared distance (64 blocks) from the camera.
            if (!player.m_6084_() || player.m_20145_() || !SteelBallForms.allowed(player) || player.m_20238_(camera) > 4096.0) continue;
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = player.m_21120_(hand);
                if (!SteelBallItem.usable(player, stack) || stack.m_41784_().m_128403_("Flight")) continue;
                float amount = SteelBallItem.chargeAmount(player, stack, hand);
                // While charging, the amount is at least 0.2, so the ribbons show even at zero
                // charge.
                if (charging(player)) amount = Math.max(0.2F, amount);
                if (amount <= 0.001F) continue;
                float sign = (hand == InteractionHand.MAIN_HAND ? player.m_5737_() : player.m_5737_().m_20828_()) == HumanoidArm.RIGHT ? 1.0F : -1.0F;
                // Scales with body width relative to 0.6, with a floor of 0.15; a width of 0.3
                // gives 0.5.
                float scale = Math.max(0.15F, player.m_20205_() / 0.6F);
                Vec3 look = Vec3.m_82498_(0.0F, player.m_146908_());
                // The look vector ignores pitch, and this turns it 90 degrees in the horizontal
                // plane, giving an offset of 0.32 times scale toward the hand's side.
                Vec3 side = new Vec3(-look.f_82481_, 0.0, look.f_82479_).m_82490_(sign * 0.32 * scale);
                boolean charging = charging(player);
                // While charging, the origin sits lower and closer (0.53 of eye height, 0.10
                // forward) than otherwise (0.72 and 0.32). The camera position is subtracted
                // because the pose stack is camera-relative.
                Vec3 origin = player.m_20318_(event.getPartialTick()).m_82520_(0.0, player.m_20192_() * (charging ? 0.53 : 0.72), 0.0).m_82549_(look.m_82490_((charging ? 0.10 : 0.32) * scale)).m_82549_(side).m_82546_(camera);
                // Push and pop keep each hand's translation from carrying over to the next one.
                pose.m_85836_();
                pose.m_85837_(origin.f_82479_, origin.f_82480_, origin.f_82481_);
                wind(pose, buffers.m_6299_(RenderType.m_110504_()), (float) time, amount, 0.16F * scale);
                pose.m_85849_();
            }
        }
        // The batched ribbon lines are flushed once, after all players have been drawn.
        buffers.m_109912_(RenderType.m_110504_());
    }

    private static final class State {
        /**
         * The -1000 defaults make throwing() report no throw and let pruning treat the entry as
         * old. A chargeEnd of 0 means there is no timed window.
         */
        double right = -1000.0, left = -1000.0, chargeEnd;
    }
}
