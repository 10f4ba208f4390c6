// Stand-in of the host (README).
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.level.gamerules.*;

/** A level of one biome. */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final ResourceKey<Biome> biome;
	private final GameRules gameRules = new GameRules();
	private final ChunkSource chunkSource = new ChunkSource();

	public ServerLevel(MinecraftServer server, ResourceKey<Biome> biome) {
		this.server = server;
		this.biome = biome;
	}

	public MinecraftServer getServer() { return server; }
	public ResourceKey<Biome> biome() { return biome; }
	/**
	 * Every position reports this one biome, unlike Minecraft, where biomes vary by position.
	 */
	public Holder<Biome> getBiome(BlockPos pos) { return biome::equals; }
	public GameRules getGameRules() { return gameRules; }
	public ChunkSource getChunkSource() { return chunkSource; }
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }
	public void blockEntityChanged(BlockPos pos) { }

	/**
	 * Always adds and returns true; Minecraft rejects an entity whose UUID is already in the
	 * level.
	 */
	public boolean addFreshEntity(Entity entity) {
		entity.setLevelCallback(new EntityInLevelCallback() { });
		entities.add(entity);
		return true;
	}

	public Entity getEntityInAnyDimension(UUID id) {
		return entities.stream().filter(entity -> entity.getUUID().equals(id)).findFirst().orElse(null);
	}

	public Player getPlayerInAnyDimension(UUID id) { return getEntityInAnyDimension(id) instanceof Player player ? player : null; }
}
