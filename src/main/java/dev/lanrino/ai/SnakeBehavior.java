/*
 * Runs the snake's targeting on the server each tick, in a fixed order. First comes egg anger
 * against a remembered offender. Then it drops targets that are dead, in another level, out of
 * range or no longer hostile, and times threats from players. Next is a periodic scan for the
 * nearest untrusted player, and last an occasional hunt for chickens or rabbits. The timers live
 * in the snake's memory; this method reads and sets them but never counts them down.
 */
package dev.lanrino.ai;

import dev.lanrino.config.SnakeConfig;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeMemory;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class SnakeBehavior {
	private SnakeBehavior() {
	}

	public static void tick(Snake snake, ServerLevel level) {
		SnakeMemory memory = snake.memory();

		// While egg anger lasts, the player who disturbed the eggs becomes the target again if
		// they are in this level, alive, not spectating and within the chase radius, and the
		// threat timer is stretched to at least the anger time left.
		if (memory.eggAngerRemaining > 0 && memory.eggOffender != null) {
			Player offender = level.getPlayerInAnyDimension(memory.eggOffender);
			if (offender != null
					&& offender.level() == level
					&& offender.isAlive()
					&& !offender.isSpectator()
					&& centreDistanceSquared(snake, offender) <= SnakeConfig.chaseRadius * SnakeConfig.chaseRadius) {
				snake.setTarget(offender);
				memory.threatRemaining = Math.max(memory.threatRemaining, memory.eggAngerRemaining);
			}
		}

		LivingEntity target = snake.getTarget();
		if (target != null
				&& (!target.isAlive()
				|| target.level() != level
				|| centreDistanceSquared(snake, target) > SnakeConfig.chaseRadius * SnakeConfig.chaseRadius
				|| (target instanceof Player p && ((p.isCreative() && !snake.isProvokedBy(p)) || p.isSpectator())))) {
			snake.setTarget(null);
			target = null;
		}

		// A player who has not provoked the snake and is trusted or holds snake food is let go,
		// and the threat timer is cleared.
		if (target instanceof Player player
				&& !snake.isProvokedBy(player)
				&& (memory.trusts(player.getUUID()) || Snake.isHoldingSnakeFood(player))) {
			snake.setTarget(null);
			memory.threatRemaining = 0;
			target = null;
		}

		if (target instanceof Player player) {
			if (!memory.trusts(player.getUUID())
					&& centreDistanceSquared(snake, player) <= SnakeConfig.threatRadius * SnakeConfig.threatRadius) {
				memory.threatRemaining = SnakeConfig.threatMemoryTicks;
			}
			if (memory.threatRemaining == 0) {
				snake.setTarget(null);
				target = null;
			}
		} else if (target != null && memory.huntingRemaining == 0) {
			snake.setTarget(null);
			target = null;
		}

		// The scan runs one tick in ten, offset by entity id so snakes spread their scans over
		// different ticks; it is skipped during egg anger so the offender stays the target.
		if (memory.eggAngerRemaining == 0 && (snake.tickCount + snake.getId()) % 10 == 0) {
			Player closest = null;
			// Starting at the squared radius and comparing with <= keeps a player exactly at the
			// edge, and on equal distances the later player in the list wins.
			double nearest = SnakeConfig.threatRadius * SnakeConfig.threatRadius;
			for (Player player : level.getEntitiesOfClass(Player.class, snake.getBoundingBox().inflate(SnakeConfig.threatRadius),
					p -> p.isAlive() && !p.isSpectator() && !p.isCreative() && !memory.trusts(p.getUUID()) && !Snake.isHoldingSnakeFood(p))) {
				double distance = centreDistanceSquared(snake, player);
				if (distance <= nearest) { closest = player; nearest = distance; }
			}
			if (closest != null) {
				snake.setTarget(closest);
				memory.threatRemaining = SnakeConfig.threatMemoryTicks;
				// A new player target ends any hunt, and the early return skips the prey search.
				memory.huntingRemaining = 0;
				return;
			}
		}

		// The prey search needs no target, an adult snake on dry land, a finished cooldown and a
		// matching interval tick; for example, an interval of 40 only fires when tickCount plus id
		// is a multiple of 40.
		if (snake.getTarget() != null || snake.isBaby() || snake.isInWater() || memory.huntingCooldown > 0 || (snake.tickCount + snake.getId()) % SnakeConfig.preySearchIntervalTicks != 0) return;
		// A random roll then gates the search; for example, a huntingChance of 0.25 lets about one
		// search in four go ahead.
		if (snake.getRandom().nextDouble() >= SnakeConfig.huntingChance) return;

		LivingEntity prey = null;
		double nearest = SnakeConfig.chaseRadius * SnakeConfig.chaseRadius;
		for (LivingEntity candidate : level.getEntitiesOfClass(LivingEntity.class, snake.getBoundingBox().inflate(SnakeConfig.chaseRadius),
				entity -> entity.isAlive() && (entity.getType() == EntityTypes.CHICKEN || entity.getType() == EntityTypes.RABBIT))) {
			double distance = centreDistanceSquared(snake, candidate);
			// The nearest chicken or rabbit in line of sight within the chase radius wins, and
			// starting a hunt sets both the cooldown and the episode length.
			if (distance <= nearest && snake.getSensing().hasLineOfSight(candidate)) {
				prey = candidate;
				nearest = distance;
			}
		}
		if (prey != null) {
			snake.setTarget(prey);
			memory.huntingCooldown = SnakeConfig.huntingCooldownTicks;
			memory.huntingRemaining = SnakeConfig.huntingEpisodeTicks;
		}
	}

	/**
	 * Measures between bounding-box centres, squared to avoid a square root, so callers compare it
	 * against squared radii.
	 */
	private static double centreDistanceSquared(LivingEntity a, LivingEntity b) {
		return a.getBoundingBox().getCenter().distanceToSqr(b.getBoundingBox().getCenter());
	}
}
