// Stand-in of the host (README).
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.world.level.*;

public final class ChunkSource {
	private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();

	/**
	 * Creates a missing chunk instead of returning null as Minecraft does.
	 */
	public LevelChunk getChunkNow(int x, int z) { return chunks.computeIfAbsent(new ChunkPos(x, z), LevelChunk::new); }
}
