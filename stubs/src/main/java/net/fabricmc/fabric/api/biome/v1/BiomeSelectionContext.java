// Stand-in of the host (README).
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;

public record BiomeSelectionContext(ResourceKey<Biome> biomeKey) { }
