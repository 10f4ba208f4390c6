// Stand-in of the host (README).
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

public final class AttachmentRegistry {
	/**
	 * Registers nothing, unlike Fabric, which records the type.
	 */
	public static <A> AttachmentType<A> createPersistent(Identifier id, Codec<A> codec) { return new AttachmentType<>(id, codec); }
}
