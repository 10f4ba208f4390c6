// Stand-in of the host (README).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;

public final class SpawnPlacements {
	private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

	public static <T extends Mob> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
		// Placement and heightmap are dropped and a repeat overwrites; Minecraft keeps them and
		// throws on repeats.
		PREDICATES.put(type, predicate);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random) {
		SpawnPredicate<T> predicate = (SpawnPredicate<T>) PREDICATES.get(type);
		return predicate == null || predicate.test(type, level, reason, pos, random);
	}

	public interface SpawnPredicate<T extends Entity> {
		boolean test(EntityType<T> type, ServerLevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
	}
}
