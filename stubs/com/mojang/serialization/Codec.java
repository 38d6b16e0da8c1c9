// Small working replacement for DataFixerUpper's Codec: decodes from and encodes to gson JsonElements.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = of(json -> {
        if (json != null && json.isJsonPrimitive() && (json.getAsJsonPrimitive().isString() || json.getAsJsonPrimitive().isNumber())) {
            return json.getAsString();
        }
        throw new IllegalArgumentException("Not a string: " + json);
    }, JsonPrimitive::new);
    Codec<Integer> INT = of(json -> number(json).intValue(), JsonPrimitive::new);
    Codec<Float> FLOAT = of(json -> number(json).floatValue(), JsonPrimitive::new);
    Codec<Boolean> BOOL = of(json -> {
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()) { return json.getAsBoolean(); }
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) { return json.getAsNumber().byteValue() != 0; }
        throw new IllegalArgumentException("Not a boolean: " + json);
    }, JsonPrimitive::new);
    A decodeJson(JsonElement json);
    JsonElement encodeJson(A value);
    default A parse(JsonElement json) { return decodeJson(json); }
    static <A> Codec<A> of(Function<JsonElement, A> decoder) {
        return of(decoder, value -> {
            throw new UnsupportedOperationException("This codec only decodes: " + value);
        });
    }
    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            @Override
            public A decodeJson(JsonElement json) { return decoder.apply(json); }
            @Override
            public JsonElement encodeJson(A value) { return encoder.apply(value); }
        };
    }
    private static Number number(JsonElement json) {
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) { return json.getAsNumber(); }
        if (json != null && json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()) { return json.getAsBoolean() ? 1 : 0; }
        throw new IllegalArgumentException("Not a number: " + json);
    }
    default Codec<List<A>> listOf() {
        return of(json -> {
            if (json == null || !json.isJsonArray()) { throw new IllegalArgumentException("Not a json array: " + json); }
            List<A> values = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) { values.add(decodeJson(element)); }
            return List.copyOf(values);
        }, values -> {
            JsonArray array = new JsonArray();
            values.forEach(value -> array.add(encodeJson(value)));
            return array;
        });
    }
    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(json -> to.apply(decodeJson(json)), value -> encodeJson(from.apply(value)));
    }
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(object -> {
            JsonElement element = object.get(name);
            if (element == null || element.isJsonNull()) { throw new IllegalArgumentException("No key " + name + " in " + object); }
            try {
                return decodeJson(element);
            } catch (IllegalArgumentException e) { throw new IllegalArgumentException(name + ": " + e.getMessage(), e); }
        }, (value, object) -> object.add(name, encodeJson(value)));
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of(object -> {
            JsonElement element = object.get(name);
            if (element == null || element.isJsonNull()) { return defaultValue; }
            try {
                return decodeJson(element);
            } catch (IllegalArgumentException e) { return defaultValue; }
        }, (value, object) -> {
            if (!Objects.equals(value, defaultValue)) { object.add(name, encodeJson(value)); }
        });
    }
}
