// Stand-in of the host (README).
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public final class FabricBlockEntityTypeBuilder<T extends BlockEntity> {
	private final BlockEntityType<T> type;

	private FabricBlockEntityTypeBuilder(BlockEntityType<T> type) { this.type = type; }

	public static <T extends BlockEntity> FabricBlockEntityTypeBuilder<T> create(BiFunction<BlockPos, BlockState, T> factory, Block... blocks) {
		return new FabricBlockEntityTypeBuilder<>(new BlockEntityType<>(factory, Set.of(blocks)));
	}

	public BlockEntityType<T> build() { return type; }
}
