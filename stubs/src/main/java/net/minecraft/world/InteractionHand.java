// Stand-in of the host (README).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
