// Stand-in of the host (README).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;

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
