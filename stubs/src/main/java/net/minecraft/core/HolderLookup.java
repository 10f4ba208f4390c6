// Stand-in of the host (README).
package net.minecraft.core;

public interface HolderLookup {
	/** The registries a level hands to saving and loading; the stand-in keeps nothing in it. */
	interface Provider { }
}
