// Stand-in of the host (README).
package net.minecraft.world;

public enum InteractionResult { SUCCESS, FAIL, SUCCESS_SERVER, PASS }
