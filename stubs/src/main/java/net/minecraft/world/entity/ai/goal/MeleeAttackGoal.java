// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speed;

	public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
		this.mob = mob;
		this.speed = speed;
		setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override public boolean canUse() { return mob.getTarget() != null && mob.getTarget().isAlive(); }
	@Override public void stop() { mob.getNavigation().stop(); }

	@Override
	public void tick() {
		LivingEntity target = mob.getTarget();
		mob.getNavigation().moveTo(target, speed);
		if (mob.getBoundingBox().inflate(1.0).intersects(target.getBoundingBox()) && isTimeToAttack()) {
			resetAttackCooldown();
			mob.doHurtTarget((ServerLevel) mob.level(), target);
		}
	}

	/**
	 * Always true with no cooldown, so hits land every tick; Minecraft waits the attack interval.
	 */
	protected boolean isTimeToAttack() { return true; }
	protected void resetAttackCooldown() { }
	protected int getTicksUntilNextAttack() { return 0; }
	protected int getAttackInterval() { return 20; }
}
