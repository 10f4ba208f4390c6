// Stand-in of the host (README).
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class UUIDUtil {
	public static final Codec<UUID> CODEC = Codec.of(UUID::toString, tag -> UUID.fromString((String) tag));
	public static final Codec<Set<UUID>> CODEC_SET = CODEC.listOf().xmap(list -> new HashSet<>(list), List::copyOf);
}
