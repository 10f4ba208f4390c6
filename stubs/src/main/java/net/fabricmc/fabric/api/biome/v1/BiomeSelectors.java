// Stand-in of the host (README).
package net.fabricmc.fabric.api.biome.v1;

import java.util.Collection;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectors {
	public static Predicate<BiomeSelectionContext> includeByKey(Collection<ResourceKey<Biome>> keys) {
		return context -> keys.contains(context.biomeKey());
	}
}
