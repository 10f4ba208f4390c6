// Stand-in of the host (README).
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;

public final class Registries {
	public static final ResourceKey<Registry<Block>> BLOCK = key("block");
	public static final ResourceKey<Registry<Item>> ITEM = key("item");
	public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = key("entity_type");
	public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TAB = key("creative_mode_tab");
	public static final ResourceKey<Registry<Biome>> BIOME = key("worldgen/biome");

	private static <T> ResourceKey<Registry<T>> key(String path) {
		return new ResourceKey<>(Identifier.withDefaultNamespace("root"), Identifier.withDefaultNamespace(path));
	}
}
