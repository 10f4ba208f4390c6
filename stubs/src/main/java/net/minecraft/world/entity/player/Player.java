// Stand-in of the host (README).
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	protected GameType gameMode = GameType.SURVIVAL;
	/**
	 * Two plain fields here; in Minecraft hand items are held in the player's inventory and
	 * equipment.
	 */
	private ItemStack mainHand = ItemStack.EMPTY, offhand = ItemStack.EMPTY;

	protected Player(Level level) { super(EntityTypes.PLAYER, level); }

	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	public ItemStack getMainHandItem() { return mainHand; }
	public ItemStack getOffhandItem() { return offhand; }
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offhand; }

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
		else offhand = stack;
	}
}
