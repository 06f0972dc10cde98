/*
 * Learns the valve's emission point from rendering so gas appears to come from it. begin pushes a
 * frame with the inverse of the entity's pose matrix and its render offset. capture, run while the
 * valve is drawn, turns the current pose relative to that frame into an entity-relative offset and
 * direction, then caches it. end pops the frame, so calls must nest begin, capture, end per
 * entity. outlet serves the cache only while it is at most 5 ticks old, then falls back to
 * GasOutlet.of.
 */
package com.garnovel.changed_pooltoy_tfs.inflation;

import com.garnovel.changed_pooltoy_tfs.items.Valve;
import com.garnovel.changed_pooltoy_tfs.items.valveblockitem;
import com.garnovel.changed_pooltoy_tfs.translator.pooltoy_checker;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.client.tfanimations.TransfurAnimator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Uses the rendered valve pose to learn where gas is emitted. Cached outlets are
 * used for a few ticks, after which the estimate from GasOutlet.of applies again.
 */
public final class GasValveClient {
    /**
     * Inverse pose and render offset of an entity captured at begin, kept until the matching end.
     */
    private record Frame(LivingEntity entity, Matrix4f inverse, Vec3 renderOffset) {}
    /**
     * Outlet offset is relative to the entity's position; tick is the level game time at capture.
     */
    private record Cached(Vec3 offset, Vec3 normal, long tick) {}

    private static final ArrayDeque<Frame> FRAMES = new ArrayDeque<>();
    /**
     * Weak keys keep the cache from holding removed entities.
     */
    private static final Map<LivingEntity, Cached> OUTLETS = new WeakHashMap<>();

    public static void begin(LivingEntity entity, float partialTick, PoseStack poseStack) {
        Item equippedValve = PooltoyIdentity.gameplayEntity(entity)
                .m_6844_(EquipmentSlot.CHEST).m_41720_();
        // Only pooltoys and entities wearing a valve get a frame; others leave the stack
        // untouched.
        if (!pooltoy_checker.isPooltoy(entity)
                && !(equippedValve instanceof Valve)
                && !(equippedValve instanceof valveblockitem)) return;
        EntityRenderer<? super LivingEntity> renderer =
                Minecraft.m_91087_().m_91290_().m_114382_(entity);
        FRAMES.push(new Frame(entity, new Matrix4f(poseStack.m_85850_().m_252922_()).invert(),
                renderer.m_7860_(entity, partialTick)));
    }

    public static void end(LivingEntity entity) {
        // A frame is popped only when it belongs to this entity, so an unmatched end leaves the
        // stack as it was.
        if (!FRAMES.isEmpty() && FRAMES.peek().entity == entity) FRAMES.pop();
    }

    /**
     * Caches the valve outlet of the entity currently being rendered; skipped while
     * the transfur animator is capturing.
     */
    public static void capture(PoseStack poseStack) {
        if (FRAMES.isEmpty() || TransfurAnimator.isCapturing()) return;
        Frame frame = FRAMES.peek();
        // Inverse entity pose times the current pose gives the valve's transform relative to the
        // entity's origin at begin.
        Matrix4f relative = new Matrix4f(frame.inverse).mul(poseStack.m_85850_().m_252922_());
        // The outlet point in the valve model's local space.
        Vector3f local = new Vector3f(0.5f, 0.1325f, 0.5f).mulPosition(relative);
        Vector3f direction = new Vector3f(0, 1, 0).mulDirection(relative).normalize();
        LivingEntity entity = PooltoyIdentity.gameplayEntity(frame.entity);
        // Keyed by the gameplay entity, so outlet lookups for that entity find it.
        OUTLETS.put(entity, new Cached(
                new Vec3(local.x, local.y, local.z).m_82549_(frame.renderOffset),
                new Vec3(direction.x, direction.y, direction.z),
                entity.m_9236_().m_46467_()));
    }

    public static GasOutlet outlet(LivingEntity entity) {
        Cached cached = OUTLETS.get(entity);
        // A capture at tick 100 is used through tick 105; from tick 106 the estimate applies.
        if (cached != null && entity.m_9236_().m_46467_() - cached.tick <= 5L) {
            return new GasOutlet(entity.m_20182_().m_82549_(cached.offset), cached.normal);
        }
        return GasOutlet.of(entity);
    }
}
