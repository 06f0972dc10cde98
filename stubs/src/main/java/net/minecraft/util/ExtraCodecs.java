// Stand-in for Minecraft 1.20.1: ExtraCodecs, only the members this mod uses.
package net.minecraft.util;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

public class ExtraCodecs {
    public static <T> MapCodec<T> m_285994_(MapCodec<T> codec, Function<T, DataResult<T>> validator) {
        return codec;
    }
}
