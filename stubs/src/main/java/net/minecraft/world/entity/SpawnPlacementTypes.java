// Stand-in of the host (README).
package net.minecraft.world.entity;

public final class SpawnPlacementTypes {
	public static final SpawnPlacementType ON_GROUND = new SpawnPlacementType() { };
}
