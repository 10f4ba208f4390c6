// Stand-in of the host (README).
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;

public record TagValueInput(CompoundTag tag) implements ValueInput {
	public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) { return new TagValueInput(tag); }
	public <T> Optional<T> read(String key, Codec<T> codec) { return Optional.ofNullable(tag.get(key)).map(codec::decode); }
	/**
	 * Only an Integer counts here; Minecraft also converts other numeric tags.
	 */
	public int getIntOr(String key, int fallback) { return tag.get(key) instanceof Integer value ? value : fallback; }
	public boolean getBooleanOr(String key, boolean fallback) { return tag.get(key) instanceof Boolean value ? value : fallback; }
}
