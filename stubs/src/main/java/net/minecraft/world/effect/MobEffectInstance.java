// Stand-in of the host (README).
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier) { }
