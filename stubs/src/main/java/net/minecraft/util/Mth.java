// Stand-in of the host (README).
package net.minecraft.util;

public final class Mth {
	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

	/**
	 * Exact here; Minecraft's Mth.sin and Mth.cos read a lookup table.
	 */
	public static float cos(float radians) { return (float) Math.cos(radians); }
	public static float sin(float radians) { return (float) Math.sin(radians); }
	public static float clamp(float value, float min, float max) { return Math.clamp(value, min, max); }
	public static int floor(double value) { return (int) Math.floor(value); }

	public static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		return wrapped >= 180.0F ? wrapped - 360.0F : wrapped < -180.0F ? wrapped + 360.0F : wrapped;
	}
}
