// Stand-in of the host (README).
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public final class Biomes {
	public static final ResourceKey<Biome> DESERT = key("desert");
	public static final ResourceKey<Biome> BADLANDS = key("badlands");
	public static final ResourceKey<Biome> ERODED_BADLANDS = key("eroded_badlands");
	public static final ResourceKey<Biome> WOODED_BADLANDS = key("wooded_badlands");
	public static final ResourceKey<Biome> PLAINS = key("plains");
	public static final ResourceKey<Biome> SUNFLOWER_PLAINS = key("sunflower_plains");
	public static final ResourceKey<Biome> FOREST = key("forest");
	public static final ResourceKey<Biome> BIRCH_FOREST = key("birch_forest");
	public static final ResourceKey<Biome> OLD_GROWTH_BIRCH_FOREST = key("old_growth_birch_forest");
	public static final ResourceKey<Biome> DARK_FOREST = key("dark_forest");
	public static final ResourceKey<Biome> FLOWER_FOREST = key("flower_forest");
	public static final ResourceKey<Biome> MEADOW = key("meadow");
	public static final ResourceKey<Biome> JUNGLE = key("jungle");
	public static final ResourceKey<Biome> BAMBOO_JUNGLE = key("bamboo_jungle");
	public static final ResourceKey<Biome> SPARSE_JUNGLE = key("sparse_jungle");

	/** Any biome by its name, as a level of that biome is made with. */
	public static ResourceKey<Biome> key(String name) { return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name)); }
}
