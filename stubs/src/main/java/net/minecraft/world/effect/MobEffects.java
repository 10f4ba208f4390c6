// Stand-in of the host (README).
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect POISON = new MobEffect("poison");
}
