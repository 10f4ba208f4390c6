// Stand-in of the host (README).
package net.minecraft.util;

public final class ARGB {
	public static int white(float alpha) { return Math.round(alpha * 255.0F) << 24 | 0xFFFFFF; }
}
