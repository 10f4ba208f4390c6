// Stand-in of the host (README).
package net.minecraft.network.syncher;

import java.util.*;

public final class SynchedEntityData {
	private final Map<EntityDataAccessor<?>, Object> values;

	private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) { this.values = values; }

	public static <T> EntityDataAccessor<T> defineId(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(); }

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) { return (T) values.get(accessor); }

	/**
	 * Only stores the value; Minecraft also marks it dirty and notifies the entity's
	 * onSyncedDataUpdated.
	 */
	public <T> void set(EntityDataAccessor<T> accessor, T value) { values.put(accessor, value); }

	public static final class Builder {
		private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			values.put(accessor, value);
			return this;
		}

		public SynchedEntityData build() { return new SynchedEntityData(values); }
	}
}
