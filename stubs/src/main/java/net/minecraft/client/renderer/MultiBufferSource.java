// Stand-in for Minecraft 1.20.1: MultiBufferSource, only the members this mod uses.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        private static final VertexConsumer DISCARD = new Discard();

        /**
         * Every type gets the same sink that drops all input; the game gives a buffer per type.
         */
        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return DISCARD;
        }

        /**
         * Flushing does nothing, as nothing is buffered.
         */
        public void m_109912_(RenderType type) {
        }

        public void m_109911_() {
        }
    }

    // Takes every vertex and keeps none: nothing is drawn here.
    final class Discard implements VertexConsumer {
        @Override
        public VertexConsumer m_5483_(double x, double y, double z) {
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            return this;
        }

        @Override
        public VertexConsumer m_7122_(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer m_7120_(int u, int v) {
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            return this;
        }

        @Override
        public void m_5752_() {
        }

        @Override
        public void m_7404_(int red, int green, int blue, int alpha) {
        }

        @Override
        public void m_141991_() {
        }
    }
}
