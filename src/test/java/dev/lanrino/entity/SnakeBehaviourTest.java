/*
 * Checks a snake's behaviour in a desert level. It covers warning, chasing and biting a player on
 * a fixed interval, and letting go with distance, time, a spider eye or spectator mode. A trusted
 * creative player is spared until he hurts the snake. Adults hunt prey after a cooldown. The box
 * follows the species and turns only where there is room. Snakes leave water for dry land.
 */
package dev.lanrino.entity;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.config.SnakeConfig;
import dev.lanrino.sound.SnakeSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class SnakeBehaviourTest {
	private final ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);

	private Snake snake(SnakeSpecies species) {
		return TestWorld.add(level, SnakeRegistry.type(species), 0.5, 0.5);
	}

	@Test
	void aSurvivalPlayerCloseByIsWarnedChasedAndBittenOncePerInterval() {
		// nextInt 1 and fractions 0.5 keep the rolls fixed through warning and biting.
		level.random = TestWorld.fixedRandom(1, 0.5F);
		Snake snake = snake(SnakeSpecies.DESERT);
		// 2.5 blocks from the snake, inside the default threat radius of 3.
		ServerPlayer player = TestWorld.player(level, 3.0, 0.5);
		assertTrue(TestWorld.tickUntil(level, 10, () -> snake.getTarget() == player));
		// The target is taken together with the warning call and alertness, and the desert call is
		// the first sound played.
		assertTrue(snake.isWarningCallActive() && snake.isAlert());
		assertEquals(SnakeSounds.DESERT_CALL, level.playedSounds.getFirst());
		assertTrue(TestWorld.tickUntil(level, 30, () -> player.getHealth() < 20.0F));
		// Poison for 60 ticks at amplifier 1.
		assertEquals(new MobEffectInstance(MobEffects.POISON, 60, 1), player.getEffect(MobEffects.POISON));
		assertEquals(5 / 6.0F, snake.biteAnimation(0.0F));
		// The bite restarts a 40-tick cooldown, and biteAnimation(0) reads 5/6 right after it.
		assertEquals(40, snake.memory().biteCooldown);
		TestWorld.tick(level, 39);
		// 39 ticks on, health is still 17 after the first bite of 3. The 40th tick allows the next
		// bite, which brings it to 14.
		assertEquals(17.0F, player.getHealth());
		TestWorld.tick(level, 1);
		assertEquals(14.0F, player.getHealth());
	}

	@Test
	void theSnakeLetsGo() {
		Snake snake = snake(SnakeSpecies.PLAINS);
		ServerPlayer player = TestWorld.player(level, 2.5, 0.5);
		TestWorld.tick(level, 10);
		assertSame(player, snake.getTarget());
		// Nine blocks away the target is dropped within a single tick.
		player.setPos(snake.position().x() + 9, 0, 0.5);
		TestWorld.tick(level, 1);
		assertNull(snake.getTarget());
		player.setPos(snake.position().x() + 2, 0, 0.5);
		TestWorld.tick(level, 10);
		assertSame(player, snake.getTarget());
		// Held five blocks off, the snake gives up within 101 ticks, and its threat time has run
		// down to 0.
		for (int tick = 0; tick < 101 && snake.getTarget() != null; tick++) {
			player.setPos(snake.position().x() + 5, 0, snake.position().z());
			TestWorld.tick(level, 1);
		}
		assertNull(snake.getTarget());
		assertEquals(0, snake.memory().threatRemaining);
		player.setPos(snake.position().x() + 2, 0, snake.position().z());
		TestWorld.tick(level, 10);
		// A spider eye, even in the off hand, makes the snake drop the player at once.
		player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.SPIDER_EYE));
		TestWorld.tick(level, 1);
		assertNull(snake.getTarget());
		player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
		TestWorld.tick(level, 10);
		// A spectator is dropped at once as well.
		player.setGameMode(GameType.SPECTATOR);
		TestWorld.tick(level, 1);
		assertNull(snake.getTarget());
	}

	@Test
	void aCreativePlayerIsWarnedButNotAttackedUnlessHeHurtsTheSnake() {
		level.random = TestWorld.fixedRandom(1, 0.5F);
		Snake snake = snake(SnakeSpecies.JUNGLE);
		ServerPlayer player = TestWorld.player(level, 2.5, 0.5);
		player.setGameMode(GameType.CREATIVE);
		snake.memory().trust(player.getUUID());
		// Forty ticks with a trusted creative player bring the jungle call but no target.
		TestWorld.tick(level, 40);
		assertNull(snake.getTarget());
		assertEquals(SnakeSounds.JUNGLE_CALL, level.playedSounds.getFirst());
		assertTrue(snake.hurtServer(level, new DamageSource(player), 1.0F));
		// A hit that lands removes the player's trust.
		assertFalse(snake.memory().trusts(player.getUUID()));
		TestWorld.tick(level, 20);
		assertSame(player, snake.getTarget());
		assertTrue(snake.isProvokedBy(player) && player.getHealth() < 20.0F);
		// Egg anger starts at 6000 on the hit and has counted down the 20 ticks since.
		assertEquals(6000 - 20, snake.memory().eggAngerRemaining);
	}

	@Test
	void anAdultOnLandHuntsTheNearestPreyForAnEpisodeThenWaits() {
		// Config fields are set directly and reloaded in finally, so the next test sees the
		// defaults even if this one fails.
		SnakeConfig.huntingChance = 1.0;
		SnakeConfig.huntingCooldownTicks = 300;
		try {
			Snake snake = snake(SnakeSpecies.DESERT);
			Snake baby = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.PLAINS), -3.5, 0.5);
			baby.setAge(-24_000);
			PathfinderMob chicken = TestWorld.add(level, EntityTypes.CHICKEN, 0.5, 5.5);
			TestWorld.add(level, EntityTypes.RABBIT, 0.5, -7.5);
			// During the 300-tick cooldown nothing is hunted.
			TestWorld.tick(level, 299);
			assertNull(snake.getTarget());
			// Within the next 130 ticks the adult hurts the chicken, five blocks off, rather than
			// the rabbit, eight blocks off. The baby hunts nothing.
			assertTrue(TestWorld.tickUntil(level, 130, () -> chicken.getHealth() < 20.0F));
			assertSame(chicken, snake.getTarget());
			assertNull(baby.getTarget());
			// Waiting out huntingRemaining plus a tick ends the episode and starts a new cooldown.
			TestWorld.tick(level, snake.memory().huntingRemaining + 1);
			assertNull(snake.getTarget());
			assertTrue(snake.memory().huntingCooldown > 0);
		} finally {
			SnakeConfig.load();
		}
	}

	private static void assertSize(AABB box, double x, double y, double z) {
		// Compares the box's extents on x, y and z to within 1e-6.
		assertArrayEquals(new double[] {x, y, z}, new double[] {box.maxX() - box.minX(), box.maxY() - box.minY(), box.maxZ() - box.minZ()}, 1e-6);
	}

	@Test
	void theBoxIsTheSpeciesRectangleTurnedWhereThereIsRoomAndOnlyTheHeadSuffocates() {
		Snake plains = snake(SnakeSpecies.PLAINS);
		// A plains adult measures 0.4 wide, 0.3 high and 1.0 long along z.
		assertSize(plains.getBoundingBox(), 0.4, 0.3, 1.0);
		Snake jungle = snake(SnakeSpecies.JUNGLE);
		jungle.setAge(-10);
		// A baby jungle snake is half of 1.3 times the plains box: 0.26, 0.195, 0.65.
		assertSize(jungle.getBoundingBox(), 0.26, 0.195, 0.65);
		Snake desert = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.DESERT), 4.5, 0.5);
		desert.setYRot(-90.0F);
		AABB box = desert.getBoundingBox();
		// The desert box is 1.1 times 1.68 by 0.33 by 0.464. Turned to -90 it lies along x, with
		// its center 0.23125 times 1.1 west of x 4.5.
		assertSize(box, 1.68 * 1.1, 0.33, 0.464 * 1.1);
		assertEquals(4.5 - 0.23125 * 1.1, box.getCenter().x(), 1e-6);
		level.setBlock(new BlockPos(4, 0, 1), Blocks.SAND.defaultBlockState(), 3);
		desert.setYRot(0.0F);
		// With sand at 4,0,1 there is no room to turn to 0, so the box stays as it was.
		assertEquals(box, desert.getBoundingBox());
		level.setBlock(new BlockPos(3, 0, 0), Blocks.SAND.defaultBlockState(), 3);
		// Sand at 3,0,0, toward the far end of the box, does not count as in the wall. Sand in the
		// snake's own block at 4,0,0 does, and one tick of suffocation leaves 7 health.
		assertFalse(desert.isInWall());
		level.setBlock(new BlockPos(4, 0, 0), Blocks.SAND.defaultBlockState(), 3);
		assertTrue(desert.isInWall());
		TestWorld.tick(level, 1);
		assertEquals(7.0F, desert.getHealth());
	}

	@Test
	void aSnakeInWaterComesOutOntoDryLand() {
		// Fills a 4 by 4 patch of water from 0 to 3 on x and z at y 0. The snake starts in its
		// middle.
		BlockPos.betweenClosedStream(new AABB(0, 0, 0, 3, 0, 3)).forEach(pos -> level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3));
		Snake snake = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.PLAINS), 1.5, 1.5);
		assertTrue(snake.isInWater());
		TestWorld.tick(level, 200);
		assertFalse(snake.isInWater());
		// Within 200 ticks it stands on sand outside the water.
		assertTrue(level.getBlockState(snake.blockPosition().below()).is(Blocks.SAND));
	}
}
