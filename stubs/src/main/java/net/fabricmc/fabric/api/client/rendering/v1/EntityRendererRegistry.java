// Stand-in of the host (README).
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

public final class EntityRendererRegistry {
	private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

	public static <E extends Mob> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider) { PROVIDERS.put(type, provider); }

	/**
	 * Fabric offers no such lookup; unregistered types give null here.
	 */
	@SuppressWarnings("unchecked")
	public static <E extends Mob> EntityRendererProvider<E> get(EntityType<?> type) { return (EntityRendererProvider<E>) PROVIDERS.get(type); }
}
