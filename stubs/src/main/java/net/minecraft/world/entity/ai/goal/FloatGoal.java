// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

/** Holds the jump while its mob is in water; the stand-in has no jumping. */
public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.JUMP));
	}

	@Override public boolean canUse() { return mob.isInWater(); }
}
