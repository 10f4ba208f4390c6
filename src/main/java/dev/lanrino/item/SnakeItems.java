/*
 * Registers the fang, the venom sword, three scale items, three spawn eggs and a tab icon item
 * under the lanrino namespace, then a creative tab that lists them. The spawn eggs look up
 * SnakeRegistry.type, so SnakeRegistry.register must run first or the eggs get a null entity type.
 * The tab's icon and contents are supplied lazily, so the SnakeEggRegistry blocks are read only
 * when the tab is filled.
 */
package dev.lanrino.item;

import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.entity.SnakeSpecies;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.ToolMaterial;

public final class SnakeItems {
    /**
     * All of these fields are null until register runs.
     */
    public static Item FANG;
    public static Item VENOM_SWORD;
    public static Item DESERT_SCALE, PLAINS_SCALE, JUNGLE_SCALE;
    public static Item DESERT_SPAWN_EGG, PLAINS_SPAWN_EGG, JUNGLE_SPAWN_EGG;
    /**
     * Serves only as the tab icon; the tab's item list leaves it out.
     */
    public static Item TAB_ICON;
    public static CreativeModeTab TAB;

    private SnakeItems() { }

    public static void register() {
        FANG = register("snake_fang", false);
        VENOM_SWORD = register("venom_sword", true);
        DESERT_SCALE = register("desert_snake_scale", false);
        PLAINS_SCALE = register("plains_snake_scale", false);
        JUNGLE_SCALE = register("jungle_snake_scale", false);
        DESERT_SPAWN_EGG = registerSpawnEgg("desert_snake_spawn_egg", SnakeSpecies.DESERT);
        PLAINS_SPAWN_EGG = registerSpawnEgg("plains_snake_spawn_egg", SnakeSpecies.PLAINS);
        JUNGLE_SPAWN_EGG = registerSpawnEgg("jungle_snake_spawn_egg", SnakeSpecies.JUNGLE);
        TAB_ICON = register("snake_tab_icon", false);
        ResourceKey<CreativeModeTab> tabKey = ResourceKey.create(Registries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("lanrino", "content"));
        TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, tabKey,
                CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .title(Component.translatable("itemGroup.lanrino.content"))
                        .icon(() -> new ItemStack(TAB_ICON))
                        .displayItems((parameters, output) -> {
                            // Listing order is spawn eggs, then egg blocks, scales, the fang and
                            // finally the sword.
                            output.accept(DESERT_SPAWN_EGG);
                            output.accept(PLAINS_SPAWN_EGG);
                            output.accept(JUNGLE_SPAWN_EGG);
                            output.accept(SnakeEggRegistry.block(SnakeSpecies.DESERT));
                            output.accept(SnakeEggRegistry.block(SnakeSpecies.PLAINS));
                            output.accept(SnakeEggRegistry.block(SnakeSpecies.JUNGLE));
                            output.accept(DESERT_SCALE);
                            output.accept(PLAINS_SCALE);
                            output.accept(JUNGLE_SCALE);
                            output.accept(FANG);
                            output.accept(VENOM_SWORD);
                        }).build());
    }

    private static Item registerSpawnEgg(String name, SnakeSpecies species) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("lanrino", name));
        return Registry.register(BuiltInRegistries.ITEM, key, new SpawnEggItem(
                new Item.Properties().setId(key).spawnEgg(SnakeRegistry.type(species))));
    }

    /**
     * The sword flag picks between a VenomSwordItem and a plain Item built on the same keyed
     * properties.
     */
    private static Item register(String name, boolean sword) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("lanrino", name));
        Item.Properties properties = new Item.Properties().setId(key);
        // sword() applies iron's material values with 3.0 damage and -2.4 speed. The later
        // durability() call replaces that durability with gold's.
        if (sword) properties.sword(ToolMaterial.IRON, 3.0F, -2.4F).durability(ToolMaterial.GOLD.durability());
        return Registry.register(BuiltInRegistries.ITEM, key, sword ? new VenomSwordItem(properties) : new Item(properties));
    }
}
