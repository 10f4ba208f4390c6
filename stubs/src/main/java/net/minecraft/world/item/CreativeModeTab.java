// Stand-in of the host (README).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.level.*;

public final class CreativeModeTab {
	public final Component title;
	public final Supplier<ItemStack> icon;
	private final DisplayItemsGenerator displayItems;

	private CreativeModeTab(Builder builder) {
		title = builder.title;
		icon = builder.icon;
		displayItems = builder.displayItems;
	}

	/**
	 * Row and column go unused; Minecraft lays out tabs by them.
	 */
	public static Builder builder(Row row, int column) { return new Builder(); }

	/** The entries, in the order the tab's generator gives them. */
	public List<ItemStack> getDisplayItems() {
		List<ItemStack> items = new ArrayList<>();
		// Regenerates with null parameters per call; Minecraft fills entries only in
		// buildContents.
		displayItems.accept(null, item -> items.add(new ItemStack(item)));
		return items;
	}

	public enum Row { TOP }

	public interface DisplayItemsGenerator {
		void accept(Object parameters, Output output);
	}

	public interface Output {
		void accept(ItemLike item);
	}

	public static final class Builder {
		private Component title;
		private Supplier<ItemStack> icon;
		private DisplayItemsGenerator displayItems;

		public Builder title(Component title) { this.title = title; return this; }
		public Builder icon(Supplier<ItemStack> icon) { this.icon = icon; return this; }
		public Builder displayItems(DisplayItemsGenerator displayItems) { this.displayItems = displayItems; return this; }
		public CreativeModeTab build() { return new CreativeModeTab(this); }
	}
}
