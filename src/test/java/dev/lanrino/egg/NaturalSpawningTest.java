/*
 * Checks natural snake spawning through NaturalSpawner.spawnAt on small one-biome levels. It
 * covers the bonus snake and wild nest after a natural spawn, which survive a chunk-generation
 * save and load. It also covers which biome gives which species, what makes a valid site, and that
 * each chunk gets only one nest try, none of it spent by babies or triggered spawns.
 */
package dev.lanrino.egg;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.entity.SnakeSpawnRules;
import dev.lanrino.entity.SnakeSpecies;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import org.junit.jupiter.api.Test;

class NaturalSpawningTest {
	private final ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);

	private List<Snake> snakes() {
		// Each call reads the level anew, so results after a tick include snakes added during that
		// tick.
		return level.getAllEntities().stream().filter(Snake.class::isInstance).map(Snake.class::cast).toList();
	}

	@Test
	void aNaturalSpawnBringsABonusSnakeAndAWildNest() {
		// With nextInt 0 and every fraction 0.0, each roll takes its lowest outcome; under it a
		// natural spawn brings a bonus snake and a nest.
		level.random = TestWorld.fixedRandom(0, 0.0F);
		List<Mob> spawned = NaturalSpawner.spawnAt(level, new BlockPos(0, 0, 0));
		// spawnAt returns only the first snake; the bonus snake is not in its result.
		assertEquals(1, spawned.size());
		Snake snake = (Snake) spawned.getFirst();
		TestWorld.tick(level, 1);
		// The bonus snake exists only after a tick, one block east of the first at 1,0,0, and of
		// the same species.
		assertEquals(2, snakes().size());
		assertEquals(SnakeSpecies.DESERT, snakes().get(1).species());
		assertEquals(new BlockPos(1, 0, 0), snakes().get(1).blockPosition());
		BlockPos nest = new BlockPos(0, 0, 0);
		// The nest is an egg block that is not incubating, at the first snake's own spawn spot.
		assertEquals(SnakeEggRegistry.block(SnakeSpecies.DESERT).defaultBlockState().setValue(SnakeEggBlock.INCUBATING, false), level.getBlockState(nest));
		// The first snake holds the nest both as its remembered nest and as its home, and the nest
		// records its UUID as Mother. The bonus snake has no nest.
		assertEquals(List.of(nest, nest), List.of(snake.memory().nest, snake.getHomePosition()));
		assertEquals(snake.getUUID().toString(), level.getBlockEntity(nest).saveCustomOnly(level.registryAccess()).get("Mother"));
		assertNull(snakes().get(1).memory().nest);
	}

	@Test
	void aChunkGenerationSpawnKeepsItsBonusSnakeThroughSaveAndLoad() {
		level.random = TestWorld.fixedRandom(0, 0.5F);
		// The generated snake is never added to the level, so only the copy loaded from its save
		// can bring the bonus snake.
		Snake generated = SnakeRegistry.type(SnakeSpecies.DESERT).create(level, EntitySpawnReason.CHUNK_GENERATION);
		generated.finalizeSpawn(level, null, EntitySpawnReason.CHUNK_GENERATION, null);
		TagValueOutput output = new TagValueOutput();
		generated.saveWithoutId(output);
		TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.DESERT), 0.5, 0.5).load(new TagValueInput(output.tag()));
		TestWorld.tick(level, 1);
		// Two snakes after one tick: the loaded snake and the bonus it still owed.
		assertEquals(2, snakes().size());
	}

	@Test
	void eachBiomeSpawnsItsOwnSpeciesAndOtherBiomesNone() {
		// Meadow gives plains snakes and bamboo_jungle gives jungle ones. All three levels use
		// grass ground, so only the biome differs.
		Map<String, SnakeSpecies> biomes = Map.of("desert", SnakeSpecies.DESERT, "meadow", SnakeSpecies.PLAINS, "bamboo_jungle", SnakeSpecies.JUNGLE);
		biomes.forEach((biome, species) -> {
			List<Mob> spawned = NaturalSpawner.spawnAt(TestWorld.level(Biomes.key(biome), Blocks.GRASS_BLOCK), new BlockPos(0, 0, 0));
			assertEquals(List.of(SnakeRegistry.type(species)), spawned.stream().map(Mob::getType).toList());
		});
		// An ocean level yields no spawn at all.
		assertTrue(NaturalSpawner.spawnAt(TestWorld.level(Biomes.key("ocean"), Blocks.SAND), new BlockPos(0, 0, 0)).isEmpty());
	}

	@Test
	void aSiteNeedsGroundNoFluidAndLightOrSky() {
		// 0,0,0 stands on the sand floor. At 0,3,0 there is only air below.
		assertTrue(SnakeSpawnRules.isValidSite(level, new BlockPos(0, 0, 0)));
		assertFalse(SnakeSpawnRules.isValidSite(level, new BlockPos(0, 3, 0)));
		level.setBlock(new BlockPos(1, 0, 0), Blocks.WATER.defaultBlockState(), 3);
		// A spot holding water fails.
		assertFalse(SnakeSpawnRules.isValidSite(level, new BlockPos(1, 0, 0)));
		level.setBlock(new BlockPos(2, 4, 0), Blocks.DIRT.defaultBlockState(), 3);
		// A dirt roof at 2,4,0 covers 2,0,0 from the sky, and with no light placed that spot
		// fails.
		assertFalse(SnakeSpawnRules.isValidSite(level, new BlockPos(2, 0, 0)));
	}

	@Test
	void aChunkGetsOneTryAndBabiesAndOtherSpawnsNone() {
		// Snakes at 3,0,3 and 5,0,5 both lie in chunk 0,0 since 3 >> 4 and 5 >> 4 are 0. The first
		// uses the chunk's one try with fractions at 0.5 and gets no nest. The second gets none
		// even with fractions at 0.0.
		level.random = TestWorld.fixedRandom(1, 0.5F);
		Snake first = (Snake) NaturalSpawner.spawnAt(level, new BlockPos(3, 0, 3)).getFirst();
		TestWorld.tick(level, 1);
		level.random = TestWorld.fixedRandom(1, 0.0F);
		Snake second = (Snake) NaturalSpawner.spawnAt(level, new BlockPos(5, 0, 5)).getFirst();
		Snake baby = (Snake) NaturalSpawner.spawnAt(level, new BlockPos(-5, 0, -5)).getFirst();
		// The baby is at -5,0,-5, in chunk -1,-1, and the triggered snake at -5.5,5.5 is in chunk
		// -1,0.
		baby.setAge(-100);
		Snake triggered = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.DESERT), -5.5, 5.5);
		TestWorld.tick(level, 1);
		// Four snakes after the tick means none of these spawns brought a bonus snake.
		assertEquals(4, snakes().size());
		for (Snake snake : List.of(first, second, baby, triggered)) assertNull(snake.memory().nest);
		// A new adult in chunk -1,-1 can still make a nest there, so the baby spent no try for
		// that chunk.
		assertTrue(NaturalSnakeNests.tryCreate(TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.DESERT), -5.5, -5.5), level));
	}
}
