// Stand-in of the host (README).
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

/** Turns a value into plain tag values (numbers, strings, lists, compound tags) and back. */
public interface Codec<A> {
	Codec<Boolean> BOOL = of(value -> value, tag -> (Boolean) tag);
	Codec<Integer> INT = of(value -> value, tag -> (Integer) tag);
	Codec<Long> LONG = of(value -> value, tag -> (Long) tag);

	Object encode(A value);

	/**
	 * Decoding a wrongly typed tag throws ClassCastException here; DFU's Codec returns an error
	 * DataResult.
	 */
	A decode(Object tag);

	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) { return encoder.apply(value); }
			public A decode(Object tag) { return decoder.apply(tag); }
		};
	}

	default Codec<List<A>> listOf() {
		return of(list -> list.stream().map(this::encode).toList(), tag -> ((List<?>) tag).stream().map(this::decode).toList());
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return of(value -> encode(from.apply(value)), tag -> to.apply(decode(tag)));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(this, name);
	}
}
