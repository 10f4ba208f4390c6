// Stand-in of the host (README).
package standin;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.loader.api.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

/**
 * The start command: the host's part and no more. The stand-in loader starts the mod from fabric.mod.json,
 * then a small world of one biome (desert unless named) gets its snakes from the host's natural spawning,
 * a survival player two blocks from the first one, and some hundreds of ticks.
 */
public final class Example {
	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().launch();
		String biome = args.length > 0 ? args[0] : "desert";
		ServerLevel level = new ServerLevel(new MinecraftServer(), Biomes.key(biome));
		Block ground = biome.contains("desert") || biome.contains("badlands") ? Blocks.SAND : Blocks.GRASS_BLOCK;
		BlockPos.betweenClosedStream(new AABB(-12, -1, -12, 12, -1, 12))
				.forEach(pos -> level.setBlock(pos, ground.defaultBlockState(), Block.UPDATE_ALL));
		List<Mob> snakes = NaturalSpawner.spawnAt(level, new BlockPos(0, 0, 0));
		snakes.addAll(NaturalSpawner.spawnAt(level, new BlockPos(-6, 0, 5)));
		System.out.println("Natural spawning in " + biome + ": " + snakes.size() + " snake(s)");
		if (!snakes.isEmpty()) {
			ServerPlayer player = new ServerPlayer(level);
			player.setPos(snakes.getFirst().position().x() + 2, 0, snakes.getFirst().position().z());
			level.addFreshEntity(player);
		}
		for (int tick = 0; tick < 100; tick++) level.tick();
		for (Entity entity : level.getAllEntities()) {
			Identifier type = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
			System.out.printf("%s at (%.1f, %.1f, %.1f)", type == null ? "player" : type, entity.position().x(), entity.position().y(), entity.position().z());
			if (entity instanceof LivingEntity living) System.out.printf(" health %.0f, effects %s", living.getHealth(), living.getActiveEffects());
			if (entity instanceof Mob mob) System.out.print(", target " + (mob.getTarget() == null ? "none" : mob.getTarget().getClass().getSimpleName()));
			System.out.println();
			if (entity instanceof Mob mob && EntityRendererRegistry.get(mob.getType()) != null) {
				renderFrame(mob);
			}
		}
		BlockPos.betweenClosedStream(new AABB(-12, -1, -12, 12, 2, 12))
				.filter(pos -> BuiltInRegistries.BLOCK.getKey(level.getBlockState(pos).getBlock()) != null)
				.forEach(pos -> System.out.println("block " + level.getBlockState(pos) + " at " + pos));
		System.out.println("sounds played: " + level.playedSounds.stream().map(sound -> sound.location().toString()).toList());
	}

	private static <T extends Mob> void renderFrame(T mob) {
		SubmitNodeCollector collector = new SubmitNodeCollector();
		EntityRendererProvider<T> provider = EntityRendererRegistry.get(mob.getType());
		provider.create(new EntityRendererProvider.Context()).render(mob, collector);
		var corners = collector.vertices.positions;
		System.out.printf("  rendered with %s, shadow %s%n", collector.textures,
				corners.isEmpty() ? "none" : String.format("%.2f x %.2f", corners.get(0).distance(corners.get(1)), corners.get(1).distance(corners.get(2))));
	}
}
