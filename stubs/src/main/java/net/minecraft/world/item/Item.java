// Stand-in of the host (README).
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;

public class Item implements ItemLike {
	public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	public final Properties properties;

	public Item(Properties properties) { this.properties = properties; }

	@Override public Item asItem() { return this; }

	/** The host calls this when the item hits an entity. */
	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { }

	public static class Properties {
		public ResourceKey<Item> id;
		public EntityType<?> spawnEggType;
		public int durability;

		public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
		public Properties useBlockDescriptionPrefix() { return this; }
		/**
		 * Only durability is set here; Minecraft also sets the damage and speed attributes from
		 * these arguments.
		 */
		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return durability(material.durability()); }
		public Properties durability(int durability) { this.durability = durability; return this; }
		public Properties spawnEgg(EntityType<?> type) { spawnEggType = type; return this; }
	}
}
