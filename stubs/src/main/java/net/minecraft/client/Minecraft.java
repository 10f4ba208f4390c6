// Stand-in of the host (README).
package net.minecraft.client;

public final class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Options options = new Options();

	public static Minecraft getInstance() { return INSTANCE; }
}
