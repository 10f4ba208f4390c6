// Stand-in of the host (README).
package net.minecraft.world.level.gameevent;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.state.*;

public final class GameEvent {
	public static final GameEvent BLOCK_PLACE = new GameEvent();

	public record Context(Entity sourceEntity, BlockState affectedState) {
		public static Context of(Entity sourceEntity, BlockState affectedState) { return new Context(sourceEntity, affectedState); }
	}
}
