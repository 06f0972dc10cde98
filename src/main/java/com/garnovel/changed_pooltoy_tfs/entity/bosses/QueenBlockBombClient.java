/*
 * Holds at most one bomb-marked block on the client. receive replaces the mark, and markedPosition
 * re-checks it on every read, clearing it when the world, dimension or local player no longer fit
 * or the block's state reports m_60795_. The END-phase tick keeps that check running, and the
 * render hook outlines the block's shape.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "changed_pooltoy_tfs", value = Dist.CLIENT)
public final class QueenBlockBombClient {
    private static ResourceLocation dimension;
    private static BlockPos position;
    /**
     * The exact ClientLevel instance is kept, so a mark left from an earlier world is dropped even
     * when the dimension id matches.
     */
    private static ClientLevel world;

    private QueenBlockBombClient() {
    }

    public static void receive(ResourceLocation dimension, BlockPos pos, boolean placed) {
        // Clears first, so a placed=false message, a missing world or a different dimension all
        // leave no mark.
        clear();
        Minecraft mc = Minecraft.m_91087_();
        if (!placed || mc.f_91073_ == null
                || !mc.f_91073_.m_46472_().m_135782_().equals(dimension)) return;
        QueenBlockBombClient.dimension = dimension;
        position = pos.m_7949_();
        world = mc.f_91073_;
    }

    public static BlockPos markedPosition() {
        Minecraft mc = Minecraft.m_91087_();
        if (position == null) return null;
        if (mc.f_91073_ == null || mc.f_91073_ != world || mc.f_91074_ == null || !mc.f_91074_.m_6084_()
                || !mc.f_91073_.m_46472_().m_135782_().equals(dimension)
                || (mc.f_91073_.m_46805_(position) && mc.f_91073_.m_8055_(position).m_60795_())) {
            clear();
            return null;
        }
        return position;
    }

    public static void clear() {
        dimension = null;
        position = null;
        world = null;
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        // Called only to clear stale marks, so they drop even when nothing renders them.
        if (event.phase == TickEvent.Phase.END) markedPosition();
    }

    @SubscribeEvent
    public static void render(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        BlockPos pos = markedPosition();
        Minecraft mc = Minecraft.m_91087_();
        // Skipped when option f_92062_ is set or m_46805_ fails for the block.
        if (pos == null || mc.f_91066_.f_92062_ || !mc.f_91073_.m_46805_(pos)) return;

        Vec3 camera = event.getCamera().m_90583_();
        // Squared distance is compared with 16384, so nothing is drawn more than 128 blocks from
        // the camera.
        if (camera.m_82557_(Vec3.m_82512_(pos)) > 128.0 * 128.0) return;

        PoseStack stack = event.getPoseStack();
        MultiBufferSource.BufferSource buffer = mc.m_91269_().m_110104_();
        VertexConsumer lines = buffer.m_6299_(RenderType.m_110504_());
        stack.m_85836_();
        // Moves to the block origin relative to the camera, because the drawing is done
        // camera-relative; the push above is popped after drawing.
        stack.m_85837_(pos.m_123341_() - camera.f_82479_,
                pos.m_123342_() - camera.f_82480_,
                pos.m_123343_() - camera.f_82481_);

        VoxelShape shape = mc.f_91073_.m_8055_(pos).m_60808_(mc.f_91073_, pos);
        // An empty shape falls back to a full cube so the mark stays visible.
        if (shape.m_83281_()) shape = Shapes.m_83144_();
        for (AABB box : shape.m_83299_()) {
            // Each box is grown by 0.005 so the lines sit just outside the faces; the color is
            // RGBA 1.0, 0.22, 0.65, 0.95.
            LevelRenderer.m_109646_(stack, lines, box.m_82400_(0.005),
                    1.0f, 0.22f, 0.65f, 0.95f);
        }
        stack.m_85849_();
        // Flushes the line batch now so it draws during this stage.
        buffer.m_109912_(RenderType.m_110504_());
    }
}
