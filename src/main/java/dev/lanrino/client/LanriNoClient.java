/*
 * Registers a renderer for every snake species on the client and passes the species to each
 * renderer. It then logs that client setup is done.
 */
package dev.lanrino.client;

import dev.lanrino.LanriNo;
import dev.lanrino.entity.SnakeRegistry;
import dev.lanrino.entity.SnakeSpecies;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public final class LanriNoClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		for (SnakeSpecies species : SnakeSpecies.values()) {
			EntityRendererRegistry.register(SnakeRegistry.type(species), context -> new SnakeRenderer(context, species));
		}
		LanriNo.LOGGER.info("Simply Snakes client initialized with V4 snake models and textures");
	}
}
