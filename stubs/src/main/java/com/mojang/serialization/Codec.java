// Stand-in for DataFixerUpper's Codec (not served); it extends MapCodec so a Codec passes where a MapCodec is asked for.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public class Codec<A> extends MapCodec<A> {
    public static final Codec<Integer> INT = new Codec<>("int");

    public Codec(String description) {
        super(description);
    }

    public Codec(String description, Function<JsonObject, A> decoder) {
        super(description, decoder);
    }

    public static <A> Codec<A> unit(A value) {
        return new Codec<>("unit(" + value + ")", entry -> value);
    }

    public MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name + ": " + this);
    }
}
