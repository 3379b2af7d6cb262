// Stand-in for DataFixerUpper's MapCodec (not served): it names the fields a type is built from; nothing here encodes or decodes.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    private final String description;

    public MapCodec(String description) {
        this.description = description;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(description);
    }

    @Override
    public String toString() {
        return description;
    }
}
