/*
 * Exercises the snake life cycle on a fresh desert level with one player (JUnit makes a new test
 * instance, and so new fields, for each test). It covers feeding that builds trust, love or baby
 * growth and is refused in some states, and two adults of one species mating so that one carries
 * eggs. It then covers that mother laying them as a nest block whose block entity names her, and a
 * laid clutch stepping through hatch stages until babies spawn and grow up. Snakes come from
 * snake, and feed puts two of an item in the main hand before interacting, so the count left shows
 * whether one was eaten.
 */
package dev.lanrino.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.config.SnakeConfig;
import dev.lanrino.egg.SnakeEggBlock;
import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.item.SnakeItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class SnakeBreedingTest {
	private final ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);
	private final ServerPlayer player = TestWorld.player(level, 10.5, 10.5);

	private Snake snake(SnakeSpecies species, double x) {
		return TestWorld.add(level, SnakeRegistry.type(species), x, 0.5);
	}

	private InteractionResult feed(Snake snake, Item item) {
		// Two items are given, so a count of 1 afterwards means one was eaten and 2 means none
		// was, as under creative mode.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, 2));
		return snake.mobInteract(player, InteractionHand.MAIN_HAND);
	}

	@Test
	void feedingTrustsThePlayerGrowsABabyOrBringsLoveThenWaits() {
		Snake adult = snake(SnakeSpecies.DESERT, 0.5);
		// A rabbit makes the adult trust the player and fall in love, using one item; fed again
		// while in love it returns FAIL, and a fang gives PASS.
		assertEquals(InteractionResult.SUCCESS_SERVER, feed(adult, Items.RABBIT));
		assertEquals(1, player.getMainHandItem().getCount());
		assertTrue(adult.memory().trusts(player.getUUID()) && adult.isInLove());
		assertEquals(InteractionResult.FAIL, feed(adult, Items.CHICKEN));
		assertEquals(InteractionResult.PASS, feed(adult, SnakeItems.FANG));
		Snake baby = snake(SnakeSpecies.PLAINS, 4.5);
		// Age -1000 makes it a baby; feeding it adds 100 (to -900), sets a 6000 feeding cooldown
		// and, in creative mode, uses no item.
		baby.setAge(-1000);
		player.setGameMode(GameType.CREATIVE);
		assertEquals(InteractionResult.SUCCESS_SERVER, feed(baby, Items.SPIDER_EYE));
		assertEquals(2, player.getMainHandItem().getCount());
		assertEquals(-900, baby.getAge());
		assertEquals(6000, baby.memory().feedingCooldown);
		Snake mother = snake(SnakeSpecies.JUNGLE, -4.5);
		// A snake already carrying eggs refuses food and cannot fall in love.
		mother.memory().pendingEggs = 2;
		assertEquals(InteractionResult.FAIL, feed(mother, Items.CHICKEN));
		assertFalse(mother.canFallInLove());
	}

	@Test
	void twoSnakesInLoveMateAndTheMotherLaysHerClutch() {
		// A fixed random keeps the clutch size asserted below the same on every run.
		level.random = TestWorld.fixedRandom(9, 0.5F);
		Snake first = snake(SnakeSpecies.DESERT, 0.5);
		Snake second = snake(SnakeSpecies.DESERT, 2.5);
		Snake other = snake(SnakeSpecies.PLAINS, 1.5);
		// The plains snake is fed too but stays in love afterwards, so the mother can only come
		// from the desert pair.
		for (Snake snake : List.of(first, second, other)) feed(snake, Items.CHICKEN);
		assertTrue(TestWorld.tickUntil(level, 100, () -> first.memory().pendingEggs + second.memory().pendingEggs > 0));
		// Either desert snake may end up carrying the eggs, so the test takes whichever does.
		Snake mother = first.memory().pendingEggs > 0 ? first : second;
		assertEquals(4, mother.memory().pendingEggs);
		assertTrue(!first.isInLove() && !second.isInLove() && other.isInLove());
		// Both parents end at age 5999 (asserted as 6000 with the +1), a positive age that counts
		// back toward 0.
		assertEquals(List.of(6000, 6000), List.of(first.getAge() + 1, second.getAge() + 1));
		// The mother then lays all 4 eggs as one desert egg block with EGGS 4 and takes it as
		// home, the turtle lay sound plays, and the block entity saves her UUID under Mother.
		assertTrue(TestWorld.tickUntil(level, 100, () -> mother.memory().pendingEggs == 0));
		BlockPos nest = mother.memory().nest;
		BlockState eggs = level.getBlockState(nest);
		assertEquals(SnakeEggRegistry.block(SnakeSpecies.DESERT).defaultBlockState().setValue(SnakeEggBlock.EGGS, 4), eggs);
		assertEquals(nest, mother.getHomePosition());
		assertTrue(level.playedSounds.contains(SoundEvents.TURTLE_LAY_EGG));
		assertEquals(mother.getUUID().toString(), level.getBlockEntity(nest).saveCustomOnly(level.registryAccess()).get("Mother"));
	}

	@Test
	void anIncubatingClutchHatchesItsBabiesWhoGrowUp() {
		// Incubation and growth are shortened; the finally reloads the config so these static
		// values don't carry into other tests.
		SnakeConfig.incubationTicks = 60;
		SnakeConfig.growthTicks = 20;
		try {
			BlockPos wild = new BlockPos(5, 0, 5);
			BlockPos laid = new BlockPos(0, 0, 0);
			SnakeEggBlock block = SnakeEggRegistry.block(SnakeSpecies.JUNGLE);
			// A clutch with INCUBATING false sits beside a default-state clutch of 3 eggs, which
			// is the one expected to advance.
			level.setBlock(wild, block.defaultBlockState().setValue(SnakeEggBlock.INCUBATING, false), 3);
			level.setBlock(laid, block.defaultBlockState().setValue(SnakeEggBlock.EGGS, 3), 3);
			int[] stages = new int[3];
			// Counts the HATCH stage seen after each of ticks 1 to 59; with 60 ticks over three
			// stages, tick 20 moves to stage 1 and tick 40 to stage 2, giving 19, 20 and 20.
			for (int tick = 1; tick < 60; tick++) {
				level.tick();
				stages[level.getBlockState(laid).getValue(SnakeEggBlock.HATCH)]++;
			}
			assertEquals(List.of(19, 20, 20), List.of(stages[0], stages[1], stages[2]));
			// Tick 60 hatches the clutch: the block becomes air and 3 jungle babies appear at age
			// -20, the negative of growthTicks.
			level.tick();
			assertTrue(level.getBlockState(laid).isAir());
			List<Snake> babies = level.getAllEntities().stream().filter(Snake.class::isInstance).map(Snake.class::cast).toList();
			assertEquals(3, babies.size());
			assertTrue(babies.stream().allMatch(baby -> baby.species() == SnakeSpecies.JUNGLE && baby.getAge() == -20));
			assertEquals(List.of(0.25, 0.65, 0.25), babies.stream().map(baby -> baby.position().x()).toList());
			// 20 more ticks step age -20 up to 0, so none is a baby.
			TestWorld.tick(level, 20);
			assertTrue(babies.stream().noneMatch(Snake::isBaby));
			// The clutch that is not incubating stayed at stage 0.
			assertEquals(0, level.getBlockState(wild).getValue(SnakeEggBlock.HATCH));
		} finally {
			SnakeConfig.load();
		}
	}
}
