// Stand-in of the host (README).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public final class FabricDefaultAttributeRegistry {
	private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

	public static void register(EntityType<? extends LivingEntity> type, AttributeSupplier.Builder builder) { SUPPLIERS.put(type, builder.build()); }

	/** The type's attributes; a type never registered gets the attributes' defaults. */
	public static AttributeSupplier get(EntityType<?> type) {
		return SUPPLIERS.computeIfAbsent(type, unregistered -> new AttributeSupplier.Builder().build());
	}
}
