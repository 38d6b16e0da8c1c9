// Small working replacement for DataFixerUpper's MapCodec: reads/writes named fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiConsumer;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject object);
    public abstract void encode(A value, JsonObject object);
    public static <A> MapCodec<A> of(Function<JsonObject, A> decoder, BiConsumer<A, JsonObject> encoder) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject object) { return decoder.apply(object); }
            @Override
            public void encode(A value, JsonObject object) { encoder.accept(value, object); }
        };
    }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public Codec<A> codec() {
        return Codec.of(json -> {
            if (json == null || !json.isJsonObject()) { throw new IllegalArgumentException("Not a JSON object: " + json); }
            return decode(json.getAsJsonObject());
        }, value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return (JsonElement) object;
        });
    }
}
