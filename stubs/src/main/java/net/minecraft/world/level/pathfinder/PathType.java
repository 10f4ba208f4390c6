// Stand-in of the host (README).
package net.minecraft.world.level.pathfinder;

public enum PathType { WATER, WATER_BORDER }
