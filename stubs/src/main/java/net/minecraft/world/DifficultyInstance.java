// Stand-in of the host (README).
package net.minecraft.world;

public final class DifficultyInstance { }
