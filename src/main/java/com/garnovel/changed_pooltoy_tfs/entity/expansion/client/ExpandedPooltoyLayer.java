/*
 * Finds where a valve block sits on a pooltoy model's body and draws it there. It walks the
 * visible cubes under the torso, or the shark abdomen, and leaves out limb-like children. Feral
 * models use the face pointing most upward; other models cast a ray from the front. The resulting
 * Anchor holds the child-part path, a point in that cube's local space and an outward normal.
 * renderValve replays the body and path transforms, turns onto the normal and draws the block.
 * Anchors are recomputed on every call and nothing is cached between frames.
 */
package com.garnovel.changed_pooltoy_tfs.entity.expansion.client;

import com.garnovel.changed_pooltoy_tfs.blocks.Modblocks;
import com.garnovel.changed_pooltoy_tfs.inflation.GasValveClient;
import com.garnovel.changed_pooltoy_tfs.mixin.PooltoyModelPartAccessor;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import net.ltxprogrammer.changed.client.renderer.AdvancedHumanoidRenderer;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedFeralModel;
import net.ltxprogrammer.changed.client.renderer.model.AdvancedHumanoidModel;
import net.ltxprogrammer.changed.client.renderer.model.SharkModel;
import net.ltxprogrammer.changed.entity.ChangedEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ExpandedPooltoyLayer<T extends ChangedEntity, M extends AdvancedHumanoidModel<T>> extends RenderLayer<T, M> {
/**
 * Distance the valve is sunk into the body along the anchor normal, in model units; feral models
 * use the smaller FERAL_VALVE_INSET.
 */
public static final float VALVE_INSET = 0.045f;
public static final float FERAL_VALVE_INSET = 0.03f;
/**
 * Set once from the simple class name of the parent renderer's model; when it is true, this
 * layer's render draws nothing.
 */
private final boolean hasPartialMesh;

public ExpandedPooltoyLayer(AdvancedHumanoidRenderer<T, M> parent, Function<T, ResourceLocation> textureGetter) {
super(parent);
this.hasPartialMesh = parent.m_7200_().getClass().getSimpleName().contains("Partial");
}

public void render(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
float limbSwing, float limbSwingAmount, float ticks, float ageInTicks,
float netHeadYaw, float headPitch) {
if (entity.m_20145_() || this.hasPartialMesh) return;
renderValve(this.m_117386_(), poseStack, buffer, packedLight);

}

/**
 * Feral detection goes by type or by class simple name, so any other model takes the upright
 * ray-cast path.
 */
public static boolean isFeral(AdvancedHumanoidModel<?> model) {
return (model instanceof AdvancedFeralModel)
|| model.getClass().getSimpleName().equals("LatexSnepModel")
|| model.getClass().getSimpleName().endsWith("PupModel");
}

public static ModelPart valveBody(AdvancedHumanoidModel<?> model) {
// Shark models carry the valve on the abdomen instead of the torso.
return (model instanceof SharkModel<?> shark) ? shark.getAbdomen() : model.getTorso();
}

public static void renderValve(AdvancedHumanoidModel<?> model, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
boolean feral = isFeral(model);
// Unlike the ModelPart overloads, this also passes whether the model is a SharkModel, which moves
// the feral anchor to the opposite face.
renderValve(valveBody(model), valveAnchor(model), poseStack, buffer, packedLight, feral ? FERAL_VALVE_INSET : VALVE_INSET);
}

public static void renderValve(ModelPart torso, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
renderValve(torso, poseStack, buffer, packedLight, false);
}

public static void renderValve(ModelPart torso, PoseStack poseStack, MultiBufferSource buffer, int packedLight, boolean feral) {
renderValve(torso, valveAnchor(torso, feral), poseStack, buffer, packedLight, feral ? FERAL_VALVE_INSET : VALVE_INSET);
}

/**
 * Pushes and pops its own pose, so the caller's stack comes back unchanged. The order of steps
 * matters. The body and path transforms bring the stack into the anchor cube's space, and the
 * rotation maps the block's +Y onto the normal. The inset then moves along -normal into the body.
 * After scaling by 0.8, the -0.5 shift centres the block's footprint, 0.4 to either side, on the
 * anchor.
 */
private static void renderValve(ModelPart torso, Anchor anchor, PoseStack poseStack, MultiBufferSource buffer, int packedLight, float inset) {
poseStack.m_85836_();
torso.m_104299_(poseStack);
for (ModelPart part : anchor.path) part.m_104299_(poseStack);
poseStack.m_252880_(anchor.position.x, anchor.position.y, anchor.position.z);
poseStack.m_252781_(new Quaternionf().rotationTo(new Vector3f(0, 1, 0), anchor.normal));
poseStack.m_252880_(0, -inset, 0);
poseStack.m_85841_(0.8f, 0.8f, 0.8f);
poseStack.m_85837_(-0.5, 0, -0.5);
// GasValveClient.capture receives exactly the pose the block is then drawn with.
GasValveClient.capture(poseStack);
// Draws the default state of Modblocks.VALVE through m_110912_ with the no-overlay value.
Minecraft.m_91087_().m_91289_().m_110912_(
Modblocks.VALVE.get().m_49966_(),
poseStack, buffer, packedLight, OverlayTexture.f_118083_);
poseStack.m_85849_();
}

public static Anchor valveAnchor(ModelPart torso) {
return valveAnchor(torso, false);
}
public static Anchor valveAnchor(AdvancedHumanoidModel<?> model) {
return valveAnchor(valveBody(model), isFeral(model), model instanceof SharkModel);
}

public static Anchor valveAnchor(ModelPart torso, boolean feral) {
return valveAnchor(torso, feral, false);
}

/**
 * Surfaces are gathered relative to the body's parent frame. For feral models the body's and
 * children's rest poses are baked in, so "up" ignores animation; otherwise the root is identity
 * and the children's live poses are used. With no usable cube, the result is a fixed point (0,
 * 0.5, -0.13) facing -Z with an empty path.
 */
private static Anchor valveAnchor(ModelPart torso, boolean feral, boolean shark) {
List<Surface> surfaces = new ArrayList<>();
PoseStack root = new PoseStack();
if (feral) restTransform(torso, root);
collect(torso, new ArrayList<>(), root, surfaces, feral);
if (surfaces.isEmpty()) return new Anchor(List.of(), new Vector3f(0, 0.5f, -0.13f), new Vector3f(0, 0, -1));

if (feral) {
// Feral branch: the target is the centre of the union of all surface boxes.
Vector3f hullMin = new Vector3f(Float.POSITIVE_INFINITY);
Vector3f hullMax = new Vector3f(Float.NEGATIVE_INFINITY);
for (Surface s : surfaces) {
hullMin.min(s.min);
hullMax.max(s.max);
}
Vector3f hullCenter = new Vector3f(hullMin).add(hullMax).mul(0.5f);
Anchor best = null;
float bestDist = Float.POSITIVE_INFINITY;
for (Surface s : surfaces) {
Matrix4f world = new Matrix4f(s.matrix);
Matrix4f inv = world.invert();
// World up is carried into the cube's local frame, and the local axis with the largest component
// becomes the face axis. Ties favour y over x, and z must be strictly larger to win.
Vector3f up = new Vector3f(0, 1, 0).mulDirection(inv).normalize();
int axis = Math.abs(up.x) > Math.abs(up.y) ? 0 : 1;
if (Math.abs(up.z) > Math.abs(up.get(axis))) axis = 2;
ModelPart.Cube cube = s.cube;
float[] lo = { cube.f_104335_ / 16f, cube.f_104336_ / 16f, cube.f_104337_ / 16f };
float[] hi = { cube.f_104338_ / 16f, cube.f_104339_ / 16f, cube.f_104340_ / 16f };
Vector3f normal = new Vector3f().setComponent(axis, up.get(axis) > 0 ? 1 : -1);
Vector3f local = new Vector3f(hullCenter).mulPosition(inv);
for (int c = 0; c < 3; ++c) {
float margin = (hi[c] - lo[c]) * 0.15f;
// The hull centre is clamped into the cube with a 15% margin on each axis. For example, a cube
// spanning -4..4 pixels becomes -0.25..0.25 with a margin of 0.075, so the point stays within
// -0.175..0.175. It is then snapped onto the upward face and nudged 0.01 outward.
local.setComponent(c, Mth.m_14036_(local.get(c), lo[c] + margin, hi[c] - margin));
}
local.setComponent(axis, up.get(axis) > 0 ? hi[axis] : lo[axis]);
local.fma(0.01f, normal);
Vector3f world3 = new Vector3f(local).mulPosition(s.matrix);
// Candidates are ranked by squared horizontal (x, z) distance to the hull centre, and height is
// ignored.
float dist = (world3.x - hullCenter.x) * (world3.x - hullCenter.x)
+ (world3.z - hullCenter.z) * (world3.z - hullCenter.z);
// For SharkModel, the opposite face and the reversed normal are stored, while the ranking distance
// still comes from the upward face.
if (shark) {
normal.negate();
local.setComponent(axis, up.get(axis) > 0 ? lo[axis] : hi[axis]);
local.fma(0.01f, normal);
}
if (dist < bestDist) {
bestDist = dist;
best = new Anchor(s.path, local, normal);
}
}
return best;
}

float torsoBottom = Float.POSITIVE_INFINITY;
float torsoTop = Float.NEGATIVE_INFINITY;
float torsoLeft = Float.POSITIVE_INFINITY;
float torsoRight = Float.NEGATIVE_INFINITY;
for (Surface s : surfaces) {
torsoBottom = Math.min(torsoBottom, s.min.y);
torsoTop = Math.max(torsoTop, s.max.y);
torsoLeft = Math.min(torsoLeft, s.min.x);
torsoRight = Math.max(torsoRight, s.max.x);
}
float targetX = (torsoLeft + torsoRight) * 0.5f;
// The upright target is the horizontal centre of all boxes and 62% of the way from the smallest to
// the largest y; for example, y from 0 to 0.75 gives 0.465.
float targetY = torsoBottom + (torsoTop - torsoBottom) * 0.62f;
Anchor best = null;
float bestT = Float.POSITIVE_INFINITY;
// Cast a ray from the front along +Z and take the nearest cube hit.
for (Surface s : surfaces) {
Matrix4f inv = new Matrix4f(s.matrix).invert();
// The ray starts at z = -100 in the root frame and runs along +Z. Both origin and direction are
// carried into the cube's local frame, so the box test is axis-aligned.
Vector3f origin = new Vector3f(targetX, targetY, -100).mulPosition(inv);
Vector3f dir = new Vector3f(0, 0, 1).mulDirection(inv);
ModelPart.Cube cube = s.cube;
float[] lo = {cube.f_104335_ / 16f, cube.f_104336_ / 16f, cube.f_104337_ / 16f};
float[] hi = {cube.f_104338_ / 16f, cube.f_104339_ / 16f, cube.f_104340_ / 16f};
float enter = 0f;
float exit = Float.POSITIVE_INFINITY;
Vector3f normal = new Vector3f();
boolean miss = false;
// Slab test: an axis with a near-zero direction misses unless the origin lies inside that slab.
// Otherwise the latest entry and the earliest exit are kept, and the axis of the latest entry sets
// a normal pointing against the ray. Entry starts at 0, so only crossings ahead of the origin
// count.
for (int a = 0; a < 3; ++a) {
float o = origin.get(a), d = dir.get(a);
if (Math.abs(d) < 1e-6f) {
if (o < lo[a] || o > hi[a]) { miss = true; break; }
} else {
float t0 = (lo[a] - o) / d, t1 = (hi[a] - o) / d;
float slabNear = Math.min(t0, t1);
if (slabNear > enter) {
enter = slabNear;
normal.zero().setComponent(a, d > 0 ? -1f : 1f);
}
exit = Math.min(exit, Math.max(t0, t1));
}
}
// A box is kept only when its entry comes before its exit and before the best entry so far, so the
// front-most cube wins.
if (miss || enter > exit || enter >= bestT) continue;
bestT = enter;
Vector3f hit = new Vector3f(dir).mul(enter).add(origin);
// The hit point is moved 0.01 off the face along its normal.
hit.fma(0.01f, normal);
best = new Anchor(s.path, hit, normal);
}
if (best != null) return best;
// When no box is hit, the cube whose centre height is nearest targetY is used, anchored in its own
// local frame. The point is its horizontal centre, 62% along its y span and 0.01 in front of its
// min-z face, facing -Z. orElseThrow cannot fire, because the empty case has already returned.
Surface fallback = surfaces.stream().min(Comparator.comparingDouble(s -> Math.abs((s.min.y + s.max.y) * 0.5f - targetY))).orElseThrow();
ModelPart.Cube c = fallback.cube;
float ly = c.f_104336_ + (c.f_104339_ - c.f_104336_) * 0.62f;
return new Anchor(
fallback.path,
new Vector3f((c.f_104335_ + c.f_104338_) / 32f, ly / 16f, c.f_104337_ / 16f - 0.01f),
new Vector3f(0, 0, -1));
}

private static void restTransform(ModelPart part, PoseStack poseStack) {
// Applies the part's m_233566_ pose, with the offset divided by 16 and the rotation in ZYX order,
// ignoring the part's live pose.
PartPose rest = part.m_233566_();
poseStack.m_252880_(rest.f_171405_ / 16f, rest.f_171406_ / 16f, rest.f_171407_ / 16f);
poseStack.m_252781_(new Quaternionf().rotationZYX(rest.f_171410_, rest.f_171409_, rest.f_171408_));
}

private static void collect(ModelPart part, List<ModelPart> path, PoseStack poseStack, List<Surface> out, boolean restPose) {
// A part whose f_104207_ is false is skipped together with its whole subtree.
if (!part.f_104207_) return;
PooltoyModelPartAccessor accessor = (PooltoyModelPartAccessor) (Object) part;
for (ModelPart.Cube cube : accessor.pooltoy$getCubes()) {
// Cubes under 2 pixels in x, or under 1 pixel in y or z, are ignored.
if (cube.f_104338_ - cube.f_104335_ < 2 || cube.f_104339_ - cube.f_104336_ < 1 || cube.f_104340_ - cube.f_104337_ < 1) continue;
Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
// The matrix is copied so that later pushes and pops on the shared stack leave stored surfaces
// unchanged. All 8 corners are transformed to build an axis-aligned box in the root frame.
Matrix4f transform = new Matrix4f(poseStack.m_85850_().m_252922_());
for (int corner = 0; corner < 8; ++corner) {
Vector3f point = new Vector3f(
(corner % 2 == 0 ? cube.f_104335_ : cube.f_104338_) / 16f,
((corner & 2) == 0 ? cube.f_104336_ : cube.f_104339_) / 16f,
((corner & 4) == 0 ? cube.f_104337_ : cube.f_104340_) / 16f)
.mulPosition(transform);
min.min(point);
max.max(point);
}
// path is copied because the same list keeps changing as the recursion continues.
out.add(new Surface(List.copyOf(path), cube, transform, min, max));
}
accessor.pooltoy$getChildren().forEach((name, child) -> {
String lowerName = name.toLowerCase(Locale.ROOT);
// A child whose lower-cased name contains one of these appendage words is pruned with all its
// children.
if (lowerName.matches(".*(tail|arm|leg|head|wing|fin|tentacle|breast|plantoid|saddle).*")) return;
path.add(child);
poseStack.m_85836_();
if (restPose) restTransform(child, poseStack);
else child.m_104299_(poseStack);
collect(child, path, poseStack, out, restPose);
poseStack.m_85849_();
// path and poseStack are pushed before recursing and popped after, so both are balanced again for
// the next sibling.
path.remove(path.size() - 1);
});
}

@Override
public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity,
float limbSwing, float limbSwingAmount, float ticks, float ageInTicks,
float netHeadYaw, float headPitch) {
render(poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ticks, ageInTicks, netHeadYaw, headPitch);
}

/**
 * position and normal are in the local space of the last part in path, or of the body when path is
 * empty, which matches the transforms renderValve replays.
 */
public record Anchor(List<ModelPart> path, Vector3f position, Vector3f normal) {}
/**
 * matrix maps cube-local space to the collection root, and min and max bound the transformed cube
 * in that root.
 */
private record Surface(List<ModelPart> path, ModelPart.Cube cube, Matrix4f matrix, Vector3f min, Vector3f max) {}
}
