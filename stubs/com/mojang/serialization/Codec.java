// Small working replacement for DataFixerUpper's Codec: decodes gson JsonElements (nothing here encodes).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
    Codec<String> STRING = json -> {
        if (json instanceof JsonPrimitive primitive && !primitive.isBoolean()) { return primitive.getAsString(); }
        throw new IllegalArgumentException("Not a string: " + json);
    };
    Codec<Integer> INT = json -> number(json).intValue();
    Codec<Float> FLOAT = json -> number(json).floatValue();
    Codec<Boolean> BOOL = json -> json instanceof JsonPrimitive primitive && primitive.isBoolean() ? primitive.getAsBoolean() : number(json).byteValue() != 0;
    /**
     * Failures throw an IllegalArgumentException or a gson exception here, where DataFixerUpper's
     * codecs report them in a DataResult.
     */
    A decodeJson(JsonElement json);
    static <A> Codec<A> of(Function<JsonElement, A> decoder) { return decoder::apply; }

    private static Number number(JsonElement json) {
        if (json instanceof JsonPrimitive primitive && (primitive.isNumber() || primitive.isBoolean())) {
            return primitive.isNumber() ? primitive.getAsNumber() : primitive.getAsBoolean() ? 1 : 0;
        }
        throw new IllegalArgumentException("Not a number: " + json);
    }

    default Codec<List<A>> listOf() { return json -> json.getAsJsonArray().asList().stream().map(this::decodeJson).toList(); }

    default MapCodec<A> fieldOf(String name) {
        return object -> {
            if (!object.has(name)) { throw new IllegalArgumentException("No key " + name + " in " + object); }
            return decodeJson(object.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> {
            try {
                return object.has(name) ? decodeJson(object.get(name)) : defaultValue;
            } catch (RuntimeException e) { return defaultValue; }
        };
    }
}
