/*
 * Sets up the mod at startup: it loads the settings first, then registers the snake entities, egg
 * blocks, natural nests, items and sounds, and logs one line once all of them are done.
 */
package dev.lanrino;

import dev.lanrino.config.SnakeConfig;
import dev.lanrino.egg.NaturalSnakeNests;
import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.item.SnakeItems;
import dev.lanrino.sound.SnakeSounds;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LanriNo implements ModInitializer {
	/**
	 * Shared id, also used to name the logger that other classes use through LOGGER.
	 */
	public static final String MOD_ID = "lanrino";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		SnakeConfig.load();
		SnakeRegistry.register();
		SnakeEggRegistry.register();
		NaturalSnakeNests.register();
		SnakeItems.register();
		SnakeSounds.initialize();
		LOGGER.info("Simply Snakes development build: V4 snake models and textures; three species registered");
	}
}
