/*
 * Records a set of chunk keys held as longs; tryMark adds a key and flags the data dirty so the
 * saved-data system writes it out as a long list, and loading rebuilds the set through the private
 * constructor.
 */
package dev.lanrino.egg;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.List;

import net.minecraft.resources.Identifier;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public final class WildNestAttempts extends SavedData {
    /**
     * Duplicate entries in a saved list collapse into one set entry, and the written list follows
     * hash-set iteration order rather than insertion order.
     */
    public static final Codec<WildNestAttempts> CODEC = Codec.LONG.listOf().fieldOf("attempted_chunks").codec()
            .xmap(WildNestAttempts::new, data -> List.copyOf(data.chunks));

    /**
     * The no-argument constructor supplies empty data when nothing has been saved yet.
     */
    public static final SavedDataType<WildNestAttempts> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("lanrino", "wild_nest_attempted"),
            WildNestAttempts::new,
            CODEC,
            DataFixTypes.LEVEL
    );

    private final LongSet chunks;

    public WildNestAttempts() {
        this.chunks = new LongOpenHashSet();
    }

    private WildNestAttempts(List<Long> saved) {
        this.chunks = new LongOpenHashSet(saved);
    }

    public boolean hasAttempted(long chunk) {
        return this.chunks.contains(chunk);
    }

    // Returns true only the first time a chunk is marked.
    public boolean tryMark(long chunk) {
        // A repeated key leaves the set unchanged and skips setDirty, so it does not trigger
        // another save.
        if (!this.chunks.add(chunk)) {
            return false;
        }
        this.setDirty();
        return true;
    }
}
