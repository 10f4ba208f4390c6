// Stand-in of the host (README).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.*;

public final class Blocks {
	public static final Block AIR = new Block(Properties.of().noOcclusion().replaceable());
	/**
	 * A plain block here, not a liquid block as in Minecraft.
	 */
	public static final Block WATER = new Block(Properties.of().noOcclusion().replaceable());
	public static final Block SAND = new Block(Properties.of());
	public static final Block RED_SAND = new Block(Properties.of());
	public static final Block DIRT = new Block(Properties.of());
	public static final Block GRASS_BLOCK = new Block(Properties.of());
	public static final Block MOSS_BLOCK = new Block(Properties.of());
}
