/*
 * Tries to place a wild clutch when called for an adult snake that stands in one of its species'
 * biomes and has no nest yet. The chunk's persistent flag is set before the 12% roll, so a failed
 * roll or a lack of suitable spots still uses up that chunk. On success, the egg block entity
 * records the snake as mother, and the snake's memory and home point at the nest.
 */
package dev.lanrino.egg;

import com.mojang.serialization.Codec;

import dev.lanrino.entity.Snake;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

/**
 * Lets wandering adult snakes lay wild nests in their home biomes. Each chunk
 * gets at most one attempt, remembered in a persistent chunk attachment.
 */
public final class NaturalSnakeNests {
    private static final float WILD_NEST_CHANCE = 0.12F;
    private static final AttachmentType<Boolean> ATTEMPTED = AttachmentRegistry.createPersistent(
            Identifier.fromNamespaceAndPath("lanrino", "wild_nest_attempted"),
            Codec.BOOL
    );
    /**
     * Candidate spots are tried in order, starting at the snake's own position and staying within
     * two blocks of it at the same height.
     */
    private static final int[][] SITES = {
            {0, 0}, {1, 0}, {-1, 0}, {0, 1},
            {0, -1}, {2, 1}, {-2, -1}, {1, -2}
    };

    private NaturalSnakeNests() {
    }

    public static void register() {
    }

    public static boolean tryCreate(Snake snake, ServerLevel level) {
        if (snake.isBaby() || snake.memory().nest != null || snake.species().biomes.stream().noneMatch(key -> level.getBiome(snake.blockPosition()).is(key))) {
            return false;
        }
        BlockPos origin = snake.blockPosition();
        // getChunkNow returns only an already loaded chunk, so this never loads or generates one.
        LevelChunk chunk = level.getChunkSource().getChunkNow(origin.getX() >> 4, origin.getZ() >> 4);
        if (chunk == null) {
            return false;
        }
        if (Boolean.TRUE.equals(chunk.getAttached(ATTEMPTED))) {
            return false;
        }
        chunk.setAttached(ATTEMPTED, true);
        // Marks the chunk for saving so the flag survives unloading.
        chunk.markUnsaved();
        if (!rollWildNest(snake.getRandom())) {
            return false;
        }
        for (int[] offset : SITES) {
            BlockPos pos = origin.offset(offset[0], 0, offset[1]);
            // Spots outside the snake's chunk are skipped, so a nest never lands in a chunk whose
            // flag was not set. The spot itself must be air.
            if (pos.getX() >> 4 != chunk.getPos().x() || pos.getZ() >> 4 != chunk.getPos().z()
                    || !level.hasChunkAt(pos) || !level.getBlockState(pos).isAir()) {
                continue;
            }
            BlockState support = level.getBlockState(pos.below());
            // The block below must suit the species: sand or red sand for desert, dirt or grass
            // for plains, and those plus moss for jungle.
            boolean valid = switch (snake.species()) {
                case DESERT -> support.is(Blocks.SAND) || support.is(Blocks.RED_SAND);
                case PLAINS -> support.is(Blocks.DIRT) || support.is(Blocks.GRASS_BLOCK);
                case JUNGLE -> support.is(Blocks.DIRT) || support.is(Blocks.GRASS_BLOCK) || support.is(Blocks.MOSS_BLOCK);
            };
            if (!valid) {
                continue;
            }
            BlockState state = SnakeEggRegistry.block(snake.species()).defaultBlockState()
                    .setValue(SnakeEggBlock.EGGS, SnakeEggRegistry.rollClutch(snake.getRandom()))
                    .setValue(SnakeEggBlock.INCUBATING, false);
            if (level.setBlock(pos, state, Block.UPDATE_ALL) && level.getBlockEntity(pos) instanceof SnakeEggBlockEntity egg) {
                egg.setMother(snake.getUUID());
                snake.memory().nest = pos.immutable();
                // The snake gets a home of radius 6 around the nest.
                snake.setHomeTo(pos, 6);
                return true;
            }
        }
        return false;
    }

    private static boolean rollWildNest(RandomSource random) {
        return random.nextFloat() < WILD_NEST_CHANCE;
    }
}
