// Stand-in of the host (README).
package net.fabricmc.fabric.api.biome.v1;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.entity.*;

public final class BiomeModifications {
	public static final List<SpawnEntry> SPAWNS = new ArrayList<>();

	public static void addSpawn(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) {
		// Only records the entry; Fabric applies it to selected biomes.
		SPAWNS.add(new SpawnEntry(selector, category, type, weight, minGroupSize, maxGroupSize));
	}

	public record SpawnEntry(Predicate<BiomeSelectionContext> selector, MobCategory category, EntityType<?> type, int weight, int minGroupSize, int maxGroupSize) { }
}
