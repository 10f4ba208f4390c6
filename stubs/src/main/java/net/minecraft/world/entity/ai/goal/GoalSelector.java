// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** At most one running goal; a goal of a lower number that can be used takes over. */
public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private Entry running;

	private record Entry(int priority, Goal goal) { }

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	public void tick() {
		if (running != null && (!running.goal().canContinueToUse()
				|| goals.stream().anyMatch(entry -> entry.priority() < running.priority() && entry.goal().canUse()))) {
			running.goal().stop();
			running = null;
		}
		if (running == null) {
			running = goals.stream().filter(entry -> entry.goal().canUse()).findFirst().orElse(null);
			if (running != null) running.goal().start();
		}
		if (running != null) running.goal().tick();
	}
}
