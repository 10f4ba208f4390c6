// Stand-in of the host (README).
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

public class MinecraftServer {
	public boolean isUnderSpawnProtection(ServerLevel level, BlockPos pos, Player player) { return false; }
	public boolean isSameThread() { return true; }
}
