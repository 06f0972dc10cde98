// Stand-in for Minecraft 1.20.1: RandomSource, only the members this mod uses.
package net.minecraft.util;

import java.util.Random;

/**
 * Backed by a java.util.Random through source(), a method Minecraft's RandomSource does not have.
 */
public interface RandomSource {
    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            @Override
            public Random source() {
                return random;
            }
        };
    }

    /** The java.util.Random behind this source. */
    Random source();

    default boolean m_188499_() {
        return source().nextBoolean();
    }

    default double m_188500_() {
        return source().nextDouble();
    }

    default float m_188501_() {
        return source().nextFloat();
    }

    default int m_188503_(int bound) {
        return source().nextInt(bound);
    }

    default double m_188583_() {
        return source().nextGaussian();
    }
}
