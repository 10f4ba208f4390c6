// Stand-in of the host (README).
package net.minecraft.network.syncher;

public final class EntityDataAccessor<T> { }
