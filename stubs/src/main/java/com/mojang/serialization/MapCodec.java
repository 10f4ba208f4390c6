// Stand-in of the host (README).
package com.mojang.serialization;

import net.minecraft.nbt.*;

public record MapCodec<A>(Codec<A> field, String name) {
	public Codec<A> codec() {
		return Codec.of(value -> {
			CompoundTag tag = new CompoundTag();
			tag.put(name, field.encode(value));
			return tag;
		}, tag -> field.decode(((CompoundTag) tag).get(name)));
	}
}
