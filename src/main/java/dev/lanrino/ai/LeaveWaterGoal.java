/*
 * Steers an in-water snake onto a block within range 8 whose top face is sturdy and whose space
 * above is air without fluid; it stops once the snake is out of water.
 */
package dev.lanrino.ai;

import dev.lanrino.entity.Snake;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.LevelReader;

public final class LeaveWaterGoal extends MoveToBlockGoal {
	private final Snake snake;

	public LeaveWaterGoal(Snake snake) {
		super(snake, 1.0D, 8);
		this.snake = snake;
		// Replaces the parent's flags with MOVE alone, so JUMP stays free for other goals.
		setFlags(EnumSet.of(Goal.Flag.MOVE));
	}

	@Override
	public boolean canUse() {
		return snake.isInWater() && super.canUse();
	}

	@Override
	public boolean canContinueToUse() {
		return snake.isInWater() && super.canContinueToUse();
	}

	@Override
	protected boolean isValidTarget(LevelReader level, BlockPos supportPos) {
		BlockPos pos = supportPos.above();
		return level.getBlockState(pos).isAir() && level.getFluidState(pos).isEmpty()
				&& level.getBlockState(supportPos).isFaceSturdy(level, supportPos, Direction.UP);
	}
}
