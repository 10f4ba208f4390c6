// Stand-in of the host (README).
package net.minecraft.world.entity;

public enum EntitySpawnReason { NATURAL, CHUNK_GENERATION, TRIGGERED, BREEDING }
