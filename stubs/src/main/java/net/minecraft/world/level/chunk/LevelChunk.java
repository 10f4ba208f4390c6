// Stand-in of the host (README).
package net.minecraft.world.level.chunk;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.world.level.*;

public final class LevelChunk implements AttachmentTarget {
	private final ChunkPos pos;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public LevelChunk(ChunkPos pos) { this.pos = pos; }

	public ChunkPos getPos() { return pos; }
	/**
	 * Does nothing here, unlike Minecraft, where the chunk gets saved later.
	 */
	public void markUnsaved() { }

	@SuppressWarnings("unchecked")
	@Override public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

	@SuppressWarnings("unchecked")
	@Override public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
}
