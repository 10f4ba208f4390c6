// Stand-in of the host (README).
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/** Running goals hold their flags; a goal that can be used starts when each of its flags is free or held by a goal of a higher number, which it stops. */
public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private final Set<Entry> running = new HashSet<>();
	private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

	private record Entry(int priority, Goal goal) { }

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(Entry::priority));
	}

	public void tick() {
		goals.stream().filter(entry -> running.contains(entry) && !entry.goal().canContinueToUse()).forEach(this::stop);
		for (Entry entry : goals) {
			if (running.contains(entry) || !entry.goal().getFlags().stream().allMatch(flag -> !holders.containsKey(flag) || holders.get(flag).priority() > entry.priority())
					|| !entry.goal().canUse()) continue;
			for (Goal.Flag flag : entry.goal().getFlags()) {
				if (holders.containsKey(flag)) stop(holders.get(flag));
				holders.put(flag, entry);
			}
			running.add(entry);
			entry.goal().start();
		}
		goals.stream().filter(running::contains).forEach(entry -> entry.goal().tick());
	}

	private void stop(Entry entry) {
		running.remove(entry);
		holders.values().removeIf(entry::equals);
		entry.goal().stop();
	}
}
