// Stand-in of the host (README).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;

public final class Shapes {
	public static VoxelShape create(AABB box) { return new VoxelShape(box); }
	public static VoxelShape empty() { return new VoxelShape(null); }

	/**
	 * op is ignored here: every call tests plain overlap.
	 */
	public static boolean joinIsNotEmpty(VoxelShape first, VoxelShape second, BooleanOp op) {
		return first.box() != null && second.box() != null && first.box().intersects(second.box());
	}
}
