// Stand-in of the host (README).
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;
import net.minecraft.resources.*;

public record AttachmentType<A>(Identifier identifier, Codec<A> persistenceCodec) { }
