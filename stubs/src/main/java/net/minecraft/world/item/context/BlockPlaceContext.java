// Stand-in of the host (README).
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class BlockPlaceContext {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;

	public BlockPlaceContext(Player player, InteractionHand hand, BlockPos pos) {
		this.player = player;
		this.hand = hand;
		this.pos = pos;
	}

	public Player getPlayer() { return player; }
	public Level getLevel() { return player.level(); }
	/**
	 * Used as given, unlike Minecraft, which offsets past a non-replaceable clicked block.
	 */
	public BlockPos getClickedPos() { return pos; }
	public ItemStack getItemInHand() { return player.getItemInHand(hand); }
	public boolean isSecondaryUseActive() { return player.isShiftKeyDown(); }
}
