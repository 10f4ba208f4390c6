// Stand-in of the host (README).
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) { this(item, 1); }

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public boolean is(Item other) { return !isEmpty() && item == other; }

	public void consume(int amount, LivingEntity entity) {
		if (!(entity instanceof Player player && player.isCreative())) count -= amount;
	}
}
