// Stand-in of the host (README).
package net.minecraft.world.item;

public final class Items {
	public static final Item CHICKEN = new Item(new Item.Properties());
	public static final Item RABBIT = new Item(new Item.Properties());
	public static final Item SPIDER_EYE = new Item(new Item.Properties());
}
