/*
 * A clutch block for one species that holds one to four eggs. Its block entity ticks only on the
 * server and only while INCUBATING is true. Players add eggs by placing the same item onto an
 * incubating clutch. Trampling, falls and breaking remove one egg at a time, and when a player is
 * the cause, the block entity alerts the mother. Breaking keeps the block entity data on the
 * smaller clutch that remains.
 */
package dev.lanrino.egg;

import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeSpecies;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class SnakeEggBlock extends Block implements EntityBlock {
    public static final IntegerProperty EGGS = IntegerProperty.create("eggs", 1, 4);
    public static final BooleanProperty INCUBATING = BooleanProperty.create("incubating");
    public static final IntegerProperty HATCH = IntegerProperty.create("hatch", 0, 2);

    /**
     * Shapes are in sixteenths of a block, and one egg uses a narrower box than two to four.
     */
    private static final VoxelShape SINGLE = box(3, 0, 3, 12, 7, 12);
    private static final VoxelShape MULTIPLE = box(1, 0, 1, 15, 7, 15);
    private final SnakeSpecies species;

    public SnakeEggBlock(SnakeSpecies species, BlockBehaviour.Properties properties) {
        super(properties);
        this.species = species;
        // A placed clutch starts as one incubating egg at HATCH 0.
        registerDefaultState(stateDefinition.any().setValue(EGGS, 1).setValue(HATCH, 0).setValue(INCUBATING, true));
    }

    public SnakeSpecies species() { return species; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(EGGS, HATCH, INCUBATING);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return state.getValue(EGGS) == 1 ? SINGLE : MULTIPLE;
    }

    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new SnakeEggBlockEntity(pos, state); }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned on the client, for a clutch that is not incubating, or for any
        // other block entity type.
        if (level.isClientSide() || !state.getValue(INCUBATING) || type != SnakeEggRegistry.BLOCK_ENTITY) return null;
        return (world, pos, current, entity) -> {
            if (entity instanceof SnakeEggBlockEntity egg && world instanceof ServerLevel server) {
                egg.tickLoaded(server, current);
            }
        };
    }

    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // && binds tighter than ||. The clutch is replaceable when a non-sneaking player holds
        // this block's item over an incubating clutch of fewer than four eggs, or whenever the
        // parent allows it.
        return state.getValue(INCUBATING) && !context.isSecondaryUseActive()
                && context.getItemInHand().is(asItem()) && state.getValue(EGGS) < 4
                || super.canBeReplaced(state, context);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState current = context.getLevel().getBlockState(context.getClickedPos());
        // Clicking an incubating clutch of this block adds one egg, for example 3 becomes 4. The
        // min caps the count at 4.
        return current.is(this) && current.getValue(INCUBATING)
                ? current.setValue(EGGS, Math.min(4, current.getValue(EGGS) + 1))
                : defaultBlockState();
    }

    private boolean canTrample(ServerLevel level, BlockPos pos, Entity entity) {
        // Snakes, turtles and bats never break eggs. Players are blocked only inside spawn
        // protection, and other living entities need the mob griefing rule.
        if (entity instanceof Snake || entity.getType() == EntityTypes.TURTLE || entity.getType() == EntityTypes.BAT) return false;
        if (entity instanceof Player player) return !level.getServer().isUnderSpawnProtection(level, pos, player);
        return entity instanceof LivingEntity && level.getGameRules().get(GameRules.MOB_GRIEFING);
    }

    private void trample(Level level, BlockPos pos, BlockState state, Entity entity, int chance) {
        // Acts only on the server, and only while the block at pos is still this egg block.
        if (level instanceof ServerLevel server && server.getBlockState(pos).is(this) && canTrample(server, pos, entity)) {
            // nextInt(chance) == 0 gives a 1-in-chance break: 1 in 100 per step and 1 in 3 per
            // fall.
            if (server.getRandom().nextInt(chance) == 0) {
                if (entity instanceof Player player && server.getBlockEntity(pos) instanceof SnakeEggBlockEntity egg) egg.alertMother(player);
                removeOne(server, pos, state);
            }
        }
    }

    @Override public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
        // Entities stepping carefully never trample. Zombies are excluded only when they fall on
        // the clutch.
        if (!entity.isSteppingCarefully()) trample(level, pos, state, entity, 100);
        super.stepOn(level, pos, state, entity);
    }

    @Override public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, double distance) {
        if (!(entity instanceof Zombie)) trample(level, pos, state, entity, 3);
        super.fallOn(level, state, pos, entity, distance);
    }

    private void removeOne(ServerLevel level, BlockPos pos, BlockState state) {
        level.playSound(null, pos, SoundEvents.TURTLE_EGG_BREAK, SoundSource.BLOCKS, 0.7F, 0.9F + level.getRandom().nextFloat() * 0.2F);
        // The last egg destroys the block without drops. Otherwise the count drops by one, for
        // example from 3 to 2.
        if (state.getValue(EGGS) == 1) level.destroyBlock(pos, false);
        else level.setBlock(pos, state.setValue(EGGS, state.getValue(EGGS) - 1), Block.UPDATE_CLIENTS);
    }

    @Override public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // The mother is alerted here, while the block entity still exists.
        if (level.getBlockEntity(pos) instanceof SnakeEggBlockEntity egg) egg.alertMother(player);
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override public void playerDestroy(ServerLevel level, ServerPlayer player, BlockPos pos, BlockState state, BlockEntity oldEntity, ItemStack tool) {
        // The block entity data is copied before super so it can be restored after removeOne.
        CompoundTag saved = oldEntity == null ? null : oldEntity.saveCustomOnly(level.registryAccess());
        super.playerDestroy(level, player, pos, state, oldEntity, tool);
        // Uses the state from before the break, so a clutch of three comes back as two, and a
        // single egg leaves no block.
        removeOne(level, pos, state);
        if (saved != null && level.getBlockEntity(pos) instanceof SnakeEggBlockEntity remaining) {
            // DISCARDING ignores any load problems, and setChanged marks the restored data for
            // saving.
            remaining.loadCustomOnly(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), saved));
            remaining.setChanged();
        }
    }
}
