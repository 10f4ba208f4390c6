// Stand-in of the host (README).
package net.minecraft.world.level.block;

public final class SoundType {
	public static final SoundType METAL = new SoundType();
}
