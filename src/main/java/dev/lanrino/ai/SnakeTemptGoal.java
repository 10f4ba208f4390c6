/*
 * Tempt goal that also marks the snake as following a food holder for as long as it runs: it sets
 * the flag on start and clears it on stop.
 */
package dev.lanrino.ai;

import dev.lanrino.entity.Snake;

import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.item.crafting.Ingredient;

public final class SnakeTemptGoal extends TemptGoal {
	private final Snake snake;

	public SnakeTemptGoal(Snake snake, double speed, Ingredient food, boolean canScare) {
		super(snake, speed, food, canScare);
		this.snake = snake;
	}

	@Override
	public void start() {
		super.start();
		snake.setFollowingFoodPlayer(true);
	}

	@Override
	public void stop() {
		super.stop();
		snake.setFollowingFoodPlayer(false);
	}
}
