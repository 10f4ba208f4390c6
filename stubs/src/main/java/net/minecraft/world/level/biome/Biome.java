// Stand-in of the host (README).
package net.minecraft.world.level.biome;

public final class Biome { }
