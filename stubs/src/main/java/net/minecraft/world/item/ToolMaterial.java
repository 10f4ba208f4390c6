// Stand-in of the host (README).
package net.minecraft.world.item;

public record ToolMaterial(int durability) {
	public static final ToolMaterial IRON = new ToolMaterial(250);
	public static final ToolMaterial GOLD = new ToolMaterial(32);
}
