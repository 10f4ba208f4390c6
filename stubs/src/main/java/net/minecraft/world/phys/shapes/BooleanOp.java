// Stand-in of the host (README).
package net.minecraft.world.phys.shapes;

public enum BooleanOp { AND }
