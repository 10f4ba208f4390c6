// Stand-in of the host (README).
package net.minecraft.server.level;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) { super(level); }

	public void setGameMode(GameType gameMode) { this.gameMode = gameMode; }

	/** Breaks a block as the host does: playerWillDestroy, removeBlock, then playerDestroy with the old block entity. */
	public void destroyBlock(BlockPos pos) {
		ServerLevel level = (ServerLevel) level();
		BlockState state = level.getBlockState(pos);
		BlockEntity old = level.getBlockEntity(pos);
		state = state.getBlock().playerWillDestroy(level, pos, state, this);
		level.removeBlock(pos, false);
		state.getBlock().playerDestroy(level, this, pos, state, old, getMainHandItem());
	}
}
