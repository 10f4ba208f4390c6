// Stand-in of the host (README).
package net.minecraft.server;

import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;

public class MinecraftServer {
	/**
	 * Always false, unlike Minecraft.
	 */
	public boolean isUnderSpawnProtection(ServerLevel level, BlockPos pos, Player player) { return false; }
	public boolean isSameThread() { return true; }
}
