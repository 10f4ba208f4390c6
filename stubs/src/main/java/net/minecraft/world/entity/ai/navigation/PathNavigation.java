// Stand-in of the host (README).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.phys.*;

/** Straight-line moves toward a point or an entity: no obstacles, no paths. */
public class PathNavigation {
	private final Mob mob;
	private Vec3 point;
	private Entity entity;
	private double speed;

	public PathNavigation(Mob mob) { this.mob = mob; }

	public void moveTo(double x, double y, double z, double speed) {
		point = new Vec3(x, y, z);
		entity = null;
		this.speed = speed;
	}

	/**
	 * Follows the entity's current position every tick until stop or another moveTo; Minecraft
	 * paths once to where the entity is now.
	 */
	public void moveTo(Entity entity, double speed) {
		this.entity = entity;
		point = null;
		this.speed = speed;
	}

	public void stop() { point = null; entity = null; }

	public static float yawTowards(Vec3 from, Vec3 to) {
		return (float) Math.toDegrees(Math.atan2(to.z() - from.z(), to.x() - from.x())) - 90.0F;
	}

	public void tick() {
		Vec3 goal = entity != null ? entity.position() : point;
		if (goal == null) return;
		Vec3 at = mob.position();
		double distance = Math.sqrt(at.distanceToSqr(goal));
		double step = speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
		if (goal.x() != at.x() || goal.z() != at.z()) mob.setYRot(yawTowards(at, goal));
		double part = distance <= step ? 1.0 : step / distance;
		mob.setPos(at.x() + (goal.x() - at.x()) * part, at.y() + (goal.y() - at.y()) * part, at.z() + (goal.z() - at.z()) * part);
		if (part == 1.0 && entity == null) stop();
	}
}
