// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;

/** Walks to the nearest mate within 8 blocks and breeds after 60 ticks close by. */
public class BreedGoal extends Goal {
	protected final Animal animal;
	private final double speed;
	protected Animal partner;
	private int loveTime;

	public BreedGoal(Animal animal, double speed) {
		this.animal = animal;
		this.speed = speed;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean canUse() {
		if (!animal.isInLove()) return false;
		partner = animal.level().getEntitiesOfClass(Animal.class, animal.getBoundingBox().inflate(8.0),
				other -> animal.distanceToSqr(other) <= 64.0 && animal.canMate(other))
				.stream().min(Comparator.comparingDouble(animal::distanceToSqr)).orElse(null);
		return partner != null;
	}

	@Override public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }
	@Override public void stop() { partner = null; loveTime = 0; }

	@Override
	public void tick() {
		animal.getNavigation().moveTo(partner, speed);
		// Counts only ticks spent within 3 blocks and never looks at the partner; Minecraft counts
		// every tick.
		if (animal.distanceToSqr(partner) < 9.0 && ++loveTime >= 60) {
			animal.spawnChildFromBreeding((ServerLevel) animal.level(), partner);
		}
	}
}
