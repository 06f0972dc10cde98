// Stand-in for Mojang DataFixerUpper: Codec, only the members this mod uses.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
    };

    static Codec<Integer> intRange(int min, int max) {
        return new Codec<>() {
        };
    }

    static Codec<Float> floatRange(float min, float max) {
        return new Codec<>() {
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(name);
    }
}
