/*
 * Per-frame snapshot of a snake that models read when animating, for example the alert, call and
 * bite values; the species defaults to plains.
 */
package dev.lanrino.client;

import dev.lanrino.entity.SnakeSpecies;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

public final class SnakeRenderState extends LivingEntityRenderState {
	public SnakeSpecies species = SnakeSpecies.PLAINS;
	public boolean alert;
	public boolean lookAtPlayer;
	public boolean warningCall;
	public boolean rattleCall;
	public float bite;
	public boolean hasGroundShadow;
}
