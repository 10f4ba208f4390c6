// Stand-in of the host (README).
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.levelgen.*;

public interface LevelReader extends BlockGetter {
	boolean hasChunkAt(BlockPos pos);

	int getRawBrightness(BlockPos pos, int darkening);

	int getBrightness(LightLayer layer, BlockPos pos);

	int getHeight(Heightmap.Types type, int x, int z);
}
