// Stand-in of the host (README).
package net.minecraft.world.effect;

public record MobEffect(String id) { }
