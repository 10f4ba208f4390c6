// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;

/** Follows the nearest player within 10 blocks who holds the food. */
public class TemptGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speed;
	private final Ingredient items;
	protected Player player;

	/**
	 * canScare is ignored here; in Minecraft it ends the goal when a nearby player moves or turns
	 * sharply.
	 */
	public TemptGoal(PathfinderMob mob, double speed, Ingredient items, boolean canScare) {
		this.mob = mob;
		this.speed = speed;
		this.items = items;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		player = mob.level().getEntitiesOfClass(Player.class, mob.getBoundingBox().inflate(10.0),
				p -> mob.distanceToSqr(p) <= 100.0 && (items.test(p.getMainHandItem()) || items.test(p.getOffhandItem())))
				.stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
		return player != null;
	}

	@Override public void stop() { player = null; mob.getNavigation().stop(); }
	@Override public void tick() { mob.getNavigation().moveTo(player, speed); }
}
