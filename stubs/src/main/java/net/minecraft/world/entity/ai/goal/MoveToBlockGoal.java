// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

/** Walks to stand on the nearest block within range (one up or down) that isValidTarget accepts. */
public abstract class MoveToBlockGoal extends Goal {
	protected final PathfinderMob mob;
	private final double speed;
	private final int range;
	protected BlockPos blockPos = new BlockPos(0, 0, 0);

	public MoveToBlockGoal(PathfinderMob mob, double speed, int range) {
		this.mob = mob;
		this.speed = speed;
		this.range = range;
		setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
	}

	protected abstract boolean isValidTarget(LevelReader level, BlockPos pos);

	@Override
	public boolean canUse() {
		BlockPos at = mob.blockPosition();
		BlockPos found = BlockPos.betweenClosedStream(new AABB(at.getX() - range, at.getY() - 1, at.getZ() - range, at.getX() + range, at.getY() + 1, at.getZ() + range))
				.filter(pos -> isValidTarget(mob.level(), pos))
				.min(Comparator.comparingDouble(pos -> standingPoint(pos).distanceToSqr(mob.position()))).orElse(null);
		if (found != null) blockPos = found;
		return found != null;
	}

	/**
	 * No give-up timer here; Minecraft stops after too many trying ticks.
	 */
	@Override public boolean canContinueToUse() { return isValidTarget(mob.level(), blockPos); }

	@Override
	public void tick() {
		Vec3 point = standingPoint(blockPos);
		mob.getNavigation().moveTo(point.x(), point.y(), point.z(), speed);
	}

	protected boolean isReachedTarget() { return standingPoint(blockPos).distanceToSqr(mob.position()) <= 1.0; }

	private static Vec3 standingPoint(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5); }
}
