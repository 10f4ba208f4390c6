// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public abstract class Goal {
	private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

	public enum Flag { MOVE, LOOK, JUMP, TARGET }

	/**
	 * The game declares this abstract; here it defaults to false.
	 */
	public boolean canUse() { return false; }
	public boolean canContinueToUse() { return canUse(); }
	public void start() { }
	public void stop() { }
	public void tick() { }
	public void setFlags(EnumSet<Flag> flags) { this.flags = EnumSet.copyOf(flags); }
	public EnumSet<Flag> getFlags() { return flags; }
}
