/*
 * Checks the snake egg block in a desert level with one block position under test. Breaking one
 * egg of a clutch keeps the rest, with their incubation time and mother, and turns the mother on
 * the player. Placing adds eggs one at a time up to four, and the collision box grows with the
 * count. Only some falls and steps trample eggs, each with a random roll.
 */
package dev.lanrino.egg;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.entity.SnakeSpecies;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class SnakeEggBlockTest {
	private final ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);
	private final SnakeEggBlock block = SnakeEggRegistry.block(SnakeSpecies.DESERT);
	private final BlockPos pos = new BlockPos(0, 0, 0);

	private int eggs() {
		// Reads 0 when the position no longer holds this egg block, for example once the last egg
		// is gone.
		return level.getBlockState(pos).is(block) ? level.getBlockState(pos).getValue(SnakeEggBlock.EGGS) : 0;
	}

	@Test
	void aPlayerWhoBreaksOneEggLeavesTheRestAndIsAttackedByTheMother() {
		// The mother starts seven blocks from where the player will stand, at z 4.5 against -2.5.
		Snake mother = TestWorld.add(level, SnakeRegistry.type(SnakeSpecies.DESERT), 0.5, 4.5);
		level.setBlock(pos, block.defaultBlockState().setValue(SnakeEggBlock.EGGS, 3), 3);
		((SnakeEggBlockEntity) level.getBlockEntity(pos)).setMother(mother.getUUID());
		// Ten ticks of incubation, which the save below reads back as 10.
		TestWorld.tick(level, 10);
		ServerPlayer player = TestWorld.player(level, 0.5, -2.5);
		// The player is trusted first, so the attack that follows comes from breaking the egg
		// despite that trust.
		mother.memory().trust(player.getUUID());
		player.destroyBlock(pos);
		// Three eggs become two; the block stays, with its timer and mother unchanged.
		assertEquals(2, eggs());
		var saved = level.getBlockEntity(pos).saveCustomOnly(level.registryAccess());
		assertEquals(List.of(10, mother.getUUID().toString()), List.of(saved.get("IncubationTicks"), saved.get("Mother")));
		assertTrue(level.playedSounds.contains(SoundEvents.TURTLE_EGG_BREAK));
		assertSame(player, mother.getTarget());
		assertTrue(mother.isProvokedBy(player));
		// Within 60 ticks the mother crosses the distance and hurts the player.
		assertTrue(TestWorld.tickUntil(level, 60, () -> player.getHealth() < 20.0F));
	}

	@Test
	void placingAnEggAddsOneUpToFourUnlessSneaking() {
		ServerPlayer player = TestWorld.player(level, 3.5, 3.5);
		player.setGameMode(GameType.CREATIVE);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(block.asItem()));
		BlockItem item = (BlockItem) block.asItem();
		BlockPlaceContext context = new BlockPlaceContext(player, InteractionHand.MAIN_HAND, pos);
		assertEquals(InteractionResult.SUCCESS, item.place(context));
		// A single egg has a box from 3/16 to 12/16 across and 7/16 high.
		assertEquals(new AABB(3 / 16.0, 0, 3 / 16.0, 12 / 16.0, 7 / 16.0, 12 / 16.0), level.getBlockState(pos).getCollisionShape(level, pos).box());
		player.setShiftKeyDown(true);
		// While sneaking, placing onto the existing egg fails and adds nothing.
		assertEquals(InteractionResult.FAIL, item.place(context));
		player.setShiftKeyDown(false);
		for (int count = 2; count <= 4; count++) {
			assertEquals(InteractionResult.SUCCESS, item.place(context));
			assertEquals(count, eggs());
		}
		// At four eggs a fifth placement fails.
		assertEquals(InteractionResult.FAIL, item.place(context));
		// Four eggs widen the box to 1/16 through 15/16, at the same height.
		assertEquals(new AABB(1 / 16.0, 0, 1 / 16.0, 15 / 16.0, 7 / 16.0, 15 / 16.0), level.getBlockState(pos).getCollisionShape(level, pos).box());
	}

	@Test
	void onlyPlayersAndGriefingMobsTrampleEggs() {
		// With nextInt 0 a trample roll breaks an egg; nextInt 1 spares it, as the steps near the
		// end show.
		level.random = TestWorld.fixedRandom(0, 0.0F);
		level.setBlock(pos, block.defaultBlockState().setValue(SnakeEggBlock.EGGS, 2), 3);
		ServerPlayer player = TestWorld.player(level, 0.5, 0.5);
		player.setShiftKeyDown(true);
		block.stepOn(level, pos, level.getBlockState(pos), player);
		// A turtle, a bat, a zombie and a plains snake each fall on the nest, after a sneaking
		// player's step.
		for (EntityType<?> type : List.of(EntityTypes.TURTLE, EntityTypes.BAT, EntityTypes.ZOMBIE, SnakeRegistry.type(SnakeSpecies.PLAINS))) {
			block.fallOn(level, level.getBlockState(pos), pos, TestWorld.add(level, type, 5.5, 5.5), 2.0);
		}
		var chicken = TestWorld.add(level, EntityTypes.CHICKEN, 5.5, 5.5);
		level.getGameRules().set(GameRules.MOB_GRIEFING, false);
		block.fallOn(level, level.getBlockState(pos), pos, chicken, 2.0);
		// Still two eggs, so none of those, nor a chicken falling with mobGriefing off, broke one.
		assertEquals(2, eggs());
		level.getGameRules().set(GameRules.MOB_GRIEFING, true);
		block.fallOn(level, level.getBlockState(pos), pos, chicken, 2.0);
		// With griefing on, the chicken breaks one egg, and that is the only sound played so far.
		assertEquals(List.of(1, 1), List.of(eggs(), level.playedSounds.size()));
		player.setShiftKeyDown(false);
		level.random = TestWorld.fixedRandom(1, 0.0F);
		// A walking player rolls nextInt 1 and breaks nothing.
		block.stepOn(level, pos, level.getBlockState(pos), player);
		assertEquals(1, eggs());
		level.random = TestWorld.fixedRandom(0, 0.0F);
		block.stepOn(level, pos, level.getBlockState(pos), player);
		// With 0 the last egg breaks and the position becomes air.
		assertTrue(level.getBlockState(pos).isAir());
	}
}
