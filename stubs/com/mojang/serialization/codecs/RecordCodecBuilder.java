// Small working replacement for DataFixerUpper's RecordCodecBuilder: groups field codecs into a decoding object codec.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final MapCodec<F> codec;
    public RecordCodecBuilder(MapCodec<F> codec) { this.codec = codec; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        MapCodec<O> codec = ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec;
        return json -> {
            if (json == null || !json.isJsonObject()) { throw new IllegalArgumentException("Not a JSON object: " + json); }
            return codec.decode(json.getAsJsonObject());
        };
    }

    public static <O, R> RecordCodecBuilder<O, R> combine(List<? extends App<?, ?>> fields, Function<Object[], R> constructor) {
        // Fields decode one after another against the whole object, and the first throw stops
        // decoding; DataFixerUpper gathers errors from all fields into a DataResult.
        return new RecordCodecBuilder<>(object -> constructor.apply(fields.stream().map(field -> ((RecordCodecBuilder<?, ?>) field).codec.decode(object)).toArray()));
    }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(List.of(t1)); }
        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) { return new Products.P3<>(List.of(t1, t2, t3)); }
        public <T1, T2, T3, T4, T5, T6> Products.P6<Mu<O>, T1, T2, T3, T4, T5, T6> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3,
                App<Mu<O>, T4> t4, App<Mu<O>, T5> t5, App<Mu<O>, T6> t6) { return new Products.P6<>(List.of(t1, t2, t3, t4, t5, t6)); }
    }
}
