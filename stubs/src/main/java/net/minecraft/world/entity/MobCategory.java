// Stand-in of the host (README).
package net.minecraft.world.entity;

public enum MobCategory { CREATURE }
