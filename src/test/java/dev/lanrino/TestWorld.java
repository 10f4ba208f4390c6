package dev.lanrino;

import java.util.function.BooleanSupplier;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/** The host's side for the tests: the mod started once by the stand-in loader, and small stand-in worlds. */
public final class TestWorld {
	private TestWorld() {
	}

	/**
	 * Every level() calls this; a checked launch failure is rethrown unchecked so the test fails.
	 */
	public static void start() {
		try {
			FabricLoader.getInstance().launch();
		} catch (Exception error) {
			throw new IllegalStateException(error);
		}
	}

	/** A level of one biome with a 25 x 25 floor of the given ground at y = -1. */
	public static ServerLevel level(ResourceKey<Biome> biome, Block ground) {
		start();
		ServerLevel level = new ServerLevel(new MinecraftServer(), biome);
		// The corners are inclusive: -12..12 on X and Z gives 25 x 25 blocks. Flag 3 updates the
		// neighbours and sends the change to clients.
		BlockPos.betweenClosedStream(new AABB(-12, -1, -12, 12, -1, 12)).forEach(pos -> level.setBlock(pos, ground.defaultBlockState(), 3));
		return level;
	}

	public static <T extends Entity> T add(ServerLevel level, EntityType<T> type, double x, double z) {
		// TRIGGERED, so none of the natural-spawn extras start; NaturalSpawningTest relies on this
		// for a snake that gets no nest.
		T entity = type.create(level, EntitySpawnReason.TRIGGERED);
		// At y 0 the entity stands on the floor at y -1.
		entity.setPos(x, 0, z);
		level.addFreshEntity(entity);
		return entity;
	}

	public static ServerPlayer player(ServerLevel level, double x, double z) {
		ServerPlayer player = new ServerPlayer(level);
		player.setPos(x, 0, z);
		level.addFreshEntity(player);
		return player;
	}

	/** A world random that always answers the same: nextInt(bound) gives min(value, bound - 1), the others fraction. */
	public static RandomSource fixedRandom(int value, float fraction) {
		return new RandomSource() {
			// Clamped to bound - 1 so the answer stays inside nextInt's range; for example, value
			// 1 with bound 1 gives 0.
			public int nextInt(int bound) { return Math.min(value, bound - 1); }
			public float nextFloat() { return fraction; }
			public double nextDouble() { return fraction; }
		};
	}

	public static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	/** Ticks until done, at most the given ticks; tells whether it got done. */
	public static boolean tickUntil(ServerLevel level, int most, BooleanSupplier done) {
		// The condition is checked before each tick, so one that is already true costs no ticks.
		for (int i = 0; i < most && !done.getAsBoolean(); i++) level.tick();
		return done.getAsBoolean();
	}
}
