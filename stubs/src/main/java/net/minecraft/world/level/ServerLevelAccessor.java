// Stand-in of the host (README).
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor { }
