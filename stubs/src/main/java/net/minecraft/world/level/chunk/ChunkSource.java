// Stand-in of the host (README).
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.ChunkPos;

public final class ChunkSource {
	private final Map<ChunkPos, LevelChunk> chunks = new HashMap<>();

	public LevelChunk getChunkNow(int x, int z) { return chunks.computeIfAbsent(new ChunkPos(x, z), LevelChunk::new); }
}
