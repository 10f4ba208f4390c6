// Stand-in of the host (README).
package net.minecraft.core;

import net.minecraft.resources.*;

public interface Holder<T> {
	boolean is(ResourceKey<T> key);
}
