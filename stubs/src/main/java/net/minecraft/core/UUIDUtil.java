// Stand-in of the host (README).
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;

public final class UUIDUtil {
	/**
	 * Minecraft's CODEC uses four ints.
	 */
	public static final Codec<UUID> CODEC = Codec.of(UUID::toString, tag -> UUID.fromString((String) tag));
	public static final Codec<Set<UUID>> CODEC_SET = CODEC.listOf().xmap(list -> new HashSet<>(list), List::copyOf);
}
