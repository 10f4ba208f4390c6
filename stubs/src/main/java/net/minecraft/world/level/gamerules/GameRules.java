// Stand-in of the host (README).
package net.minecraft.world.level.gamerules;

import java.util.*;

public final class GameRules {
	public static final Key<Boolean> MOB_GRIEFING = new Key<>(true);
	private final Map<Key<?>, Object> values = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T get(Key<T> rule) { return (T) values.getOrDefault(rule, rule.fallback()); }

	public <T> void set(Key<T> rule, T value) { values.put(rule, value); }

	public record Key<T>(T fallback) { }
}
