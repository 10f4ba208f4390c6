// Stand-in of the host (README).
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.*;

/** A block and its property values; states are compared by value. */
public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
	public Block getBlock() { return block; }
	public boolean is(Block other) { return block == other; }
	public boolean isAir() { return block == Blocks.AIR; }
	public boolean isSolidRender() { return block.properties.solid; }
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) { return block.properties.solid; }
	public boolean isSuffocating(BlockGetter level, BlockPos pos) { return block.properties.solid; }
	public boolean canBeReplaced(BlockPlaceContext context) { return block.canBeReplaced(this, context); }
	public FluidState getFluidState() { return new FluidState(block != Blocks.WATER); }

	public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
		return block.properties.replaceable ? Shapes.empty() : block.getShape(this, level, pos, null);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

	/**
	 * Takes any property or value, unlike Minecraft, which throws for one the block lacks.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}
}
