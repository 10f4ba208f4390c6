// Stand-in of the host (README).
package net.minecraft.core;

public enum Direction { UP }
