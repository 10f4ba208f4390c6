/*
 * Holds one snake's mutable state: a set of trusted player UUIDs, several tick counters, egg and
 * nest data, and the player who angered it over eggs. Owning code reads and writes the public
 * fields directly. tickLoaded counts every active timer down by one per call. save writes each
 * field under a fixed key, and load reads them back, using defaults for absent keys and clamping
 * counters into fixed ranges.
 */
package dev.lanrino.entity;

import dev.lanrino.config.SnakeConfig;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class SnakeMemory {
    private final Set<UUID> trustedPlayers = new HashSet<>();
    /**
     * Starts at the configured value instead of zero, so a new snake must count this down before
     * it reaches zero.
     */
    public int huntingCooldown = SnakeConfig.huntingCooldownTicks;
    public int biteCooldown;
    public int threatRemaining;
    public int huntingRemaining;
    public int pendingEggs;
    public int layCooldown;
    public int feedingCooldown;
    public boolean naturalNestPending;
    public BlockPos nest;
    public UUID eggOffender;
    public int eggAngerRemaining;

    public boolean trusts(UUID player) {
        return trustedPlayers.contains(player);
    }

    /**
     * Returns true only when the UUID was not already trusted; trusting a duplicate leaves the set
     * unchanged and returns false.
     */
    public boolean trust(UUID player) {
        return trustedPlayers.add(player);
    }

    public void distrust(UUID player) {
        trustedPlayers.remove(player);
    }

    /**
     * Each counter drops by one per call and stops at zero, so a value that is zero or negative
     * stays as it is.
     */
    public void tickLoaded() {
        if (huntingCooldown > 0) huntingCooldown--;
        if (biteCooldown > 0) biteCooldown--;
        if (threatRemaining > 0) threatRemaining--;
        if (huntingRemaining > 0) huntingRemaining--;
        if (layCooldown > 0) layCooldown--;
        if (feedingCooldown > 0) feedingCooldown--;
        // The offender is cleared only on the call that takes anger from 1 to 0; if anger is
        // already 0, the offender is left untouched.
        if (eggAngerRemaining > 0 && --eggAngerRemaining == 0) eggOffender = null;
    }

    public void save(ValueOutput output) {
        output.store("TrustedPlayers", UUIDUtil.CODEC_SET, trustedPlayers);
        output.putInt("HuntingCooldown", huntingCooldown);
        output.putInt("BiteCooldown", biteCooldown);
        output.putInt("ThreatRemaining", threatRemaining);
        output.putInt("HuntingRemaining", huntingRemaining);
        output.putInt("PendingEggs", pendingEggs);
        output.putInt("LayCooldown", layCooldown);
        output.putInt("FeedingCooldown", feedingCooldown);
        output.putBoolean("NaturalNestPending", naturalNestPending);
        output.storeNullable("Nest", BlockPos.CODEC, nest);
        output.storeNullable("EggOffender", UUIDUtil.CODEC, eggOffender);
        output.putInt("EggAngerRemaining", eggAngerRemaining);
    }

    public void load(ValueInput input) {
        // Clearing first makes load replace the trusted set rather than merge it with the set
        // already in memory.
        trustedPlayers.clear();
        trustedPlayers.addAll(input.read("TrustedPlayers", UUIDUtil.CODEC_SET).orElse(Set.of()));
        // Stored values outside the range are clamped: a BiteCooldown of 500 loads as 200 and a
        // negative one as 0. A missing key falls back to the default before clamping.
        huntingCooldown = Math.clamp(input.getIntOr("HuntingCooldown", SnakeConfig.huntingCooldownTicks), 0, 2_400_000);
        biteCooldown = Math.clamp(input.getIntOr("BiteCooldown", 0), 0, 200);
        threatRemaining = Math.clamp(input.getIntOr("ThreatRemaining", 0), 0, 1_200);
        huntingRemaining = Math.clamp(input.getIntOr("HuntingRemaining", 0), 0, 1_200);
        pendingEggs = Math.clamp(input.getIntOr("PendingEggs", 0), 0, 4);
        layCooldown = Math.clamp(input.getIntOr("LayCooldown", 0), 0, 100);
        feedingCooldown = Math.clamp(input.getIntOr("FeedingCooldown", 0), 0, 6_000);
        naturalNestPending = input.getBooleanOr("NaturalNestPending", false);
        // A missing Nest or EggOffender key loads as null, matching the storeNullable calls in
        // save.
        nest = input.read("Nest", BlockPos.CODEC).orElse(null);
        eggOffender = input.read("EggOffender", UUIDUtil.CODEC).orElse(null);
        eggAngerRemaining = Math.clamp(input.getIntOr("EggAngerRemaining", 0), 0, 2_400_000);
    }
}
