// Stand-in of the host (README).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public class DamageSource {
	private final Entity entity;

	public DamageSource(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }
}
