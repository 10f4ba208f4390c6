// Stand-in of the host (README).
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) { }
