// Stand-in for Mojang DataFixerUpper: Products, the groups a record codec builder applies.
package com.mojang.datafixers;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public final class Products {
    private Products() {
    }

    public static final class P3<O, T1, T2, T3> {
        public P3(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        }

        /**
         * Ignores both arguments; DataFixerUpper's apply builds a decoder that calls the function
         * on the decoded fields.
         */
        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function3<T1, T2, T3, O> function) {
            return new RecordCodecBuilder<>(o -> o);
        }
    }

    public static final class P5<O, T1, T2, T3, T4, T5> {
        public P5(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                  RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
        }

        public RecordCodecBuilder<O, O> apply(RecordCodecBuilder.Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
            return new RecordCodecBuilder<>(o -> o);
        }
    }
}
