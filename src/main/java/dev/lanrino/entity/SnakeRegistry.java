/*
 * Registers one entity type per SnakeSpecies under the id "lanrino:<species id>_snake" and keeps
 * it in an enum map for lookup. For each species it also attaches default attributes, sets a
 * ground spawn placement that SnakeSpawnRules checks, and adds natural spawns in the species'
 * biomes. register must run before type is used, since lookups return null until then.
 */
package dev.lanrino.entity;

import dev.lanrino.mixin.SpawnPlacementsInvoker;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SnakeRegistry {
    private static final Map<SnakeSpecies, EntityType<Snake>> TYPES = new EnumMap<>(SnakeSpecies.class);
    private SnakeRegistry() { }

    /**
     * Returns null for every species until register has run.
     */
    public static EntityType<Snake> type(SnakeSpecies species) { return TYPES.get(species); }

    public static void register() {
        for (SnakeSpecies species : SnakeSpecies.values()) {
            // DESERT, for example, becomes lanrino:desert_snake.
            Identifier id = Identifier.fromNamespaceAndPath("lanrino", species.id + "_snake");
            ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, id);
            // The factory lambda captures the loop's species, so each registered type creates
            // snakes of its own species.
            EntityType<Snake> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, key,
                    EntityType.Builder.<Snake>of((t, level) -> new Snake(t, level, species), MobCategory.CREATURE)
                            .sized(0.9F, 0.3F)
                            .eyeHeight(0.14F)
                            .clientTrackingRange(8)
                            .updateInterval(3)
                            .build(key));
            TYPES.put(species, type);
            FabricDefaultAttributeRegistry.register(type, Snake.attributes(species));
            SpawnPlacementsInvoker.lanrino$register(type, SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                    (t, level, reason, pos, random) -> SnakeSpawnRules.isValidSite(level, pos));
            // Spawn weight 3 in the CREATURE category, in groups of one to two snakes.
            BiomeModifications.addSpawn(BiomeSelectors.includeByKey(species.biomes),
                    MobCategory.CREATURE, type, 3, 1, 2);
        }
    }
}
