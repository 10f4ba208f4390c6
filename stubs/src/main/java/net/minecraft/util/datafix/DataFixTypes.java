// Stand-in of the host (README).
package net.minecraft.util.datafix;

public enum DataFixTypes { LEVEL }
