// Stand-in of the host (README).
package net.fabricmc.api;

public interface ModInitializer {
	void onInitialize();
}
