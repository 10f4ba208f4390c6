// Stand-in of the host (README).
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.monster.zombie.*;

public final class EntityTypes {
	public static final EntityType<PathfinderMob> CHICKEN = of("chicken", PathfinderMob::new, 0.4F, 0.7F);
	public static final EntityType<PathfinderMob> RABBIT = of("rabbit", PathfinderMob::new, 0.49F, 0.6F);
	public static final EntityType<PathfinderMob> TURTLE = of("turtle", PathfinderMob::new, 1.2F, 0.4F);
	public static final EntityType<PathfinderMob> BAT = of("bat", PathfinderMob::new, 0.5F, 0.9F);
	public static final EntityType<Zombie> ZOMBIE = of("zombie", Zombie::new, 0.6F, 1.95F);
	public static final EntityType<ServerPlayer> PLAYER = of("player", (type, level) -> new ServerPlayer((ServerLevel) level), 0.6F, 1.8F);

	/**
	 * Every type here is CREATURE; in Minecraft zombies are MONSTER, bats AMBIENT and players
	 * MISC.
	 */
	private static <T extends Entity> EntityType<T> of(String name, EntityType.EntityFactory<T> factory, float width, float height) {
		return EntityType.Builder.of(factory, MobCategory.CREATURE).sized(width, height)
				.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name)));
	}
}
