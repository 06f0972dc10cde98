/*
 * Builds a fixed set of coloured meshes once, in the static initializer, and replays them as
 * vertex streams when they are rendered. A Builder turns primitives (boxes, prisms, rings, wheels,
 * a lofted hull and raw quads) into a flat float list of eleven floats per vertex. It stamps each
 * vertex with a current colour that stays in force until the next color call. bake copies that
 * list into a fixed-size array inside a Mesh. Mesh.render walks the array with the same
 * eleven-float stride and pushes each vertex through the pose's matrices with the light, overlay
 * and alpha the caller passes. Every primitive emits whole quads, so each mesh holds a multiple of
 * four vertices.
 */
package com.garnovel.changed_pooltoy_tfs.entity.bosses;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

final class SheerHeartAttackGeometry {
    /**
     * Used both for positions, given in sixteenths, and for direction vectors; Builder.vertex
     * divides positions by 16 and normalizes directions, so normals may be passed at any length.
     */
    record Point(float x, float y, float z) {}

    static final class Mesh {
        // Per vertex: position (3), uv (2), normal (3), colour (3)
        private final float[] vertices;

        /**
         * Unboxes the builder's list into a fixed-size array, so later additions to the list do
         * not reach this mesh.
         */
        Mesh(ArrayList<Float> values) {
            this.vertices = new float[values.size()];
            for (int index = 0; index < vertices.length; index++) vertices[index] = values.get(index);
        }

        /**
         * Emits every stored vertex in order. The chained calls receive the position with the pose
         * matrix, the stored colour with the caller's alpha, the uv pair, overlay, light, and the
         * normal with the normal matrix, and then end the vertex. Light, overlay and alpha are the
         * same for the whole mesh.
         */
        void render(PoseStack pose, VertexConsumer consumer, int light, int overlay, float alpha) {
            Matrix4f matrix = pose.m_85850_().m_252922_();
            Matrix3f normalMatrix = pose.m_85850_().m_252943_();
            // The stride of 11 must match the layout written by Builder.vertex: offsets 0-2 are
            // position, 3-4 uv, 5-7 normal and 8-10 colour.
            for (int index = 0; index < vertices.length; index += 11) {
                consumer.m_252986_(matrix, vertices[index], vertices[index + 1], vertices[index + 2])
                        .m_85950_(vertices[index + 8], vertices[index + 9], vertices[index + 10], alpha)
                        .m_7421_(vertices[index + 3], vertices[index + 4])
                        .m_86008_(overlay).m_85969_(light)
                        .m_252939_(normalMatrix, vertices[index + 5], vertices[index + 6], vertices[index + 7])
                        .m_5752_();
            }
        }
    }

    /**
     * Each mesh is built once in the static block below and shared by every caller; because render
     * takes pose, light and alpha per call, each part can be drawn under its own transform.
     */
    static final Mesh ARMOUR;
    static final Mesh DETAILS;
    static final Mesh FACE;
    static final Mesh EYES;
    static final Mesh JAW;
    static final Mesh TEETH;
    static final Mesh LOWER_TEETH;
    static final Mesh TRACKS;
    static final Mesh TREADS;
    static final Mesh WHEEL;
    static final Mesh HUB;
    static final Mesh LIGHTS;

    static {
        // Coordinates here are in sixteenths, which Builder.vertex scales to units. Hull frames
        // read as {z, top half-width, top y, bottom half-width, bottom y}, so the first frame puts
        // the top edge at x ±3.35, y -8.5 and the bottom edge at x ±4.35, y -2.45, at z -6.9.
        Builder armour = new Builder();
        armour.color(0x225B6C)
            .hull(new float[][] {
                {-6.9f, 3.35f, -8.5f, 4.35f, -2.45f}, {-4.1f, 3.6f, -8.35f, 4.8f, -2.45f},
                {-2.7f, 3.4f, -8.85f, 4.9f, -2.45f}, {2.9f, 3.4f, -8.85f, 4.9f, -2.45f},
                {5.5f, 3.8f, -7.55f, 4.9f, -2.45f}, {7.5f, 4.0f, -6.1f, 4.6f, -3.05f}
            });
        armour.color(0x144552).box(-5.2f, -5.8f, -5.6f, 10.4f, 2.8f, 12.8f);
        armour.color(0x1D6073).box(-4.6f, -7.6f, -3.8f, 9.2f, 2.2f, 10.4f);
        armour.color(0x266F82).box(-3.9f, -8.8f, -2.6f, 7.8f, 1.7f, 8.2f);
        // The three extra arguments are pitch, yaw and roll in radians, applied about the box's
        // own centre, so a 0.12 pitch tilts this plate without moving its middle.
        armour.color(0x327F91).box(-3.5f, -9.1f, -2.7f, 7.0f, 1.2f, 5.6f, 0.12f, 0f, 0f);
        armour.color(0x1D596C).box(-4.3f, -7.8f, 4.5f, 8.6f, 1.3f, 3.3f, -0.38f, 0f, 0f);
        // side is -1 and then 1; each box picks its left or right x explicitly and multiplies its
        // angle by side, so the two copies lean in mirrored directions.
        for (int side : new int[] {-1, 1}) {
            float sideX = side < 0 ? -4.9f : 3.1f;
            armour.color(0x22677C).box(sideX, -8.7f, -6.8f, 1.8f, 5.5f, 2.6f, 0f, 0f, side * -0.16f);
            armour.color(0x347D8E).box(side < 0 ? -3.9f : 2.9f, -9.5f, -5.7f, 1f, 2.4f, 3.8f, 0.4f, 0f, side * -0.2f);
            armour.color(0x225F70).box(side < 0 ? -4.35f : 2.75f, -4.2f, -7.1f, 1.6f, 2.3f, 2.7f, 0f, 0f, side * 0.34f);
            float boxX = side < 0 ? -8.6f : 4.6f;
            armour.color(0x286E80).box(boxX, -4.8f, -6.9f, 4f, 1.1f, 14.8f);
            armour.color(0x357F90).box(boxX, -4.6f, -8.3f, 4f, 0.8f, 1.8f, 0.24f, 0f, 0f);
            armour.color(0x1B5262).box(boxX, -4.4f, 7.7f, 4f, 0.7f, 1.4f, -0.27f, 0f, 0f);
        }
        armour.color(0x1A5362).box(-2.8f, -2.4f, -6.8f, 5.6f, 0.9f, 1.8f);
        ARMOUR = armour.bake();

        Builder details = new Builder();
        details.color(0x163A43).box(-1.65f, -9.9f, -0.9f, 3.3f, 1.15f, 3.2f);
        details.color(0x745B42).box(-1.25f, -10.6f, -0.55f, 2.5f, 0.7f, 2.5f);
        details.color(0xB29774).box(-0.9f, -10.9f, -0.2f, 1.8f, 0.3f, 1.8f);
        details.color(0x102D39).box(-0.1f, -9.22f, -2.5f, 0.2f, 0.09f, 5f, 0.12f, 0f, 0f);
        details.color(0x1A4652).box(-3.4f, -7.9f, 6.65f, 6.8f, 0.16f, 0.18f);
        for (int side : new int[] {-1, 1}) {
            float panelX = side < 0 ? -8.1f : 5.05f;
            details.color(0x111D24).box(panelX, -4.18f, -8.35f, 3.1f, 0.68f, 0.4f);
            // Five strips 0.59 apart, starting 0.17 in: the last ends at 0.17 + 4 * 0.59 + 0.18 =
            // 2.71, inside the 3.1-wide panel.
            for (int timing = 0; timing < 5; timing++) details.color(0x64818A)
                .box(panelX + 0.17f + timing * 0.59f, -4.15f, -8.57f, 0.18f, 0.6f, 0.12f, 0.22f, 0f, 0f);
            // studX holds an x position of ±8.64; subtracting half of the 0.14 width centres each
            // stud on it, and the studs step 2.4 along z from -4.5.
            float studX = side * 8.64f;
            for (int timing = 0; timing < 5; timing++) details.color(0x7A9CA0)
                .box(studX - 0.07f, -4.56f, -4.5f + timing * 2.4f, 0.14f, 0.23f, 0.23f);
            details.color(0x113946).box(side < 0 ? -5.22f : 5.12f, -6.3f, -1f, 0.1f, 0.18f, 6f);
        }
        for (int index = 0; index < 5; index++) details.color(0x0C2730)
            .box(-2.4f + index * 1.1f, -6.4f, 7.24f, 0.5f, 1.25f, 0.12f);
        DETAILS = details.bake();

        Builder face = new Builder();
        // Outline points are (x, y) pairs; the two trailing values are the front and back z.
        face.color(0x899B9F).prism(new float[][] {
            {-2.9f, -7.4f}, {-2.25f, -8.7f}, {2.25f, -8.7f}, {2.9f, -7.4f},
            {2.55f, -5.1f}, {1.55f, -4.5f}, {-1.55f, -4.5f}, {-2.55f, -5.1f}
        }, -8.15f, -6.8f);
        face.color(0xB6C3C1).box(-1.8f, -8.5f, -8.47f, 3.6f, 1.1f, 0.65f, 0.16f, 0f, 0f);
        for (int side : new int[] {-1, 1}) {
            face.color(0xA8B9B9).box(side < 0 ? -3f : 1.9f, -9.2f, -7.75f, 1.1f, 1.9f, 0.85f, 0f, 0f, side * 0.2f);
            face.color(0xCCD4CD).box(side < 0 ? -3f : 2.4f, -9.6f, -7.7f, 0.6f, 0.7f, 0.6f, 0f, 0f, side * 0.2f);
        }
        // One eye outline in left-side coordinates; the loop below mirrors it for the right eye.
        float[][] unit = {{-2.56f, -7.15f}, {-1.65f, -7.12f}, {-0.45f, -6.4f},
            {-0.68f, -5.43f}, {-1.85f, -5.31f}, {-2.65f, -5.9f}};
        Builder eyes = new Builder();
        for (int side : new int[] {-1, 1}) {
            float[][] outer = new float[6][2];
            float[][] inner = new float[6][2];
            for (int index = 0; index < 6; index++) {
                // Inner points sit at 76% of their distance from the centre: (-2.56, -7.15)
                // becomes x -1.55 + (-1.01)(0.76) = -2.3176 and y -6.23 + (-0.92)(0.76) = -6.9292.
                // Multiplying by -side after scaling keeps the given outline for side -1 and
                // mirrors both outlines for side 1.
                float x = unit[index][0], y = unit[index][1], centreX = -1.55f, centreY = -6.23f, unitScale = 0.76f;
                outer[index] = new float[] {x * -side, y};
                inner[index] = new float[] {
                    (centreX + (x - centreX) * unitScale) * -side,
                    centreY + (y - centreY) * unitScale
                };
            }
            // The face ring and the dark eye prism share the inner outline, so the fill sits
            // exactly in the ring's opening; the fill goes into the separate EYES mesh.
            face.color(0xCCD4CF).ring(outer, inner, -8.92f, -8.3f);
            eyes.color(0x10191F).prism(inner, -8.69f, -8.2f);
            face.color(0x9CAFAF).box(side < 0 ? -2.65f : 1.55f, -5.18f, -8.65f, 1.1f, 0.55f, 1.05f, 0f, 0f, side * -0.23f);
        }
        face.color(0xBEC9C3).box(-1.6f, -4.65f, -8.85f, 3.2f, 0.45f, 0.9f);
        face.color(0xAAB9B7).box(-0.35f, -6.35f, -8.74f, 0.7f, 1.2f, 0.4f);
        eyes.color(0x152128).prism(new float[][] {
            {0f, -5.9f}, {0.43f, -5.08f}, {-0.43f, -5.08f}
        }, -8.96f, -8.7f);
        eyes.color(0x0C141B).prism(new float[][] {
            {-1.55f, -4.21f}, {1.55f, -4.21f}, {1.7f, -3.5f},
            {1.1f, -2.3f}, {-1.1f, -2.3f}, {-1.7f, -3.5f}
        }, -8.16f, -7.9f);
        face.color(0xD5B963).box(-0.14f, -8.42f, -8.86f, 0.28f, 1.47f, 0.18f);
        face.color(0xF0D489).box(-0.57f, -7.98f, -8.9f, 1.14f, 0.22f, 0.2f);
        face.color(0xB49346).prism(new float[][] {{-0.14f, -7.25f}, {0.14f, -7.25f}, {0f, -6.85f}}, -8.88f, -8.7f);
        FACE = face.bake();
        EYES = eyes.bake();

        Builder jaw = new Builder();
        // The jaw and lower teeth use coordinates around the origin rather than the face's z of
        // about -8, so those two meshes share one local frame. The next box reuses this colour,
        // because the builder's colour persists until it is changed.
        jaw.color(0x91A6A8).box(-1.95f, 0.22f, -0.55f, 0.45f, 1.7f, 0.65f, 0f, 0f, -0.24f);
        jaw.box(1.5f, 0.22f, -0.55f, 0.45f, 1.7f, 0.65f, 0f, 0f, 0.24f);
        jaw.color(0xBCC9C4).box(-1.55f, 1.76f, -0.95f, 3.1f, 0.45f, 0.85f);
        jaw.color(0x8B9FA1).box(-1.05f, 2.17f, -0.8f, 2.1f, 0.36f, 0.7f);
        JAW = jaw.bake();
        Builder topTeeth = new Builder();
        Builder bottomTeeth = new Builder();
        // Six teeth at x = -1.42 + 0.49 * index, so the last starts at 1.03 and ends at 1.38; even
        // indices take the lighter shade.
        for (int index = 0; index < 6; index++) {
            float toothX = -1.42f + index * 0.49f;
            topTeeth.color(index % 2 == 0 ? 0xDDE0CC : 0xC6D1C5)
                .box(toothX, -4.26f, -9.02f, 0.35f, 0.45f, 0.38f);
            bottomTeeth.color(index % 2 == 0 ? 0xD5DCCB : 0xBAC9BF)
                .box(toothX, 1.35f, -1.05f, 0.35f, 0.44f, 0.35f);
        }
        topTeeth.color(0xDAE0CF).box(-1.8f, -4.25f, -8.85f, 0.32f, 0.73f, 0.4f, 0f, 0f, -0.1f);
        topTeeth.box(1.48f, -4.25f, -8.85f, 0.32f, 0.73f, 0.4f, 0f, 0f, 0.1f);
        TEETH = topTeeth.bake();
        LOWER_TEETH = bottomTeeth.bake();

        Builder tracks = new Builder();
        Builder treads = new Builder();
        tracks.color(0x14232C).box(-5.6f, -3.6f, -6.7f, 0.5f, 3.2f, 13.4f);
        tracks.box(5.1f, -3.6f, -6.7f, 0.5f, 3.2f, 13.4f);
        // Path points are (z, y) pairs: the loop below reads index 0 as z and index 1 as y. The
        // outer loop spans y -4 to 0 and z -8 to 8 with chamfered corners, and the inner path sits
        // inside it.
        float[][] outerPath = {
            {-8f, -2.8f}, {-6.8f, -4f}, {6.8f, -4f}, {8f, -2.8f},
            {8f, -1.2f}, {6.8f, 0f}, {-6.8f, 0f}, {-8f, -1.2f}
        };
        float[][] innerPath = {
            {-7.25f, -2.5f}, {-6.5f, -3.3f}, {6.5f, -3.3f}, {7.25f, -2.5f},
            {7.25f, -1.5f}, {6.5f, -0.7f}, {-6.5f, -0.7f}, {-7.25f, -1.5f}
        };
        for (int side : new int[] {-1, 1}) {
            // Each track is centred on x ±6.55 and is 2.2 wide (±1.1).
            float side_x = side * 6.55f;
            for (int index = 0; index < outerPath.length; index++) {
                int next = (index + 1) % outerPath.length;
                float[] outerA = outerPath[index], outerB = outerPath[next];
                float[] innerB = innerPath[next], innerA = innerPath[index];
                tracks.color(0x131E25);
                // Outer surface of this edge. Its normal (0, yA + yB + 4, zA + zB) is twice the
                // vector from (y -2, z 0), the middle of the outer path, to the edge's midpoint,
                // so it points away from the loop's centre; for the top edge at y -4 it is (0, -4,
                // 0).
                tracks.quad(new Point(side_x - 1.1f, outerA[1], outerA[0]),
                    new Point(side_x + 1.1f, outerA[1], outerA[0]),
                    new Point(side_x + 1.1f, outerB[1], outerB[0]),
                    new Point(side_x - 1.1f, outerB[1], outerB[0]),
                    new Point(0f, outerA[1] + outerB[1] + 4f,
                        outerA[0] + outerB[0]));
                // The two side walls fill the band between the outer and inner paths at x = side_x
                // ± 1.1, facing -x and +x.
                for (int wallSide : new int[] {-1, 1}) {
                    float trackX = side_x + wallSide * 1.1f;
                    tracks.quad(new Point(trackX, outerA[1], outerA[0]),
                        new Point(trackX, outerB[1], outerB[0]),
                        new Point(trackX, innerB[1], innerB[0]),
                        new Point(trackX, innerA[1], innerA[0]),
                        new Point(wallSide, 0f, 0f));
                }
                float deltaY = outerB[1] - outerA[1];
                float deltaZ = outerB[0] - outerA[0];
                float length = (float) Math.sqrt(deltaY * deltaY + deltaZ * deltaZ);
                // Tread count per edge: the top edge is 13.6 long and 13.6 / 0.72 ≈ 18.9, giving
                // 19 spans of about 0.716. The chamfer from (z -8, y -2.8) to (-6.8, -4) is about
                // 1.70 long and gets 2. Math.max keeps at least one span on very short edges.
                int spans = Math.max(1, Math.round(length / 0.72f));
                // This angle goes into the pitch slot of box, turning the box's z axis about X
                // onto the edge. For the chamfer above, deltaY -1.2 and deltaZ 1.2 give π/4, and
                // rotating (0, 0, 1) by that angle gives (0, -0.707, 0.707), the edge's direction.
                float pitch = (float) Math.atan2(-deltaY, deltaZ);
                for (int span = 0; span < spans; span++) {
                    float middle = (span + 0.5f) / spans;
                    float centreY = outerA[1] + deltaY * middle;
                    float centreZ = outerA[0] + deltaZ * middle;
                    // Each tread is 64% of its span long and centred in it, which leaves gaps
                    // between treads; every third span takes the lighter colour. At 2.46 wide it
                    // is slightly wider than the track's 2.2.
                    treads.color(span % 3 == 0 ? 0x47545A : 0x303F48)
                        .box(side_x - 1.23f, centreY - 0.11f, centreZ - length / spans * 0.32f,
                            2.46f, 0.22f, length / spans * 0.64f, pitch, 0f, 0f);
                }
            }
        }
        TRACKS = tracks.bake();
        TREADS = treads.bake();

        Builder wheel = new Builder();
        // The wheel arguments are outer radius, inner radius, start x and width along x. An inner
        // radius of 0 makes the sides solid discs; on the thin 0.05-wide wheels, 0.87 gives rings
        // only, at x -0.95 and 0.9.
        wheel.color(0x17252D).wheel(1.45f, 0f, -0.9f, 1.8f);
        wheel.color(0x6A7D83).wheel(1.12f, 0.87f, -0.95f, 0.05f);
        wheel.wheel(1.12f, 0.87f, 0.9f, 0.05f);
        wheel.color(0x293E49).wheel(0.87f, 0f, -0.96f, 1.92f);
        WHEEL = wheel.bake();

        Builder hub = new Builder();
        hub.color(0xA4B3B2).box(-1f, -0.26f, -0.26f, 2f, 0.52f, 0.52f);
        for (int side : new int[] {-1, 1}) {
            for (int plate = 0; plate < 4; plate++) {
                // Four plates per side, at 90° steps on a radius of 0.7. At angle 0 the plate's y
                // runs from 0.62 to 0.78, centred on 0.7 because 0.08 is half its 0.16 size; the
                // 0.06 x offset likewise centres the 0.12-wide plate on ±0.99.
                double angle = plate * Math.PI / 2.0;
                hub.color(0x9AADA9).box(
                    side * 0.99f - 0.06f,
                    (float) Math.cos(angle) * 0.7f - 0.08f,
                    (float) Math.sin(angle) * 0.7f - 0.08f,
                    0.12f, 0.16f, 0.16f
                );
            }
        }
        HUB = hub.bake();

        Builder lights = new Builder();
        lights.color(0xBD79F0).box(-1.65f, -6.35f, -8.8f, 0.22f, 0.17f, 0.12f);
        lights.box(1.43f, -6.35f, -8.8f, 0.22f, 0.17f, 0.12f);
        LIGHTS = lights.bake();
    }

    /**
     * Accumulates vertices in values. red, green and blue are the current colour, starting as
     * white, and stamp every vertex added until color is called again. bake does not clear values,
     * so anything added after baking would appear in a later bake along with the earlier geometry.
     */
    static final class Builder {
        final ArrayList<Float> values = new ArrayList<>();
        float red = 1f, green = 1f, blue = 1f;

        /**
         * Takes 0xRRGGBB and masks off any bits above 24. For example, 0x225B6C gives red 34/255 ≈
         * 0.133, green 91/255 ≈ 0.357 and blue 108/255 ≈ 0.424.
         */
        Builder color(int rgb) {
            red = ((rgb >> 16) & 255) / 255f;
            green = ((rgb >> 8) & 255) / 255f;
            blue = (rgb & 255) / 255f;
            return this;
        }

        /**
         * Writes the eleven floats Mesh.render expects: position divided by 16, uv, unit normal,
         * then the current colour.
         */
        void vertex(Point point, Point normal, float u, float v) {
            float length = (float) Math.sqrt(normal.x * normal.x + normal.y * normal.y + normal.z * normal.z);
            // A zero normal, such as one from two coincident outline points, would otherwise
            // divide by zero and give NaN; with length 1 it is stored as zero.
            if (length < 0.00001f) length = 1f;
            for (float value : new float[] {point.x / 16f, point.y / 16f, point.z / 16f, u, v,
                normal.x / length, normal.y / length, normal.z / length, red, green, blue}) {
                values.add(value);
            }
        }

        /**
         * Corners are given in winding order around the face. uv runs (0,0), (1,0), (1,1), (0,1),
         * so each quad maps one whole texture square.
         */
        void quad(Point a, Point b, Point c, Point d, Point normal) {
            vertex(a, normal, 0f, 0f);
            vertex(b, normal, 1f, 0f);
            vertex(c, normal, 1f, 1f);
            vertex(d, normal, 0f, 1f);
        }

        /**
         * Repeating c makes a degenerate quad, which keeps every primitive at four vertices so the
         * stream stays in groups of four.
         */
        void triangle(Point a, Point b, Point c, Point normal) {
            quad(a, b, c, c, normal);
        }

        void box(float x, float y, float z, float width, float height, float depth) {
            box(x, y, z, width, height, depth, 0f, 0f, 0f);
        }

        void box(float x, float y, float z, float width, float height, float depth,
                 float pitch, float yaw, float roll) {
            // Corner index bits choose the sign per axis: bit 0 for x, bit 1 for y, bit 2 for z.
            // So corner 0 is (-,-,-) and corner 7 is (+,+,+). Offsets are rotated before the
            // centre is added, so the box turns about its centre, not the origin.
            Point[] corner = new Point[8];
            float centreX = x + width / 2f, centreY = y + height / 2f, centreZ = z + depth / 2f;
            for (int index = 0; index < 8; index++) {
                Point local = new Point(
                    ((index & 1) != 0 ? width : -width) / 2f,
                    ((index & 2) != 0 ? height : -height) / 2f,
                    ((index & 4) != 0 ? depth : -depth) / 2f
                );
                local = rotate(local, pitch, yaw, roll);
                corner[index] = new Point(centreX + local.x, centreY + local.y, centreZ + local.z);
            }
            // Each face lists the four corners that share one bit value; {0, 4, 6, 2} all have bit
            // 0 clear, which makes it the -x face. axis holds the matching unrotated normals in
            // the same order, and each is rotated with the corners.
            int[][] faces = {
                {0, 4, 6, 2}, {1, 3, 7, 5}, {0, 1, 5, 4},
                {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}
            };
            Point[] axis = {
                new Point(-1f, 0f, 0f), new Point(1f, 0f, 0f), new Point(0f, -1f, 0f),
                new Point(0f, 1f, 0f), new Point(0f, 0f, -1f), new Point(0f, 0f, 1f)
            };
            for (int index = 0; index < 6; index++)
                quad(corner[faces[index][0]], corner[faces[index][1]], corner[faces[index][2]],
                    corner[faces[index][3]], rotate(axis[index], pitch, yaw, roll));
        }

        /**
         * Rotates about the origin, in radians: first about X by pitch, then about Y by yaw, then
         * about Z by roll, so the order matters when more than one angle is nonzero. A pitch of
         * π/2 takes (0, 1, 0) to (0, 0, 1).
         */
        Point rotate(Point point, float pitch, float yaw, float roll) {
            float x = point.x, y = point.y, z = point.z;
            // rotatedY holds the new y so the z line below still reads the old y; the yaw and
            // roll steps follow the same pattern.
            float rotatedY = y * (float) Math.cos(pitch) - z * (float) Math.sin(pitch);
            z = y * (float) Math.sin(pitch) + z * (float) Math.cos(pitch);
            y = rotatedY;
            float rotatedX = x * (float) Math.cos(yaw) + z * (float) Math.sin(yaw);
            z = -x * (float) Math.sin(yaw) + z * (float) Math.cos(yaw);
            x = rotatedX;
            float rolledX = x * (float) Math.cos(roll) - y * (float) Math.sin(roll);
            y = x * (float) Math.sin(roll) + y * (float) Math.cos(roll);
            return new Point(rolledX, y, z);
        }

        /**
         * Extrudes a polygon between z = front and z = back. Each cap is a triangle fan from the
         * vertex average, which covers the outline exactly only when every point is visible from
         * that average. The caps are wound in opposite orders with normals -z and +z. Each side
         * normal (b.y - a.y, a.x - b.x, 0) is perpendicular to its edge, and which way it faces
         * depends on the outline's winding.
         */
        void prism(float[][] points, float front, float back) {
            float centreX = 0f, centreY = 0f;
            for (float[] point : points) {
                centreX += point[0];
                centreY += point[1];
            }
            centreX /= points.length;
            centreY /= points.length;
            for (int index = 0; index < points.length; index++) {
                float[] a = points[index], b = points[(index + 1) % points.length];
                triangle(new Point(centreX, centreY, front), new Point(a[0], a[1], front),
                    new Point(b[0], b[1], front), new Point(0f, 0f, -1f));
                triangle(new Point(centreX, centreY, back), new Point(b[0], b[1], back),
                    new Point(a[0], a[1], back), new Point(0f, 0f, 1f));
                quad(new Point(a[0], a[1], front), new Point(a[0], a[1], back),
                    new Point(b[0], b[1], back), new Point(b[0], b[1], front),
                    new Point(b[1] - a[1], a[0] - b[0], 0f));
            }
        }

        /**
         * outer and inner must have the same length and matching point order. Each edge adds a
         * strip at z = front between the two outlines, plus a wall along the inner outline from
         * front to back.
         */
        void ring(float[][] outer, float[][] inner, float front, float back) {
            for (int index = 0; index < outer.length; index++) {
                int next = (index + 1) % outer.length;
                float[] outerA = outer[index], outerB = outer[next];
                float[] innerB = inner[next], innerA = inner[index];
                quad(new Point(outerA[0], outerA[1], front), new Point(outerB[0], outerB[1], front),
                    new Point(innerB[0], innerB[1], front), new Point(innerA[0], innerA[1], front),
                    new Point(0f, 0f, -1f));
                quad(new Point(innerA[0], innerA[1], front), new Point(innerB[0], innerB[1], front),
                    new Point(innerB[0], innerB[1], back), new Point(innerA[0], innerA[1], back),
                    new Point(innerA[1] - innerB[1], innerB[0] - innerA[0], 0f));
            }
        }

        void wheel(float radius, float inner, float x, float width) {
            for (int index = 0; index < 8; index++) {
                // Eight segments of π/4 each, offset by half a step. Segment midpoints fall on
                // multiples of π/4, so one flat faces straight along each of ±y and ±z; the
                // wheel's axis is x.
                double first = (index + 0.5) * Math.PI / 4.0, second = (index + 1.5) * Math.PI / 4.0;
                float yA = (float) Math.cos(first) * radius, zA = (float) Math.sin(first) * radius;
                float yB = (float) Math.cos(second) * radius, zB = (float) Math.sin(second) * radius;
                // Tread quad; the normal (0, yA + yB, zA + zB) points from the axis towards the
                // middle of the segment.
                quad(new Point(x, yA, zA), new Point(x + width, yA, zA),
                    new Point(x + width, yB, zB), new Point(x, yB, zB),
                    new Point(0f, yA + yB, zA + zB));
                for (int side = 0; side < 2; side++) {
                    float sideX = x + side * width;
                    // Side faces run from the rim in to the inner radius
                    float ratio = inner / radius;
                    quad(new Point(sideX, yA, zA), new Point(sideX, yB, zB),
                        new Point(sideX, yB * ratio, zB * ratio),
                        new Point(sideX, yA * ratio, zA * ratio),
                        new Point(side == 0 ? -1f : 1f, 0f, 0f));
                }
            }
        }

        /**
         * Lofts a four-sided section through each frame along z. An empty array throws, because
         * sections[0] is always read; a single frame yields only the two caps.
         */
        void hull(float[][] frames) {
            Point[][] sections = new Point[frames.length][4];
            for (int index = 0; index < frames.length; index++) {
                float[] frame = frames[index];
                // Points run top-left, top-right, bottom-right, bottom-left; frame[1] and frame[3]
                // are half-widths mirrored about x 0.
                sections[index] = new Point[] {
                    new Point(-frame[1], frame[2], frame[0]), new Point(frame[1], frame[2], frame[0]),
                    new Point(frame[3], frame[4], frame[0]), new Point(-frame[3], frame[4], frame[0])
                };
            }
            Point[] front = sections[0], back = sections[sections.length - 1];
            // Caps go only on the first and last sections, wound in opposite orders with normals
            // -z and +z.
            quad(front[0], front[3], front[2], front[1], new Point(0f, 0f, -1f));
            quad(back[0], back[1], back[2], back[3], new Point(0f, 0f, 1f));
            for (int frame = 0; frame < sections.length - 1; frame++) {
                for (int point = 0; point < 4; point++) {
                    Point a = sections[frame][point], b = sections[frame][(point + 1) % 4];
                    Point c = sections[frame + 1][(point + 1) % 4], d = sections[frame + 1][point];
                    float ux = b.x - a.x, uy = b.y - a.y, uz = b.z - a.z;
                    float vx = d.x - a.x, vy = d.y - a.y, vz = d.z - a.z;
                    // The normal is the cross product u × v of the edge along this section and the
                    // edge to the next frame; its length does not matter because vertex normalizes
                    // it.
                    quad(a, b, c, d, new Point(uy * vz - uz * vy, uz * vx - ux * vz, ux * vy - uy * vx));
                }
            }
        }

        /**
         * Each call wraps the current contents in a new Mesh; values keeps them.
         */
        Mesh bake() {
            return new Mesh(values);
        }
    }

    private SheerHeartAttackGeometry() {
    }
}
