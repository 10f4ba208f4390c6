// Stand-in of the host (README).
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;

public final class StateDefinition<O, S> {
	private final O owner;
	private final List<Property<?>> properties;

	private StateDefinition(O owner, List<Property<?>> properties) {
		this.owner = owner;
		this.properties = properties;
	}

	/** The state with each property at its first value. */
	@SuppressWarnings("unchecked")
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		properties.forEach(property -> values.put(property, property.getPossibleValues().getFirst()));
		return (S) new BlockState((Block) owner, values);
	}

	public static final class Builder<O, S> {
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) { this.owner = owner; }

		public Builder<O, S> add(Property<?>... added) {
			// Duplicates are not rejected here, unlike Minecraft, which throws for a repeated
			// property name.
			Collections.addAll(properties, added);
			return this;
		}

		public StateDefinition<O, S> create() { return new StateDefinition<>(owner, List.copyOf(properties)); }
	}
}
