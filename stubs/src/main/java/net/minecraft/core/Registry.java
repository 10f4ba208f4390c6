// Stand-in of the host (README).
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public final class Registry<T> {
	public final Map<Identifier, T> entries = new LinkedHashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.location(), value);
	}

	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		if (registry.entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
		return value;
	}

	public T getValue(Identifier id) { return entries.get(id); }

	public Identifier getKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
