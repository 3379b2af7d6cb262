// Stand-in for DataFixerUpper's RecordCodecBuilder (not served): collects the named fields of a record codec.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final String fields;

    public RecordCodecBuilder(String fields) {
        this.fields = fields;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        // The codec built here has no decoder, so decode throws, and the constructor given to
        // apply is ignored; DataFixerUpper's record codecs encode and decode.
        return new Codec<>("{" + builder.apply(new Instance<>()).fields + "}");
    }

    public static final class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1.fields + ", " + f2.fields);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1.fields + ", " + f2.fields + ", " + f3.fields);
        }
    }

    public record P2<O, F1, F2>(String fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new RecordCodecBuilder<>(fields);
        }
    }

    public record P3<O, F1, F2, F3>(String fields) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return new RecordCodecBuilder<>(fields);
        }
    }
}
