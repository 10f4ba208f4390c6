// Stand-in of the host (README).
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_ALL = 3;
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultState;

	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		stateDefinition = builder.create();
		registerDefaultState(stateDefinition.any());
	}

	protected static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.create(new AABB(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16));
	}

	protected final void registerDefaultState(BlockState state) { defaultState = state; }
	public final BlockState defaultBlockState() { return defaultState; }
	/**
	 * An unregistered block gives null here, unlike Minecraft, which falls back to the air item.
	 */
	@Override public Item asItem() { return Item.BY_BLOCK.get(this); }
	public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }
	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) { }
	/**
	 * Empty here, so no fall damage, unlike Minecraft, where the default deals fall damage to the
	 * entity.
	 */
	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double fallDistance) { }
	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }
	public void playerDestroy(ServerLevel level, ServerPlayer player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) { }
	@Override public String toString() { return properties.id == null ? "block" : properties.id.location().toString(); }
}
