// Stand-in of the host (README).
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;

public record BlockPos(int x, int y, int z) {
	public static final Codec<BlockPos> CODEC = Codec.INT.listOf().xmap(l -> new BlockPos(l.get(0), l.get(1), l.get(2)), p -> List.of(p.x, p.y, p.z));

	public static BlockPos containing(double x, double y, double z) { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos above() { return offset(0, 1, 0); }
	public BlockPos below() { return offset(0, -1, 0); }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos immutable() { return this; }

	public static Stream<BlockPos> betweenClosedStream(AABB box) {
		int x0 = Mth.floor(box.minX()), y0 = Mth.floor(box.minY()), z0 = Mth.floor(box.minZ());
		int x1 = Mth.floor(box.maxX()), y1 = Mth.floor(box.maxY()), z1 = Mth.floor(box.maxZ());
		// Each position is a new record; Minecraft's stream reuses one mutable position, so
		// callers there must copy with immutable().
		return IntStream.rangeClosed(x0, x1).boxed().flatMap(x -> IntStream.rangeClosed(y0, y1).boxed()
				.flatMap(y -> IntStream.rangeClosed(z0, z1).mapToObj(z -> new BlockPos(x, y, z))));
	}
}
