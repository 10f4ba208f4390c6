// Stand-in of the host (README).
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	protected GameType gameMode = GameType.SURVIVAL;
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
