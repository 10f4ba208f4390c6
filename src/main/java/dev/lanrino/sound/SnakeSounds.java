/*
 * Registers six snake sound events in the built-in sound registry under the lanrino namespace
 * while the static fields initialize, and maps each species to its call. Registration runs once,
 * on first class load, so initialize or any field access triggers it.
 */
package dev.lanrino.sound;

import dev.lanrino.entity.SnakeSpecies;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class SnakeSounds {
    public static final SoundEvent DESERT_CALL = register("snake_desert_call");
    public static final SoundEvent PLAINS_CALL = register("snake_plains_call");
    public static final SoundEvent JUNGLE_CALL = register("snake_jungle_call");
    public static final SoundEvent DESERT_RATTLE = register("snake_desert_rattle");
    public static final SoundEvent DEATH_HISS = register("snake_death");
    public static final SoundEvent HIT_HISS = register("snake_hit");

    private SnakeSounds() {
    }

    // Calling this loads the class, which registers the sound events above.
    public static void initialize() {}

    private static SoundEvent register(String path) {
        Identifier id = Identifier.fromNamespaceAndPath("lanrino", path);
        // A variable-range event's audible distance follows the volume it is played at, not a
        // fixed range.
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    public static SoundEvent callFor(SnakeSpecies species) {
        // With no default branch, the switch compiles only while these three cases cover every
        // species constant.
        return switch (species) {
            case DESERT -> DESERT_CALL;
            case PLAINS -> PLAINS_CALL;
            case JUNGLE -> JUNGLE_CALL;
        };
    }
}
