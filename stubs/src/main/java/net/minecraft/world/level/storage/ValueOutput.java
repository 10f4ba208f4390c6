// Stand-in of the host (README).
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;

public interface ValueOutput {
	<T> void store(String key, Codec<T> codec, T value);

	<T> void storeNullable(String key, Codec<T> codec, T value);

	void putInt(String key, int value);

	void putBoolean(String key, boolean value);
}
