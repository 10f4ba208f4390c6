// Stand-in of the host (README).
package net.fabricmc.api;

public interface ClientModInitializer {
	void onInitializeClient();
}
