// Stand-in of the host (README).
package net.minecraft.world.level.entity;

public interface EntityInLevelCallback {
	EntityInLevelCallback NULL = new EntityInLevelCallback() { };
}
