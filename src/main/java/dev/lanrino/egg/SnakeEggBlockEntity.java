/*
 * Tracks a clutch of snake eggs in the world and hatches it. While the block state says it is
 * incubating, each call to tickLoaded adds one tick and moves the visual hatch stage through 0 to
 * 2. When the configured total is reached, the block is removed and one juvenile snake of the
 * block's species is spawned per egg. The mother snake's UUID is stored so that a player
 * disturbing the eggs can be reported to her. The tick count and the mother are saved with the
 * block and read back on load.
 */
package dev.lanrino.egg;

import dev.lanrino.config.SnakeConfig;
import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeRegistry;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.UUIDUtil;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public final class SnakeEggBlockEntity extends BlockEntity {
    private int incubationTicks;
    private UUID mother;

    public SnakeEggBlockEntity(BlockPos pos, BlockState state) {
        super(SnakeEggRegistry.BLOCK_ENTITY, pos, state);
    }

    public void setMother(UUID mother) {
        this.mother = mother;
        setChanged();
    }

    public void alertMother(Player player) {
        // Does nothing on the client side or when no mother was ever set.
        if (!(level instanceof ServerLevel server) || mother == null) return;
        if (!(server.getEntityInAnyDimension(mother) instanceof Snake snake)) return;
        // The mother is ignored if she is in another level or is dead. Squared distance is
        // compared with the squared chase radius, so no square root is needed.
        if (snake.level() != server || !snake.isAlive() || snake.distanceToSqr(player) > SnakeConfig.chaseRadius * SnakeConfig.chaseRadius) return;
        snake.defendEggsFrom(player);
    }

    public void tickLoaded(ServerLevel server, BlockState state) {
        // Ticks only count while this object is still the block entity at its position and the
        // block is an incubating egg block.
        if (isRemoved() || server.getBlockEntity(worldPosition) != this || !(state.getBlock() instanceof SnakeEggBlock egg) || !state.getValue(SnakeEggBlock.INCUBATING)) return;
        incubationTicks++;
        if (incubationTicks >= SnakeConfig.incubationTicks) {
            int count = state.getValue(SnakeEggBlock.EGGS);
            // The egg count is read from the state before the block is replaced with air, because
            // the state is gone after that.
            server.setBlock(worldPosition, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            for (int i = 0; i < count; i++) {
                Snake baby = SnakeRegistry.type(egg.species()).create(server, EntitySpawnReason.BREEDING);
                if (baby == null) throw new IllegalStateException("Registered snake type failed to create");
                // The negative age makes the hatchling a juvenile that takes growthTicks to grow
                // up.
                baby.setAge(-SnakeConfig.growthTicks);
                // Hatchlings are spread over a 2x2 grid inside the block
                baby.setPos(worldPosition.getX() + 0.25 + (i % 2) * 0.4, worldPosition.getY() + 0.1, worldPosition.getZ() + 0.25 + (i / 2) * 0.4);
                server.addFreshEntity(baby);
            }
            return;
        }
        // Visual hatch stage 0-2 follows incubation progress
        int hatch = Math.min(2, (int) ((long) incubationTicks * 3 / SnakeConfig.incubationTicks));
        // For example, with a total of 6000 and 2500 ticks done, 2500*3/6000 = 1. The long cast
        // keeps the product from overflowing. The block is only rewritten when the stage changes.
        if (state.getValue(SnakeEggBlock.HATCH) != hatch) server.setBlock(worldPosition, state.setValue(SnakeEggBlock.HATCH, hatch), Block.UPDATE_CLIENTS);
        // Marks the entity dirty so the new tick count gets saved.
        server.blockEntityChanged(worldPosition);
    }

    @Override protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putInt("IncubationTicks", incubationTicks);
        output.storeNullable("Mother", UUIDUtil.CODEC, mother);
    }

    @Override protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Clamping keeps a stored count between 0 and the current configured total. If the total
        // was lowered, the egg hatches on its next tick.
        incubationTicks = Math.clamp(input.getIntOr("IncubationTicks", 0), 0, SnakeConfig.incubationTicks);
        mother = input.read("Mother", UUIDUtil.CODEC).orElse(null);
    }
}
