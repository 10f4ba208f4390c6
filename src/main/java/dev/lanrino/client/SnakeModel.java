/*
 * Poses a snake model each frame. Every part is reset to its baked pose, and the scale part chosen
 * by the subclass is sized for an adult or a baby. The subclass's animate then runs on that clean
 * pose. Subclasses supply the scale part and the animation, and they can call orientHead to aim
 * the head.
 */
package dev.lanrino.client;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public abstract class SnakeModel extends EntityModel<SnakeRenderState> {
    private static final float ADULT_SCALE = 0.5F;
    private static final float BABY_SCALE = 0.25F;

    private final ModelPart geometryRoot;
    private final ModelPart[] poseParts;

    protected SnakeModel(ModelPart bakedRoot) {
        super(bakedRoot.getChild("root"));
        geometryRoot = bakedRoot.getChild("root");
        // The parts are collected once, so setupAnim can reset each of them every frame without
        // walking the part tree.
        poseParts = geometryRoot.getAllParts().toArray(ModelPart[]::new);
    }

    public final ModelPart rootPart() {
        return geometryRoot;
    }

    @Override
    public final void setupAnim(SnakeRenderState state) {
        for (ModelPart part : poseParts) {
            part.resetPose();
        }
        // Both scales are overridable, so a species model can change its adult or baby size
        // without touching setupAnim.
        float scale = state.isBaby ? babyScale() : adultScale();
        ModelPart sizeRoot = scaleRoot();
        sizeRoot.zScale = scale;
        sizeRoot.yScale = scale;
        sizeRoot.xScale = scale;
        animate(state);
    }

    protected abstract ModelPart scaleRoot();

    protected float adultScale() {
        return ADULT_SCALE;
    }

    protected float babyScale() {
        return BABY_SCALE;
    }

    protected final void orientHead(
            SnakeRenderState state,
            ModelPart body,
            ModelPart neck,
            ModelPart head
    ) {
        float yawDegrees = Mth.wrapDegrees(state.yRot);
        float maximumYaw = state.lookAtPlayer ? 85F : 25F;
        float targetYaw = Mth.clamp(yawDegrees, -maximumYaw, maximumYaw)
                * Mth.DEG_TO_RAD;
        // Subtracting the body and neck yaw makes the three yaws sum to the target. For example,
        // yRot 100 without lookAtPlayer clamps to 25°, about 0.436 rad. With body and neck at 0.1
        // each, the head gets 0.236.
        head.yRot = targetYaw - body.yRot - neck.yRot;
    }

    protected abstract void animate(SnakeRenderState state);
}
