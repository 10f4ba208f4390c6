// Stand-in of the host (README).
package net.minecraft.world.phys.shapes;

import net.minecraft.core.*;
import net.minecraft.world.phys.*;

/** One box, or none for an empty shape. */
public record VoxelShape(AABB box) {
	public VoxelShape move(BlockPos pos) {
		return box == null ? this : new VoxelShape(box.move(pos.getX(), pos.getY(), pos.getZ()));
	}
}
