// Stand-in for Mojang DataFixerUpper: DataResult, only the members this mod uses.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Supplier;

public class DataResult<R> {
    private final R value;
    private final Supplier<String> error;

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        // The message is never read; DataFixerUpper's DataResult exposes it through error().
        return new DataResult<>(null, message);
    }

    public Optional<R> result() {
        return Optional.ofNullable(value);
    }
}
