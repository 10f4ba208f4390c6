/*
 * Creates one egg block and a matching block item for each snake species, with ids of the form
 * "<species id>_snake_egg". It indexes the blocks by species and then registers one block entity
 * type shared by all of them. register must run before block returns anything but null and before
 * BLOCK_ENTITY is set, which the SnakeEggBlockEntity constructor reads. It also rolls random
 * clutch sizes.
 */
package dev.lanrino.egg;

import dev.lanrino.entity.SnakeSpecies;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public final class SnakeEggRegistry {
    /**
     * Filled only by register.
     */
    private static final Map<SnakeSpecies, SnakeEggBlock> BLOCKS = new EnumMap<>(SnakeSpecies.class);
    /**
     * Null until register has run.
     */
    public static BlockEntityType<SnakeEggBlockEntity> BLOCK_ENTITY;

    private SnakeEggRegistry() {}

    public static SnakeEggBlock block(SnakeSpecies species) {
        return BLOCKS.get(species);
    }

    // Clutch size: 40% one egg, 30% two, 20% three, 10% four
    public static int rollClutch(RandomSource random) {
        int roll = random.nextInt(10);
        // For example, rolls 0 to 3 give 1, 4 to 6 give 2, 7 and 8 give 3, and 9 gives 4.
        return roll < 4 ? 1 : roll < 7 ? 2 : roll < 9 ? 3 : 4;
    }

    public static void register() {
        for (SnakeSpecies species : SnakeSpecies.values()) {
            Identifier id = Identifier.fromNamespaceAndPath("lanrino", species.id + "_snake_egg");
            ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, id);
            SnakeEggBlock block = Registry.register(BuiltInRegistries.BLOCK, blockKey, new SnakeEggBlock(species, BlockBehaviour.Properties.of().setId(blockKey).strength(0.5F).sound(SoundType.METAL).noOcclusion()));
            BLOCKS.put(species, block);
            ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);
            Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, new Item.Properties().setId(itemKey).useBlockDescriptionPrefix()));
        }
        // Registered after the loop because the type has to list every egg block as a valid host.
        BLOCK_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.fromNamespaceAndPath("lanrino", "snake_egg"), FabricBlockEntityTypeBuilder.create(SnakeEggBlockEntity::new, BLOCKS.values().toArray(Block[]::new)).build());
    }
}
