/*
 * Checks in one pass that starting the mod registers everything it offers. For each species it
 * checks the entity type and its attributes, spawn rules and biome spawn entry, egg block and
 * item, spawn egg and scale. It then checks the species-free entries: the egg block entity type,
 * shared items, sounds and the creative tab with its contents in order.
 */
package dev.lanrino;

import static org.junit.jupiter.api.Assertions.*;

import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.entity.SnakeSpecies;
import dev.lanrino.item.SnakeItems;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class StartTest {
	private static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("lanrino", path);
	}

	@Test
	void startRegistersWhatTheModOffers() {
		// The sand floor TestWorld lays at y = -1 is what the spawn-rule checks below stand on.
		ServerLevel level = TestWorld.level(Biomes.DESERT, Blocks.SAND);
		for (SnakeSpecies species : SnakeSpecies.values()) {
			// Each type is looked up by the id pattern "<species id>_snake" and must be the same
			// object SnakeRegistry hands out.
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id(species.id + "_snake"));
			assertEquals(SnakeRegistry.type(species), type);
			// Created with TRIGGERED so the snake is only inspected here; natural placement is
			// checked through the type further down.
			Snake snake = (Snake) type.create(level, EntitySpawnReason.TRIGGERED);
			assertEquals(species, snake.species());
			assertEquals(species.health, snake.getHealth());
			assertEquals(species.speed, snake.getAttributeValue(Attributes.MOVEMENT_SPEED));
			assertEquals(species.damage, snake.getAttributeValue(Attributes.ATTACK_DAMAGE));
			// Follow range 8, width 0.9 and eye height 0.14 are expected alike for every species,
			// unlike health, speed and damage.
			assertEquals(8.0, snake.getAttributeValue(Attributes.FOLLOW_RANGE));
			assertEquals(0.9F, snake.getBbWidth());
			assertEquals(0.14, snake.getEyePosition().y(), 1e-6);
			// The placement registered through the mixin invoker refuses a spot over air.
			assertFalse(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(0, 5, 0), level.getRandom()));
			// Position 0,0,0 rests on the floor block at 0,-1,0, so the same rules that refused y
			// = 5 accept it.
			assertTrue(SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, new BlockPos(0, 0, 0), level.getRandom()));
			// The count must be exactly one. A duplicate registration or a mismatch in weight 3,
			// group size 1 to 2, or any biome of the species' list fails it.
			assertEquals(1, BiomeModifications.SPAWNS.stream().filter(spawn -> spawn.type() == type && spawn.weight() == 3
					&& spawn.minGroupSize() == 1 && spawn.maxGroupSize() == 2
					&& species.biomes.stream().allMatch(biome -> spawn.selector().test(new BiomeSelectionContext(biome)))).count());
			BlockItem egg = (BlockItem) BuiltInRegistries.ITEM.getValue(id(species.id + "_snake_egg"));
			assertEquals(SnakeEggRegistry.block(species), egg.getBlock());
			assertEquals(egg.getBlock(), BuiltInRegistries.BLOCK.getValue(id(species.id + "_snake_egg")));
			assertTrue(SnakeEggRegistry.BLOCK_ENTITY.validBlocks().contains(egg.getBlock()));
			// The spawn egg is tied to the type through its item properties, not through a
			// separate lookup.
			assertEquals(type, BuiltInRegistries.ITEM.getValue(id(species.id + "_snake_spawn_egg")).properties.spawnEggType);
			assertTrue(BuiltInRegistries.ITEM.entries.containsKey(id(species.id + "_snake_scale")));
		}
		assertEquals(SnakeEggRegistry.BLOCK_ENTITY, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("snake_egg")));
		assertTrue(BuiltInRegistries.ITEM.entries.keySet().containsAll(List.of(id("snake_fang"), id("venom_sword"), id("snake_tab_icon"))));
		// List equality checks both which six sounds exist and the order in which the registry's
		// key set yields them, so adding or reordering a sound breaks it.
		assertEquals(List.of("snake_desert_call", "snake_plains_call", "snake_jungle_call", "snake_desert_rattle", "snake_death", "snake_hit"),
				BuiltInRegistries.SOUND_EVENT.entries.keySet().stream().map(Identifier::path).toList());
		var tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("content"));
		// The tab title is a translation key, not display text.
		assertEquals("itemGroup.lanrino.content", tab.title.key());
		assertEquals(SnakeItems.TAB_ICON, tab.icon.get().getItem());
		// Display order is spawn eggs, then egg blocks, then scales, each in desert, plains,
		// jungle order, then fang and sword. The tab icon item is registered but not shown.
		assertEquals(List.of("desert_snake_spawn_egg", "plains_snake_spawn_egg", "jungle_snake_spawn_egg", "desert_snake_egg",
				"plains_snake_egg", "jungle_snake_egg", "desert_snake_scale", "plains_snake_scale", "jungle_snake_scale", "snake_fang", "venom_sword"),
				tab.getDisplayItems().stream().map(ItemStack::getItem).map(item -> BuiltInRegistries.ITEM.getKey(item).path()).toList());
	}
}
