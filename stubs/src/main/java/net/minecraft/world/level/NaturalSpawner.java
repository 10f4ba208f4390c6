// Stand-in of the host (README).
package net.minecraft.world.level;

import java.util.*;
import net.fabricmc.fabric.api.biome.v1.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

/** The host's natural spawning at one chosen position, for each spawn entry whose selector takes the level's biome. */
public final class NaturalSpawner {
	public static List<Mob> spawnAt(ServerLevel level, BlockPos pos) {
		List<Mob> spawned = new ArrayList<>();
		for (BiomeModifications.SpawnEntry entry : BiomeModifications.SPAWNS) {
			if (!entry.selector().test(new BiomeSelectionContext(level.biome()))) continue;
			Entity entity = entry.type().create(level, EntitySpawnReason.NATURAL);
			entity.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
			if (entity instanceof Mob mob
					&& SpawnPlacements.checkSpawnRules(entry.type(), level, EntitySpawnReason.NATURAL, pos, level.getRandom())
					&& mob.checkSpawnRules(level, EntitySpawnReason.NATURAL)) {
				mob.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), EntitySpawnReason.NATURAL, null);
				level.addFreshEntity(mob);
				spawned.add(mob);
			}
		}
		return spawned;
	}
}
