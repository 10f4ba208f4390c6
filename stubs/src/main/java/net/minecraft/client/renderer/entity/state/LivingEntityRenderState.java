// Stand-in of the host (README).
package net.minecraft.client.renderer.entity.state;

import java.util.*;

public class LivingEntityRenderState {
	public float walkAnimationPos, walkAnimationSpeed, xRot, yRot, bodyRot, ageInTicks, deathTime, shadowRadius;
	public boolean isBaby, isInvisible;
	public final List<Float> shadowPieces = new ArrayList<>();
}
