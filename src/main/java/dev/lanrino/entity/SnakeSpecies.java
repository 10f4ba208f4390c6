/*
 * Defines the three snake species, each with its stat values, poison settings and the set of
 * biomes it spawns in. The id forms the entity and item registry names used elsewhere.
 */
package dev.lanrino.entity;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public enum SnakeSpecies {
    /**
     * Argument order: id, health, damage, speed, poison amplifier, poison ticks, then the spawn
     * biomes.
     */
    DESERT("desert", 8.0D, 3.0D, 0.28D, 1, 60,
           Set.of(Biomes.DESERT, Biomes.BADLANDS, Biomes.ERODED_BADLANDS, Biomes.WOODED_BADLANDS)),
    PLAINS("plains", 10.0D, 2.0D, 0.23D, 0, 60,
           Set.of(Biomes.PLAINS, Biomes.SUNFLOWER_PLAINS, Biomes.FOREST,
                  Biomes.BIRCH_FOREST, Biomes.OLD_GROWTH_BIRCH_FOREST,
                  Biomes.DARK_FOREST, Biomes.FLOWER_FOREST, Biomes.MEADOW)),
    JUNGLE("jungle", 12.0D, 2.0D, 0.21D, 0, 100,
           Set.of(Biomes.JUNGLE, Biomes.BAMBOO_JUNGLE, Biomes.SPARSE_JUNGLE));

    public final String id;
    public final double health;
    public final double damage;
    public final double speed;
    public final int poisonAmplifier;
    public final int poisonTicks;
    public final Set<ResourceKey<Biome>> biomes;

    SnakeSpecies(String id, double health, double damage, double speed,
                 int poisonAmplifier, int poisonTicks, Set<ResourceKey<Biome>> biomes) {
        this.id = id; this.health = health; this.damage = damage; this.speed = speed;
        this.poisonAmplifier = poisonAmplifier; this.poisonTicks = poisonTicks; this.biomes = biomes;
    }
}
