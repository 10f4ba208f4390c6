// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;
import net.minecraft.world.entity.*;

/** Does nothing in the stand-in. */
public class RandomLookAroundGoal extends Goal {
	public RandomLookAroundGoal(Mob mob) { setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK)); }
}
