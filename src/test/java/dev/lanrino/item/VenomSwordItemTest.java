/*
 * Checks on a fresh plains level that the venom sword, looked up by its lanrino venom_sword id in
 * the item registry, leaves a rabbit poisoned after its hurtEnemy runs with a player as the
 * attacker. The sword stack is new, and the call's return value is not checked.
 */
package dev.lanrino.item;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.TestWorld;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class VenomSwordItemTest {
	@Test
	void aHitPoisonsTheEntityHit() {
		ServerLevel level = TestWorld.level(Biomes.PLAINS, Blocks.GRASS_BLOCK);
		Item sword = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("lanrino", "venom_sword"));
		LivingEntity rabbit = TestWorld.add(level, EntityTypes.RABBIT, 0.5, 0.5);
		sword.hurtEnemy(new ItemStack(sword), rabbit, TestWorld.player(level, 1.5, 0.5));
		assertTrue(rabbit.hasEffect(MobEffects.POISON));
	}
}
