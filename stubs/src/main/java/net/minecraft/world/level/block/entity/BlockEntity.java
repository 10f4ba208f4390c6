// Stand-in of the host (README).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	protected Level level;
	private boolean removed;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos;
	}

	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public void setLevel(Level level) { this.level = level; }
	public boolean isRemoved() { return removed; }
	public void setRemoved() { removed = true; }
	/**
	 * Does nothing here; in Minecraft it marks the chunk as needing saving.
	 */
	public void setChanged() { }
	protected void saveAdditional(ValueOutput output) { }
	protected void loadAdditional(ValueInput input) { }

	public final CompoundTag saveCustomOnly(HolderLookup.Provider registries) {
		TagValueOutput output = new TagValueOutput();
		saveAdditional(output);
		return output.tag();
	}

	public final void loadCustomOnly(ValueInput input) { loadAdditional(input); }
}
