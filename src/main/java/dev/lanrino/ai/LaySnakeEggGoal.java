/*
 * Walks a snake that carries pending eggs to an open spot on top of a sturdy block within 16
 * blocks, then places one egg block there that holds every pending egg. The parent move-to-block
 * goal does the spot search and the pathing. This class gates the goal on the snake's memory: eggs
 * waiting, no lay cooldown, no target, and not in water. On arrival it places the egg, sets the
 * mother and updates the nest and home.
 */
package dev.lanrino.ai;

import dev.lanrino.egg.SnakeEggBlock;
import dev.lanrino.egg.SnakeEggBlockEntity;
import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.entity.Snake;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public final class LaySnakeEggGoal extends MoveToBlockGoal {
	private final Snake snake;

	public LaySnakeEggGoal(Snake snake) {
		super(snake, 1.0D, 16);
		this.snake = snake;
	}

	@Override
	public boolean canUse() {
		return snake.memory().pendingEggs > 0
				&& snake.memory().layCooldown == 0
				&& snake.getTarget() == null
				&& !snake.isInWater()
				&& super.canUse();
	}

	@Override
	public boolean canContinueToUse() {
		// Unlike canUse, the lay cooldown and water are not rechecked here, so a walk that has
		// started goes on; tick still refuses to lay while the snake is in water.
		return snake.memory().pendingEggs > 0
				&& snake.getTarget() == null
				&& super.canContinueToUse();
	}

	@Override
	protected boolean isValidTarget(LevelReader level, BlockPos supportPos) {
		// The candidate is the support block; the egg goes in the space above it, which must be
		// loaded, air and free of fluid.
		BlockPos pos = supportPos.above();
		if (!level.hasChunkAt(pos) || !level.getBlockState(pos).isAir() || !level.getFluidState(pos).isEmpty()) {
			return false;
		}

		return level.getBlockState(supportPos).isFaceSturdy(level, supportPos, Direction.UP);
	}

	@Override
	public void tick() {
		super.tick();
		// Rechecks the spot on arrival because the world may have changed during the walk.
		if (!isReachedTarget() || snake.isInWater() || snake.memory().pendingEggs == 0 || !isValidTarget(snake.level(), blockPos)) return;

		BlockPos destination = blockPos.above();
		// The egg count comes from the whole pending count; for example, 3 pending eggs gives one
		// egg block with EGGS set to 3.
		BlockState state = SnakeEggRegistry.block(snake.species()).defaultBlockState().setValue(SnakeEggBlock.EGGS, snake.memory().pendingEggs);
		if (snake.level().setBlock(destination, state, Block.UPDATE_ALL)
				&& snake.level().getBlockEntity(destination) instanceof SnakeEggBlockEntity egg) {
			egg.setMother(snake.getUUID());
			BlockPos previousNest = snake.memory().nest;
			// The nest moves to this egg only when there is no nest yet, or when the old nest's
			// chunk is loaded and no longer holds an egg block; an old nest in an unloaded chunk
			// is kept.
			if (previousNest == null
					|| (snake.level().hasChunkAt(previousNest)
					&& !(snake.level().getBlockState(previousNest).getBlock() instanceof SnakeEggBlock))) {
				snake.memory().nest = destination.immutable();
			}
			// Home is the nest, which may still be the older one, with a radius of 6.
			snake.setHomeTo(snake.memory().nest, 6);
			// Zeroing the pending eggs makes canContinueToUse fail, which ends the goal.
			snake.memory().pendingEggs = 0;
			snake.level().playSound(null, destination, SoundEvents.TURTLE_LAY_EGG, SoundSource.BLOCKS, 0.3F,
					0.9F + snake.getRandom().nextFloat() * 0.2F);
			snake.level().gameEvent(GameEvent.BLOCK_PLACE, destination, GameEvent.Context.of(snake, state));
		}
	}

	@Override
	public void stop() {
		super.stop();
		snake.getNavigation().stop();
	}
}
