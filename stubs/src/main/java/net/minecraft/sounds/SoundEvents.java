// Stand-in of the host (README).
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
	public static final SoundEvent TURTLE_LAY_EGG = new SoundEvent(Identifier.withDefaultNamespace("entity.turtle.lay_egg"));
	public static final SoundEvent TURTLE_EGG_BREAK = new SoundEvent(Identifier.withDefaultNamespace("entity.turtle.egg_break"));
}
