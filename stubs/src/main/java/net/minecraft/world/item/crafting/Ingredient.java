// Stand-in of the host (README).
package net.minecraft.world.item.crafting;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record Ingredient(List<ItemLike> items) {
	public static Ingredient of(ItemLike... items) { return new Ingredient(List.of(items)); }

	public boolean test(ItemStack stack) { return items.stream().anyMatch(item -> stack.is(item.asItem())); }
}
