// Stand-in for DataFixerUpper's MapCodec (not served): it names the fields a type is built from; nothing here encodes,
// and only a codec given a decoder builds its type from an entry of the world's data.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    private final String description;
    private final Function<JsonObject, A> decoder;

    public MapCodec(String description) {
        this(description, null);
    }

    public MapCodec(String description, Function<JsonObject, A> decoder) {
        this.description = description;
        this.decoder = decoder;
    }

    /** A codec that reads nothing and always gives the same value. */
    public static <A> MapCodec<A> unit(A value) {
        return Codec.unit(value);
    }

    /** Builds the type from an entry of the world's data. */
    public A decode(JsonObject entry) {
        if (decoder == null) {
            throw new UnsupportedOperationException("the stand-in codec " + description + " decodes nothing");
        }
        return decoder.apply(entry);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(description);
    }

    @Override
    public String toString() {
        return description;
    }
}
