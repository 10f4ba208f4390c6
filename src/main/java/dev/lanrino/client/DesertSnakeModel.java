/*
 * Desert snake model built as a chain of body, neck, head and tail parts that ends in a rattle.
 * Each part is attached to the previous one, so rotations add up down the chain. layer() defines
 * the geometry on a 128 by 64 texture, and the constructor looks up the baked parts by the same
 * names. animate adds to the parts' current rotations a travelling side-to-side wave, breathing, a
 * rattle shake, an alert neck raise, jaw and tongue poses and a death roll.
 */
package dev.lanrino.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public final class DesertSnakeModel extends SnakeModel {
	private final ModelPart body_01;
	private final ModelPart neck;
	private final ModelPart head;
	private final ModelPart upper_jaw;
	private final ModelPart lower_jaw;
	private final ModelPart tongue;
	private final ModelPart body_02;
	private final ModelPart body_03;
	private final ModelPart body_04;
	private final ModelPart tail_01;
	private final ModelPart tail_02;
	private final ModelPart tail_03;
	private final ModelPart rattle;

	public DesertSnakeModel(ModelPart bakedRoot) {
		super(bakedRoot);
		// Each child name must match one given in layer(), or the lookup fails.
		ModelPart root = bakedRoot.getChild("root");
		body_01 = root.getChild("body_01");
		neck = body_01.getChild("neck");
		head = neck.getChild("head");
		upper_jaw = head.getChild("upper_jaw");
		lower_jaw = head.getChild("lower_jaw");
		tongue = lower_jaw.getChild("tongue");
		// Stays hidden until animate shows it for a warning call.
		tongue.visible = false;
		body_02 = body_01.getChild("body_02");
		body_03 = body_02.getChild("body_03");
		body_04 = body_03.getChild("body_04");
		tail_01 = body_04.getChild("tail_01");
		tail_02 = tail_01.getChild("tail_02");
		tail_03 = tail_02.getChild("tail_03");
		rattle = tail_03.getChild("rattle");
	}

	public static LayerDefinition layer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition part = mesh.getRoot();

		// The root sits at y 24, the model-space ground line, and every other part hangs below it.
		PartDefinition root = part.addOrReplaceChild("root", CubeListBuilder.create(), PartPose.offset(0.0F, 24.0F, 0.0F));

		// addBox takes a corner and then a size, and texOffs picks the texture area. Each segment
		// is offset to the end of the previous one and given a small yaw, which gives a curved
		// rest pose.
		PartDefinition body01 = root.addOrReplaceChild("body_01", CubeListBuilder.create().texOffs(2, 2).addBox(-2.5F, -2.0F, -1.0F, 5.0F, 4.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -2.0F, -5.0F, 0.0F, 0.2793F, 0.0F));

		PartDefinition neck = body01.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(52, 41).addBox(-2.0F, -2.5F, -4.5F, 4.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.5F, -0.384F, -0.2094F, 0.0F));

		PartDefinition head = neck.addOrReplaceChild("head", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -2.0F, -4.0F, 0.3491F, -0.0698F, 0.0F));

		head.addOrReplaceChild("upper_jaw", CubeListBuilder.create().texOffs(30, 24).addBox(-3.0F, -2.5F, -4.5F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)).texOffs(74, 2).addBox(-2.0F, -1.5F, -7.5F, 4.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(76, 14).addBox(2.2F, -2.7F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(76, 25).addBox(-3.2F, -2.7F, -4.0F, 1.0F, 1.0F, 3.0F, new CubeDeformation(0.0F)).texOffs(58, 16).addBox(1.0F, 0.5F, -6.7F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(66, 16).addBox(-2.0F, 0.5F, -6.7F, 1.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		PartDefinition lower_jaw = head.addOrReplaceChild("lower_jaw", CubeListBuilder.create().texOffs(2, 46).addBox(-2.0F, 0.0F, -7.0F, 4.0F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.5F, 0.0F));

		lower_jaw.addOrReplaceChild("tongue", CubeListBuilder.create().texOffs(74, 41).addBox(-1.0F, 0.0F, -10.5F, 2.0F, 0.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.ZERO);

		// Negative deformation shrinks this box a little, and body_03 shrinks more, so the body
		// tapers toward the tail.
		PartDefinition body02 = body01.addOrReplaceChild("body_02", CubeListBuilder.create().texOffs(2, 24).addBox(-2.5F, -2.0F, -0.5F, 5.0F, 4.0F, 7.0F, new CubeDeformation(-0.125F)), PartPose.offsetAndRotation(0.0F, 0.0F, 5.5F, 0.0F, -0.5236F, 0.0F));

		PartDefinition body03 = body02.addOrReplaceChild("body_03", CubeListBuilder.create().texOffs(30, 2).addBox(-2.5F, -2.0F, -0.5F, 5.0F, 4.0F, 7.0F, new CubeDeformation(-0.25F)), PartPose.offsetAndRotation(0.0F, 0.0F, 6.0F, 0.0F, 0.5585F, 0.0F));

		PartDefinition body04 = body03.addOrReplaceChild("body_04", CubeListBuilder.create().texOffs(28, 46).addBox(-2.0F, -1.5F, -0.5F, 4.0F, 3.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.5F, 6.0F, 0.0F, -0.384F, 0.0F));

		PartDefinition tail_01 = body04.addOrReplaceChild("tail_01", CubeListBuilder.create().texOffs(56, 24).addBox(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 5.0F, 0.1745F, -0.2443F, 0.0F));

		PartDefinition tail_02 = tail_01.addOrReplaceChild("tail_02", CubeListBuilder.create().texOffs(58, 2).addBox(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 4.0F, 0.3491F, 0.3142F, 0.0F));

		PartDefinition tail_03 = tail_02.addOrReplaceChild("tail_03", CubeListBuilder.create().texOffs(74, 53).addBox(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 3.0F, 0.4887F, 0.1745F, 0.0F));

		tail_03.addOrReplaceChild("rattle", CubeListBuilder.create().texOffs(88, 53).addBox(-1.5F, -1.8F, 0.0F, 3.0F, 3.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(102, 2).addBox(-1.2F, -1.5F, 1.7F, 2.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(92, 2).addBox(-0.8F, -1.2F, 3.3F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 2.0F, 0.384F, 0.0F, 0.0F));

		// These texture dimensions, 128 by 64, must match the texture sheet the model is drawn
		// with.
		return LayerDefinition.create(mesh, 128, 64);
	}

	@Override
	protected ModelPart scaleRoot() {
		// Scaling applies from body_01, the segment just under root, so every part below it scales
		// too.
		return body_01;
	}

	@Override
	protected float adultScale() {
		return 0.55F;
	}

	@Override
	protected float babyScale() {
		// Babies are drawn at half the adult size.
		return 0.275F;
	}

	@Override
	protected void animate(SnakeRenderState state) {
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;

		// Tilts the head by half of the entity's look pitch, converted from degrees to radians.
		head.xRot += state.xRot * Mth.DEG_TO_RAD * 0.5F;
		float waveSpeed = 0.45F;
        // The amplitude scales with walk speed, so a snake standing still has no wave.
        float waveAmp = 0.38F * limbSwingAmount;

		// Each later segment lags the previous one by 1.2 radians, so the sway travels from head
		// toward tail; at limbSwing 0, body_01 gets cos 0 = 1 times the amplitude while tail_02
		// gets cos(-6.0), about 0.96 times it, before its own 0.7 factor.
		body_01.yRot += Mth.cos((limbSwing * waveSpeed)) * waveAmp;
		// orientHead runs after body_01's sway has been added, so it works from that updated
		// rotation.
		orientHead(state, body_01, neck, head);
		body_02.yRot += Mth.cos((limbSwing * waveSpeed) - 1.2F) * waveAmp * 1.15F;
		body_03.yRot += Mth.cos((limbSwing * waveSpeed) - 2.4F) * waveAmp * 1.2F;
		body_04.yRot += Mth.cos((limbSwing * waveSpeed) - 3.6F) * waveAmp;
		tail_01.yRot += Mth.cos((limbSwing * waveSpeed) - 4.8F) * waveAmp * 0.85F;
		tail_02.yRot +=  Mth.cos((limbSwing * waveSpeed) - 6.0F) * waveAmp * 0.7F;

		// Idle breathing: a slight pulse of the body's width.
		body_01.xScale *= 1F + Mth.sin(state.ageInTicks * 0.1F) * 0.025F;

		// While rattling, a fast sine of up to 0.22 rad shakes the rattle, and tail_03 moves at
		// 45% of that.
		float rattleMotion = state.rattleCall ? Mth.sin(state.ageInTicks * 1.8F) * 0.22F : 0.0F;
		rattle.yRot += rattleMotion;
		tail_03.yRot += rattleMotion * 0.45F;

		if (state.alert) {
			neck.xRot -= 0.16F;
		}
		// The tongue shows only for a warning call that comes without rattling.
		tongue.visible = state.warningCall && !state.rattleCall;
		// Rattling keeps the jaw shut, and a warning call opens it to 0.45 rad; otherwise it opens
		// in step with bite, reaching 0.4 rad at bite 1.
		lower_jaw.xRot = state.rattleCall
				? 0.0F
				: (state.warningCall ? 0.45F : state.bite * 0.4F);
		if (state.deathTime > 0.0F) {
			// Rolls the body by 0.04 rad per death tick, capped at 0.8 rad, which it reaches at
			// deathTime 20.
			body_01.zRot = Math.min(0.8F, state.deathTime * 0.04F);
		}
	}
}
