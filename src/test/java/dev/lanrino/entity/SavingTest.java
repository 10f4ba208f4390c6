/*
 * Checks saving and loading. A snake's whole memory must round-trip, and loaded values are clamped
 * to their ranges, with defaults for missing keys. An egg block entity clamps its incubation time
 * and keeps its Mother. The per-chunk wild nest record marks each chunk once and survives its
 * codec.
 */
package dev.lanrino.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.egg.WildNestAttempts;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import org.junit.jupiter.api.Test;

class SavingTest {
	private final ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);

	/**
	 * Saves without the entity id, giving just the data that load reads.
	 */
	private CompoundTag saved(Snake snake) {
		TagValueOutput output = new TagValueOutput();
		snake.saveWithoutId(output);
		return output.tag();
	}

	private Snake loaded(CompoundTag tag) {
		// A fresh plains snake takes any tag, so only the tag decides the loaded memory.
		Snake snake = SnakeRegistry.type(SnakeSpecies.PLAINS).create(level, EntitySpawnReason.TRIGGERED);
		snake.load(new TagValueInput(tag));
		return snake;
	}

	@Test
	void aSnakesMemorySurvivesSaveAndLoad() {
		Snake snake = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.PLAINS), 0.5, 0.5);
		SnakeMemory memory = snake.memory();
		UUID player = UUID.randomUUID();
		memory.trust(player);
		memory.huntingCooldown = 123;
		memory.biteCooldown = 7;
		memory.threatRemaining = 50;
		memory.huntingRemaining = 60;
		memory.pendingEggs = 3;
		memory.layCooldown = 5;
		memory.feedingCooldown = 100;
		memory.naturalNestPending = true;
		memory.nest = new BlockPos(4, 0, -2);
		memory.eggOffender = player;
		memory.eggAngerRemaining = 400;
		// Every memory field is set away from its default, so a field dropped in saving or loading
		// shows up.
		CompoundTag tag = saved(snake);
		Snake copy = loaded(tag);
		// Saving the loaded copy gives an equal tag, so each field written is read back.
		assertEquals(tag, saved(copy));
		assertTrue(copy.memory().trusts(player));
		assertEquals(new BlockPos(4, 0, -2), copy.memory().nest);
	}

	@Test
	void loadingClampsToTheRangesAndMissingKeysTakeTheirDefaults() {
		CompoundTag tag = new CompoundTag();
		tag.put("BiteCooldown", 999);
		tag.put("PendingEggs", -3);
		tag.put("FeedingCooldown", 9000);
		SnakeMemory memory = loaded(tag).memory();
		// 999 clamps to 200, -3 to 0 and 9000 to 6000. The missing huntingCooldown defaults to
		// 24000 and threatRemaining to 0.
		assertEquals(List.of(200, 0, 6000, 24_000, 0), List.of(memory.biteCooldown, memory.pendingEggs, memory.feedingCooldown, memory.huntingCooldown, memory.threatRemaining));
		// No nest key loads as null, and the natural nest flag as false.
		assertNull(memory.nest);
		assertFalse(memory.naturalNestPending);

		BlockPos pos = new BlockPos(0, 0, 0);
		level.setBlock(pos, SnakeEggRegistry.block(SnakeSpecies.DESERT).defaultBlockState(), 3);
		BlockEntity egg = level.getBlockEntity(pos);
		CompoundTag eggTag = new CompoundTag();
		eggTag.put("IncubationTicks", 99_999);
		eggTag.put("Mother", UUID.randomUUID().toString());
		egg.loadCustomOnly(new TagValueInput(eggTag));
		// IncubationTicks of 99999 loads as 12000, while Mother is kept as given.
		eggTag.put("IncubationTicks", 12_000);
		assertEquals(eggTag, egg.saveCustomOnly(level.registryAccess()));
	}

	@Test
	void theWildNestRecordMarksEachChunkOnceAndRoundTrips() {
		WildNestAttempts attempts = new WildNestAttempts();
		// tryMark is true only the first time for a chunk key, and it sets the record dirty so the
		// change is saved.
		assertTrue(attempts.tryMark(42L));
		assertTrue(attempts.isDirty() && attempts.hasAttempted(42L));
		assertFalse(attempts.tryMark(42L));
		assertFalse(attempts.hasAttempted(7L));
		// Encoding then decoding keeps key 42 marked and adds no others.
		WildNestAttempts read = WildNestAttempts.CODEC.decode(WildNestAttempts.CODEC.encode(attempts));
		assertTrue(read.hasAttempted(42L) && !read.hasAttempted(7L));
	}
}
