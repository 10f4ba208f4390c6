// Stand-in of the host (README).
package net.minecraft.client;

import java.util.concurrent.atomic.*;

public final class Options {
	private final AtomicBoolean entityShadows = new AtomicBoolean(true);

	public AtomicBoolean entityShadows() { return entityShadows; }
}
