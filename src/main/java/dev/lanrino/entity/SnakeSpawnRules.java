/*
 * Decides whether a spot is fit for a snake spawn; the placement predicate in SnakeRegistry calls
 * it.
 */
package dev.lanrino.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SnakeSpawnRules {
    private SnakeSpawnRules() { }

    public static boolean isValidSite(LevelAccessor level, BlockPos pos) {
        // Rejects any spot holding fluid or without a solid-rendering block underneath.
        if (!level.getFluidState(pos).isEmpty() || !level.getBlockState(pos.below()).isSolidRender()) return false;
        // A spot brighter than 8 passes at once. A darker spot passes only with some sky light and
        // when it lies at or above the motion-blocking, leaves-ignoring surface.
        if (level.getRawBrightness(pos, 0) > 8) return true;
        return level.getBrightness(LightLayer.SKY, pos) > 0
                && level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.getX(), pos.getZ()) <= pos.getY();
    }
}
