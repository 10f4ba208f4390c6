// Stand-in of the host (README).
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.gameevent.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

/** Blocks in a map (absent = air), the live entities, and the sounds played (the stand-in of the sound device). */
public abstract class Level implements LevelAccessor {
	private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() { };
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected final List<Entity> entities = new ArrayList<>();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public RandomSource random = RandomSource.create(0);

	public boolean isClientSide() { return false; }
	public RandomSource getRandom() { return random; }
	public List<Entity> getAllEntities() { return List.copyOf(entities); }
	public HolderLookup.Provider registryAccess() { return REGISTRIES; }
	@Override public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	@Override public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	@Override public boolean hasChunkAt(BlockPos pos) { return true; }

	/**
	 * The flags are ignored and no neighbour or shape updates run, unlike Minecraft, which acts on
	 * them.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (old.equals(state)) return false;
		if (state.isAir()) blocks.remove(pos);
		else blocks.put(pos, state);
		if (old.getBlock() != state.getBlock()) {
			BlockEntity removed = blockEntities.remove(pos);
			if (removed != null) removed.setRemoved();
			if (state.getBlock() instanceof EntityBlock block) {
				BlockEntity created = block.newBlockEntity(pos, state);
				created.setLevel(this);
				blockEntities.put(pos, created);
			}
		}
		return true;
	}

	public boolean removeBlock(BlockPos pos, boolean movedByPiston) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }
	/**
	 * Drops no items and plays no break effects whatever dropItems says, unlike Minecraft.
	 */
	public boolean destroyBlock(BlockPos pos, boolean dropItems) { return removeBlock(pos, false); }

	@Override
	public int getBrightness(LightLayer layer, BlockPos pos) {
		// Ignores the layer: 0 when any stored block sits higher in the same column, else 15, with
		// no light engine as in Minecraft.
		return blocks.keySet().stream().anyMatch(p -> p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > pos.getY()) ? 0 : 15;
	}

	@Override public int getRawBrightness(BlockPos pos, int darkening) { return Math.max(0, getBrightness(LightLayer.SKY, pos) - darkening); }

	@Override
	public int getHeight(Heightmap.Types type, int x, int z) {
		// The heightmap type is ignored, so every type counts every stored block.
		return blocks.keySet().stream().filter(p -> p.getX() == x && p.getZ() == z).mapToInt(p -> p.getY() + 1).max().orElse(-64);
	}

	public void playSound(Entity except, Entity source, SoundEvent sound, SoundSource category, float volume, float pitch) {
		if (sound != null) playedSounds.add(sound);
	}

	public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
		if (sound != null) playedSounds.add(sound);
	}

	public void gameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) { }
	public void broadcastEntityEvent(Entity entity, byte event) { }

	public boolean noCollision(Entity entity, AABB box) {
		return BlockPos.betweenClosedStream(box).noneMatch(pos -> Shapes.joinIsNotEmpty(
				getBlockState(pos).getCollisionShape(this, pos).move(pos), Shapes.create(box), BooleanOp.AND));
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
		return entities.stream().filter(e -> e.isAlive() && type.isInstance(e) && e.getBoundingBox().intersects(box))
				.map(type::cast).filter(predicate).toList();
	}

	/** One game tick: live entities tick, dead or removed ones leave, then block entities with a ticker tick. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isAlive()) entity.tick();
		}
		entities.removeIf(entity -> !entity.isAlive());
		for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
			BlockState state = getBlockState(blockEntity.getBlockPos());
			if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock block) {
				BlockEntityTicker ticker = block.getTicker(this, state, blockEntity.getType());
				if (ticker != null) ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
			}
		}
	}
}
