// Small working replacement for DataFixerUpper's Products (the field groups of a RecordCodecBuilder that the mod combines).
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function6;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.List;
import java.util.stream.Stream;

@SuppressWarnings("unchecked")
public interface Products {
    record P1<F extends K1, T1>(List<App<F, ?>> fields) {
        public <T2, T3, T4> P4<F, T1, T2, T3, T4> and(P3<F, T2, T3, T4> p) { return new P4<>(Stream.concat(fields.stream(), p.fields.stream()).toList()); }
    }
    record P3<F extends K1, T1, T2, T3>(List<App<F, ?>> fields) {
    }
    record P4<F extends K1, T1, T2, T3, T4>(List<App<F, ?>> fields) {
        /**
         * The instance argument is ignored here and the fields are combined directly, where
         * DataFixerUpper goes through the instance's applicative operations.
         */
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function4<T1, T2, T3, T4, R> function) {
            return (App<F, R>) RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
        }
    }
    record P6<F extends K1, T1, T2, T3, T4, T5, T6>(List<App<F, ?>> fields) {
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> instance, Function6<T1, T2, T3, T4, T5, T6, R> function) {
            return (App<F, R>) RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5]));
        }
    }
}
