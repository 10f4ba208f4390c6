// Stand-in of the host (README).
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;

/** Also the plain creature (chicken, rabbit, turtle, bat) of the stand-in. */
public class PathfinderMob extends Mob {
	private BlockPos home;
	private int homeRadius = -1;

	public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) { super(type, level); }

	public void setHomeTo(BlockPos pos, int radius) { home = pos; homeRadius = radius; }
	public void clearHome() { home = null; homeRadius = -1; }
	public boolean hasHome() { return homeRadius != -1; }
	public BlockPos getHomePosition() { return home; }
}
