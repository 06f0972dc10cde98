/*
 * Draws a leather belt with brass fittings, hip pouches and stored balls around a living entity's
 * torso on the client, and keeps the per-player bit mask that decides which pieces show. Masks
 * arrive through receive and are read in mask, which falls back to a local snapshot; both first
 * drop all entries whenever the client level changes. render picks the torso part, places the belt
 * with fit (cached per torso part), then hands off to renderGeometry and a per-hand winding
 * effect. All geometry is baked once at class load from plain boxes in model pixel units.
 */
package com.garnovel.changed_pooltoy_tfs.items.hidden;

import com.garnovel.changed_pooltoy_tfs.mixin.PooltoyModelPartAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.SharkModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class SteelBallHolsterModel {
    private static final ResourceLocation LEATHER = texture("brown_terracotta");
    private static final ResourceLocation BRASS = texture("gold_block");
    private static final ResourceLocation EMERALD = texture("emerald_block");
    private static final ResourceLocation ORANGE = texture("orange_concrete");
    /**
     * Synced masks by player UUID, trimmed to the low five bits; emptied by world() whenever the
     * level object changes.
     */
    private static final Map<UUID, Integer> VISIBLE = new HashMap<>();
    /**
     * Fitted placement cached per torso part; weak keys let an entry go once the part itself is no
     * longer referenced.
     */
    private static final Map<ModelPart, Fit> FITS = new WeakHashMap<>();
    /**
     * Level seen on the last world() call, compared by identity.
     */
    private static ClientLevel level;
    /**
     * Shared baked parts hold no per-entity state; every draw positions them through the caller's
     * pose stack.
     */
    private static final ModelPart STRAP = strap(), HARDWARE = hardware(), BALL = ball(),
            POD = pod(false), POD_TRIM = pod(true), WRECK_CORE = wreckCore(), WRECK_SATELLITES = wreckSatellites();

    /**
     * Belt placement: parts whose poses are applied after the torso's, then a translation in
     * blocks and scale factors for x and z.
     */
    public record Fit(List<ModelPart> path, float x, float y, float z, float width, float depth) {}

    private static ResourceLocation texture(String name) {
        return new ResourceLocation("minecraft", "textures/block/" + name + ".png");
    }

    /**
     * Runs before every lookup, so a mask received in one world is never read in another;
     * switching to a null level also clears the map.
     */
    private static void world() {
        ClientLevel current = Minecraft.m_91087_().f_91073_;
        if (current != level) {
            VISIBLE.clear();
            level = current;
        }
    }

    /**
     * Masks received while no level is loaded are dropped, and bits above value 16 are cut off.
     */
    public static void receive(UUID player, int mask) {
        world();
        if (level != null) {
            VISIBLE.put(player, mask & 31);
        }
    }

    /**
     * A synced value wins; otherwise the mask is computed from the player's own belt data.
     */
    public static int mask(Player player) {
        world();
        Integer synced = VISIBLE.get(player.m_20148_());
        return synced != null ? synced : SteelBallHolsterState.snapshot(player);
    }

    /**
     * Wraps the boxes in a single child named geometry under an empty root with a 16 by 16
     * texture, then bakes it into a ModelPart.
     */
    private static ModelPart bake(CubeListBuilder cubes) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("geometry", cubes, PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 16, 16).m_171564_();
    }

    /**
     * Every box uses texture offset 0,0, so all faces sample the same corner of the block texture.
     */
    private static CubeListBuilder box(CubeListBuilder cubes, float x, float y, float z, float w, float h, float d) {
        return cubes.m_171514_(0, 0).m_171481_(x, y, z, w, h, d);
    }

    /**
     * Four walls of a 9.3 by 5.3 pixel ring around the torso, plus a taller panel hanging at each
     * x end.
     */
    private static ModelPart strap() {
        CubeListBuilder c = CubeListBuilder.m_171558_();
        box(c, -4.65f, -.15f, -2.65f, 9.30f, 1.80f, .65f);
        box(c, -4.65f, -.15f, 2.00f, 9.30f, 1.80f, .65f);
        box(c, -4.65f, -.15f, -2.00f, .65f, 1.80f, 4.00f);
        box(c, 4.00f, -.15f, -2.00f, .65f, 1.80f, 4.00f);
        for (float x : new float[]{-4.60f, 4.00f}) box(c, x, 1.00f, -1.50f, .60f, 2.50f, 3.00f);
        return bake(c);
    }

    /**
     * Top and bottom rims on the front and back straps, a square buckle frame at the front near z
     * -3, and two upright pins beside it.
     */
    private static ModelPart hardware() {
        CubeListBuilder c = CubeListBuilder.m_171558_();
        for (float z : new float[]{-2.72f, 2.57f}) {
            box(c, -4.68f, -.22f, z, 9.36f, .22f, .15f);
            box(c, -4.68f, 1.50f, z, 9.36f, .22f, .15f);
        }
        box(c, -1.10f, -.40f, -3.05f, 2.20f, .35f, .45f);
        box(c, -1.10f, 1.50f, -3.05f, 2.20f, .35f, .45f);
        box(c, -1.10f, -.05f, -3.05f, .35f, 1.55f, .45f);
        box(c, .75f, -.05f, -3.05f, .35f, 1.55f, .45f);
        for (float x : new float[]{-2.05f, 1.80f})
            box(c, x, -.25f, -2.82f, .25f, 2.10f, .25f);
        return bake(c);
    }

    /**
     * trim selects the brass details laid over the leather pouch; both variants share the pouch's
     * local frame, which hip() positions.
     */
    private static ModelPart pod(boolean trim) {
        CubeListBuilder c = CubeListBuilder.m_171558_();
        if (trim) {
            box(c, -1.65f, 1.40f, -1.70f, 3.30f, .28f, .30f);
            for (float x : new float[]{-1.35f, 1.35f})
                for (float y : new float[]{-.10f, 1.90f})
                    box(c, x - .16f, y, -1.70f, .32f, .32f, .25f);
            box(c, -1.70f, -1.70f, 1.10f, 3.40f, .25f, .65f);
        } else {
            box(c, -1.60f, -1.65f, 1.15f, 3.20f, 3.85f, .65f);
            box(c, -1.65f, 1.50f, -1.60f, 3.30f, .70f, 3.20f);
            box(c, -1.65f, -.20f, -1.60f, .45f, 2.10f, 3.20f);
            box(c, 1.20f, -.20f, -1.60f, .45f, 2.10f, 3.20f);
        }
        return bake(c);
    }

    /**
     * Moves 5.1 pixels to one side and a quarter block down, then turns 90 degrees about y, with
     * sign mirrored between sides; right maps to negative x.
     */
    private static void hip(PoseStack p, boolean right) {
        p.m_85837_((right ? -5.1 : 5.1) / 16, .25, 0);
        p.m_252781_(Axis.f_252436_.m_252977_(right ? 90 : -90));
    }

    /**
     * Three crossing boxes, each 2.8 pixels along one axis and 2 along the others, form a rounded
     * cube.
     */
    private static ModelPart ball() {
        CubeListBuilder c = CubeListBuilder.m_171558_();
        box(c, -1.4f, -1, -1, 2.8f, 2, 2);
        box(c, -1, -1.4f, -1, 2, 2.8f, 2);
        box(c, -1, -1, -1.4f, 2, 2, 2.8f);
        return bake(c);
    }

    /**
     * Same crossing-box shape as the ball but thicker: half-extents 1.43 and 1.10 against the
     * ball's 1.4 and 1.0.
     */
    private static ModelPart wreckCore() {
        CubeListBuilder c = CubeListBuilder.m_171558_();
        box(c, -1.43f, -1.10f, -1.10f, 2.86f, 2.20f, 2.20f);
        box(c, -1.10f, -1.43f, -1.10f, 2.20f, 2.86f, 2.20f);
        box(c, -1.10f, -1.10f, -1.43f, 2.20f, 2.20f, 2.86f);
        return bake(c);
    }

    /**
     * Fourteen 0.44-pixel studs: six on the axes at 1.54 from the centre, and eight on the
     * diagonals at 1.056 per axis.
     */
    private static ModelPart wreckSatellites() {
        CubeListBuilder c = CubeListBuilder.m_171558_();
        for (int axis = 0; axis < 3; axis++) for (int sign : new int[]{-1, 1}) {
            float[] point = {0, 0, 0};
            point[axis] = sign * 1.54f;
            box(c, point[0] - .22f, point[1] - .22f, point[2] - .22f, .44f, .44f, .44f);
        }
        for (int x : new int[]{-1, 1}) for (int y : new int[]{-1, 1}) for (int z : new int[]{-1, 1})
            box(c, x * 1.056f - .22f, y * 1.056f - .22f, z * 1.056f - .22f, .44f, .44f, .44f);
        return bake(c);
    }

    /**
     * The largest cube found by find() only sets a waist height: its point is carried through the
     * rest poses along its path into torso space. envelope then measures every cube crossing that
     * height, and the result is centred on their x/z span. Example: a lone 8x12x4 cube at
     * (-4,0,-2) gives waist y (0+9.6)/16 = 0.6, span x ±0.25 and z ±0.125, so width 0.5*2+0.1 =
     * 1.1 and depth 0.25*4+0.4 = 1.4.
     */
    public static Fit fit(ModelPart torso) {
        return FITS.computeIfAbsent(torso, root -> {
            ArrayList<Fit> best = new ArrayList<>();
            float[] volume = {-1};
            find(root, new ArrayList<>(), best, volume);
            // No cube passed the size filter: default placement, the same values find() yields for
            // an 8x12x4 cube at (-4,0,-2).
            if (best.isEmpty()) return new Fit(List.of(), 0, .60f, 0, 1, 1);
            Fit primary = best.get(0);
            PoseStack transform = new PoseStack();
            for (ModelPart child : primary.path()) rest(child, transform);
            Vector3f waist = new Vector3f(primary.x(), primary.y(), primary.z())
                    .mulPosition(transform.m_85850_().m_252922_());
            float[] bounds = {Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.POSITIVE_INFINITY,
                    Float.NEGATIVE_INFINITY};
            // bounds holds minX, maxX, minZ, maxZ in blocks, seeded with infinities so the first
            // matching cube sets them.
            envelope(root, new PoseStack(), waist.y, bounds);
            // Still infinite means no cube crossed the waist, so the largest-cube placement is
            // kept along with its path.
            if (!Float.isFinite(bounds[0])) return primary;
            // Path is empty because the point is already in torso space; width and depth use the
            // same clamp ranges as find().
            return new Fit(List.of(), (bounds[0] + bounds[1]) / 2, waist.y, (bounds[2] + bounds[3]) / 2,
                    Mth.m_14036_((bounds[1] - bounds[0]) * 2 + .10f, .35f, 4), Mth.m_14036_((bounds[3] - bounds[2]) * 4 + .40f, .30f, 6));
        });
    }

    /**
     * Uses the part's initial pose, so the cached fit reflects rest positions only; translation
     * goes from pixels to blocks and rotation follows the z-y-x order ModelPart itself applies.
     */
    private static void rest(ModelPart part, PoseStack pose) {
        PartPose rest = part.m_233566_();
        pose.m_252880_(rest.f_171405_ / 16, rest.f_171406_ / 16, rest.f_171407_ / 16);
        pose.m_252781_(new Quaternionf().rotationZYX(rest.f_171410_, rest.f_171409_, rest.f_171408_));
    }

    /**
     * Recurses with a pushed pose per child, widening bounds with each cube whose transformed y
     * range contains y within 0.01 blocks; cubes under 2 pixels wide or 1 pixel tall or deep are
     * ignored, as are children with appendage names.
     */
    private static void envelope(ModelPart part, PoseStack pose, float y, float[] bounds) {
        PooltoyModelPartAccessor access = (PooltoyModelPartAccessor) (Object) part;
        for (ModelPart.Cube cube : access.pooltoy$getCubes()) {
            if (cube.f_104338_ - cube.f_104335_ < 2 || cube.f_104339_ - cube.f_104336_ < 1 || cube.f_104340_ - cube.f_104337_ < 1) continue;
            Vector3f lo = new Vector3f(Float.POSITIVE_INFINITY), hi = new Vector3f(Float.NEGATIVE_INFINITY);
            // Compiling the cube into BoundsConsumer records every transformed corner, giving its
            // box in the pose's space; the colour and light arguments have no effect.
            cube.m_171332_(pose.m_85850_(), new BoundsConsumer(lo, hi), 0, 0, 1, 1, 1, 1);
            if (y < lo.y - .01f || y > hi.y + .01f) continue;
            bounds[0] = Math.min(bounds[0], lo.x);
            bounds[1] = Math.max(bounds[1], hi.x);
            bounds[2] = Math.min(bounds[2], lo.z);
            bounds[3] = Math.max(bounds[3], hi.z);
        }
        access.pooltoy$getChildren().forEach((name, child) -> {
            // Case-insensitive substring match, so a child named like RightArm or Tail2 is skipped
            // along with its whole subtree.
            if (name.toLowerCase(Locale.ROOT).matches(".*(tail|arm|leg|head|wing|fin|tentacle|breast|plantoid|saddle).*"))
                return;
            pose.m_85836_();
            rest(child, pose);
            envelope(child, pose, y, bounds);
            pose.m_85849_();
        });
    }

    /**
     * Vertex sink that keeps only positions, growing lo and hi into the smallest box around them;
     * every other attribute call does nothing.
     */
    private record BoundsConsumer(Vector3f lo, Vector3f hi) implements VertexConsumer {
        public VertexConsumer m_5483_(double x, double y, double z) {
            Vector3f point = new Vector3f((float) x, (float) y, (float) z);
            lo.min(point);
            hi.max(point);
            return this;
        }

        public VertexConsumer m_6122_(int r, int g, int b, int a) { return this; }
        public VertexConsumer m_7421_(float u, float v) { return this; }
        public VertexConsumer m_7122_(int u, int v) { return this; }
        public VertexConsumer m_7120_(int u, int v) { return this; }
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }
        public void m_5752_() {}
        public void m_7404_(int r, int g, int b, int a) {}
        public void m_141991_() {}
    }

    /**
     * Depth-first search for the cube with the largest volume in pixels; volume[0] holds the best
     * so far and only a strictly larger one replaces it, so on ties the first visited wins. path
     * is shared and restored after each child, hence the copy stored in each Fit.
     */
    private static void find(ModelPart part, List<ModelPart> path, List<Fit> best, float[] volume) {
        PooltoyModelPartAccessor access = (PooltoyModelPartAccessor) (Object) part;
        for (ModelPart.Cube cube : access.pooltoy$getCubes()) {
            float w = cube.f_104338_ - cube.f_104335_, h = cube.f_104339_ - cube.f_104336_, d = cube.f_104340_ - cube.f_104337_,
                    size = w * h * d;
            // Cubes under 2 wide, 2 tall or 1 deep never count, so thin details cannot be chosen.
            if (w < 2 || h < 2 || d < 1 || size <= volume[0]) continue;
            volume[0] = size;
            // Centre x and z, and a y 80% of the way from the cube's min y toward its max, all in
            // blocks; width scales against 8 pixels and depth against 4.
            Fit fitting = new Fit(List.copyOf(path), (cube.f_104335_ + cube.f_104338_) / 32f,
                    (cube.f_104336_ + h * .80f) / 16f, (cube.f_104337_ + cube.f_104340_) / 32f,
                    Mth.m_14036_(w / 8f, .35f, 4), Mth.m_14036_(d / 4f, .30f, 6));
            best.clear();
            best.add(fitting);
        }
        access.pooltoy$getChildren().forEach((name, child) -> {
            if (name.toLowerCase(Locale.ROOT).matches(".*(tail|arm|leg|head|wing|fin|tentacle|breast|plantoid|saddle).*"))
                return;
            path.add(child);
            find(child, path, best, volume);
            path.remove(path.size() - 1);
        });
    }

    /**
     * Nothing is drawn for entities with no player behind them, invisible entities, disallowed
     * forms, or masks lacking the belt value 4.
     */
    public static void render(LivingEntity entity, EntityModel<?> model, PoseStack poses,
                              MultiBufferSource buffers, int light, float partial) {
        Player player = entity instanceof Player p ? p :
                entity instanceof ChangedEntity changed ? changed.getUnderlyingPlayer() : null;
        if (player == null || entity.m_20145_() || !SteelBallForms.allowed(player)) return;
        if (entity instanceof ChangedEntity changed && !SteelBallForms.allowedForm(changed,
                changed.getSelfVariant() == null ? null : changed.getSelfVariant().getFormId())) return;
        int mask = mask(player);
        if ((mask & 4) == 0) return;
        // First matching model type wins; any other model gets no belt.
        ModelPart torso = model instanceof SharkModel<?> shark ? shark.getAbdomen() :
                model instanceof AdvancedHumanoidModel<?> advanced ? advanced.getTorso() :
                        model instanceof HumanoidModel<?> human ? human.f_102810_ : null;
        if (torso == null) return;
        Fit fit = fit(torso);
        poses.m_85836_();
        // Torso and path transforms here use current animated poses, while fit() measured rest
        // poses.
        torso.m_104299_(poses);
        for (ModelPart part : fit.path()) part.m_104299_(poses);
        poses.m_252880_(fit.x(), fit.y(), fit.z());
        // Scale touches x and z only, so the belt stretches to the torso without changing its
        // height.
        poses.m_85841_(fit.width(), 1, fit.depth());
        // Spin runs while any hand's ball carries SpinStart with charge below 1, at 35 degrees per
        // tick, mirrored per side in renderGeometry.
        boolean winding = false;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stored = SteelBallBelt.ball(player, hand);
            if (stored.m_41782_() && stored.m_41783_().m_128441_("SpinStart") && SteelBallItem.chargeAmount(player, stored, hand) < 1f)
                winding = true;
        }
        renderGeometry(poses, buffers, light, mask, player.m_5737_() == HumanoidArm.RIGHT,
                winding ? (player.f_19797_ + partial) * 35f : 0f);
        // Winding is drawn at the hip on that hand's side, only when its mask bit is set (1 main,
        // 2 off) and charge exceeds 0.001.
        for (InteractionHand hand : InteractionHand.values()) {
            int bit = hand == InteractionHand.MAIN_HAND ? 1 : 2;
            if ((mask & bit) == 0) continue;
            ItemStack ball = SteelBallBelt.ball(player, hand);
            float charge = SteelBallItem.chargeAmount(player, ball, hand);
            if (charge <= .001f) continue;
            // The off hand sits on the side opposite the main arm.
            boolean right = (hand == InteractionHand.MAIN_HAND ? player.m_5737_() :
                    player.m_5737_().m_20828_()) == HumanoidArm.RIGHT;
            poses.m_85836_();
            hip(poses, right);
            SteelBallAnimationClient.wind(poses, buffers.m_6299_(RenderType.m_110504_()),
                    player.f_19797_ + partial, charge, .13f);
            poses.m_85849_();
        }
        poses.m_85849_();
    }

    /**
     * Unspun draw with the same mask rules; the pose must already sit at the belt's origin.
     */
    public static void renderGeometry(PoseStack poses, MultiBufferSource buffers, int light, int mask, boolean rightMain) {
        renderGeometry(poses, buffers, light, mask, rightMain, 0);
    }

    /**
     * Draws are grouped by texture: all leather, then all brass, then emerald, then the wrecking
     * passes, each buffer requested once per group.
     */
    private static void renderGeometry(PoseStack poses, MultiBufferSource buffers, int light, int mask,
                                       boolean rightMain, float spin) {
        VertexConsumer leather = buffers.m_6299_(RenderType.m_110458_(LEATHER));
        STRAP.m_104306_(poses, leather, light, OverlayTexture.f_118083_, .35f, .28f, .24f, 1);
        for (int side = 0; side < 2; side++) {
            poses.m_85836_();
            hip(poses, side == 0);
            POD.m_104306_(poses, leather, light, OverlayTexture.f_118083_, .35f, .28f, .24f, 1);
            poses.m_85849_();
        }
        VertexConsumer brass = buffers.m_6299_(RenderType.m_110458_(BRASS));
        HARDWARE.m_104306_(poses, brass, light, OverlayTexture.f_118083_, .94f, .84f, .64f, 1);
        for (int side = 0; side < 2; side++) {
            poses.m_85836_();
            hip(poses, side == 0);
            POD_TRIM.m_104306_(poses, brass, light, OverlayTexture.f_118083_, .94f, .84f, .64f, 1);
            poses.m_85849_();
        }
        VertexConsumer emerald = buffers.m_6299_(RenderType.m_110458_(EMERALD));
        // Small flattened emerald ball at the front buckle, always drawn.
        poses.m_85836_();
        poses.m_85837_(0, .045, -.18);
        poses.m_85841_(.30f, .30f, .16f);
        BALL.m_104301_(poses, emerald, light, OverlayTexture.f_118083_);
        poses.m_85849_();
        // Side 0 is the right hip, and the main-hand bit belongs to whichever side matches
        // rightMain; a plain ball shows only with its hand bit set and its wrecking bit (8 main,
        // 16 off) clear.
        for (int side = 0; side < 2; side++) {
            boolean right = side == 0;
            int bit = right == rightMain ? 1 : 2;
            poses.m_85836_();
            hip(poses, right);
            if ((mask & bit) != 0 && (mask & (bit == 1 ? 8 : 16)) == 0) {
                poses.m_252781_(Axis.f_252436_.m_252977_(right ? spin : -spin));
                BALL.m_104301_(poses, emerald, light, OverlayTexture.f_118083_);
            }
            poses.m_85849_();
        }
        // 24 tests both wrecking bits; pass 0 draws orange cores and pass 1 brass studs, each side
        // needing its hand bit and wrecking bit.
        if ((mask & 24) != 0) for (int pass = 0; pass < 2; pass++) {
            VertexConsumer material = buffers.m_6299_(RenderType.m_110458_(pass == 0 ? ORANGE : BRASS));
            for (int side = 0; side < 2; side++) {
                boolean right = side == 0;
                int bit = right == rightMain ? 1 : 2;
                if ((mask & bit) == 0 || (mask & (bit == 1 ? 8 : 16)) == 0) continue;
                poses.m_85836_();
                hip(poses, right);
                poses.m_252781_(Axis.f_252436_.m_252977_(right ? spin : -spin));
                (pass == 0 ? WRECK_CORE : WRECK_SATELLITES).m_104301_(poses, material, light, OverlayTexture.f_118083_);
                poses.m_85849_();
            }
        }
    }

    private SteelBallHolsterModel() {}
}
