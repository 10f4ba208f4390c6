/*
 * Exposes SpawnPlacements.register via a Mixin invoker, to record an entity type's placement type,
 * heightmap and spawn predicate.
 */
package dev.lanrino.mixin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(SpawnPlacements.class)
public interface SpawnPlacementsInvoker {
    @Invoker("register")
    static <T extends Mob> void lanrino$register(EntityType<T> type, SpawnPlacementType placementType,
            Heightmap.Types heightmapType, SpawnPlacements.SpawnPredicate<T> predicate) {
        // Mixin replaces this body; it runs only if the invoker was not applied.
        throw new AssertionError();
    }
}
