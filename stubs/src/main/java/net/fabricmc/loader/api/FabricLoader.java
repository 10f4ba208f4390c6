// Stand-in of the host (README).
package net.fabricmc.loader.api;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import net.fabricmc.api.*;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private boolean launched;

	public static FabricLoader getInstance() { return INSTANCE; }

	/** The working folder's config. */
	public Path getConfigDir() { return Path.of("config"); }

	/** The loader's part, once: reads fabric.mod.json, then calls each main and each client entrypoint. */
	public synchronized void launch() throws Exception {
		if (launched) return;
		launched = true;
		JsonObject entrypoints;
		try (Reader reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (var entrypoint : entrypoints.getAsJsonArray("main")) {
			((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
		}
		// Client entrypoints run here whatever the environment; Fabric calls them only on a
		// physical client.
		for (var entrypoint : entrypoints.getAsJsonArray("client")) {
			((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
		}
	}
}
