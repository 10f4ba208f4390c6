// Stand-in of the host (README).
package net.minecraft.resources;

import net.minecraft.core.*;

public record ResourceKey<T>(Identifier registry, Identifier location) {
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
		return new ResourceKey<>(registry.location(), location);
	}
}
