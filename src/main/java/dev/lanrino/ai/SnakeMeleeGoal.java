/*
 * Melee goal that chases at 1.15 times speed and keeps pursuing a target that is out of sight. It
 * takes its bite timing from the memory's bite cooldown instead of the parent's own counter.
 */
package dev.lanrino.ai;

import dev.lanrino.config.SnakeConfig;
import dev.lanrino.entity.Snake;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

public final class SnakeMeleeGoal extends MeleeAttackGoal {
	private final Snake snake;

	public SnakeMeleeGoal(Snake snake) {
		super(snake, 1.15D, true);
		this.snake = snake;
	}

	@Override
	protected boolean isTimeToAttack() {
		// Allows a bite whenever the memory's cooldown is zero; this goal never sets that cooldown
		// itself.
		return snake.memory().biteCooldown == 0;
	}

	@Override
	protected void resetAttackCooldown() {
		// The bite cooldown is kept in the snake's memory instead.
	}

	@Override
	protected int getTicksUntilNextAttack() {
		return snake.memory().biteCooldown;
	}

	@Override
	protected int getAttackInterval() {
		return SnakeConfig.attackIntervalTicks;
	}
}
