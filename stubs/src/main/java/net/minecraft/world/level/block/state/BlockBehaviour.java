// Stand-in of the host (README).
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	private static final VoxelShape FULL = Shapes.create(new AABB(0, 0, 0, 1, 1, 1));
	public final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { }
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return FULL; }
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return properties.replaceable; }

	/** A block is solid (face-sturdy, solid-render, suffocating) unless noOcclusion; a replaceable one has no collision. */
	public static final class Properties {
		public ResourceKey<Block> id;
		boolean solid = true, replaceable;

		public static Properties of() { return new Properties(); }
		public Properties setId(ResourceKey<Block> id) { this.id = id; return this; }
		/**
		 * This and sound are ignored here; Minecraft stores them as hardness, blast resistance and
		 * the block's sounds.
		 */
		public Properties strength(float strength) { return this; }
		public Properties sound(SoundType sound) { return this; }
		public Properties noOcclusion() { solid = false; return this; }
		public Properties replaceable() { replaceable = true; return this; }
	}
}
