// Stand-in of the host (README).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
	private static final Map<EntityType<?>, SpawnPredicate<?>> PREDICATES = new HashMap<>();

	public static <T extends Mob> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {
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
