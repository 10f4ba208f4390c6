/*
 * Static rules for snake sounds: how long to wait between calls, whether a squared distance counts
 * as combat, when to call for a nearby creative player, and when a desert snake rattles instead.
 * Callers pass in state and randomness, and nothing is stored.
 */
package dev.lanrino.sound;

import dev.lanrino.entity.SnakeSpecies;

import net.minecraft.util.RandomSource;

public final class SnakeSoundPolicy {
    private static final double COMBAT_RANGE_SQUARED = 4.0D;

    private SnakeSoundPolicy() {
    }

    public static int nextCooldown(boolean combat, RandomSource random) {
        int minimum = combat ? 60 : 160;
        int range = combat ? 41 : 81;
        // nextInt(range) returns 0 to range minus 1, so combat cooldowns run 60 to 100 ticks and
        // idle ones 160 to 240.
        return minimum + random.nextInt(range);
    }

    public static boolean isCombatDistance(double distanceSquared) {
        return distanceSquared <= COMBAT_RANGE_SQUARED;
    }

    public static boolean shouldCallForCreative(boolean hasLivingPlayerTarget, boolean creativeNearby, int cooldownTicks) {
        return !hasLivingPlayerTarget && creativeNearby && cooldownTicks <= 0;
    }

    public static boolean useDesertRattle(SnakeSpecies species, RandomSource random) {
        return species == SnakeSpecies.DESERT && random.nextInt(4) == 0;
    }
}
