// Stand-in of the host (README).
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;

public final class BiomeSelectors {
	public static Predicate<BiomeSelectionContext> includeByKey(Collection<ResourceKey<Biome>> keys) {
		return context -> keys.contains(context.biomeKey());
	}
}
