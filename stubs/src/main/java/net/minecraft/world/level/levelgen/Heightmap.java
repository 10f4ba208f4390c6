// Stand-in of the host (README).
package net.minecraft.world.level.levelgen;

public final class Heightmap {
	public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
