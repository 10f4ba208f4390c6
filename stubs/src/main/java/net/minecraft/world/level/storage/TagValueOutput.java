// Stand-in of the host (README).
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import net.minecraft.nbt.*;

public record TagValueOutput(CompoundTag tag) implements ValueOutput {
	public TagValueOutput() { this(new CompoundTag()); }
	public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encode(value)); }
	public <T> void storeNullable(String key, Codec<T> codec, T value) { if (value != null) store(key, codec, value); }
	public void putInt(String key, int value) { tag.put(key, value); }
	public void putBoolean(String key, boolean value) { tag.put(key, value); }
}
