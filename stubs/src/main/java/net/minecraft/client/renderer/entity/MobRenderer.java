// Stand-in of the host (README).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;

/** Fills the render state from the mob; submit animates the model and hands it with its texture to the collector. */
public abstract class MobRenderer<T extends Mob, S extends LivingEntityRenderState, M extends EntityModel<S>> {
	protected final M model;
	private final float shadowRadius;

	protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() { return model; }
	public abstract S createRenderState();
	public abstract Identifier getTextureLocation(S state);

	/**
	 * Never sets walkAnimationPos or walkAnimationSpeed, which Minecraft fills from the mob's walk
	 * animation.
	 */
	public void extractRenderState(T mob, S state, float partialTick) {
		state.ageInTicks = mob.tickCount + partialTick;
		state.bodyRot = mob.yBodyRot;
		state.yRot = Mth.wrapDegrees(mob.yHeadRot - mob.yBodyRot);
		state.xRot = mob.getXRot();
		state.deathTime = mob.deathTime;
		state.isBaby = mob.isBaby();
		state.isInvisible = mob.isInvisible();
		state.shadowRadius = shadowRadius * (state.isBaby ? 0.5F : 1.0F);
		state.shadowPieces.clear();
		if (Minecraft.getInstance().options.entityShadows().get() && !state.isInvisible) state.shadowPieces.add(state.shadowRadius);
	}

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
		model.setupAnim(state);
		collector.submitModel(model, getTextureLocation(state));
	}

	/** One frame of the mob, as the host renders it. */
	public S render(T mob, SubmitNodeCollector collector) {
		// Uses partial tick 0 and a fresh pose stack and camera state.
		S state = createRenderState();
		extractRenderState(mob, state, 0.0F);
		submit(state, new PoseStack(), collector, new CameraRenderState());
		return state;
	}
}
