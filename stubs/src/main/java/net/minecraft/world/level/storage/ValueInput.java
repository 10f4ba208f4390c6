// Stand-in of the host (README).
package net.minecraft.world.level.storage;

import com.mojang.serialization.*;
import java.util.*;

public interface ValueInput {
	<T> Optional<T> read(String key, Codec<T> codec);

	int getIntOr(String key, int fallback);

	boolean getBooleanOr(String key, boolean fallback);
}
