// Stand-in of the host (README).
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	public Block getBlock() { return block; }

	/** The host's placing: into the clicked position when its block can be replaced. */
	public InteractionResult place(BlockPlaceContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		// No entity-collision check, placement sound or game event here, unlike Minecraft's
		// placing.
		if (!level.getBlockState(pos).canBeReplaced(context)) return InteractionResult.FAIL;
		BlockState state = block.getStateForPlacement(context);
		if (state == null || !level.setBlock(pos, state, Block.UPDATE_ALL)) return InteractionResult.FAIL;
		context.getItemInHand().consume(1, context.getPlayer());
		return InteractionResult.SUCCESS;
	}
}
