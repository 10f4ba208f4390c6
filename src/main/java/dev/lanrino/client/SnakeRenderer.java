/*
 * Draws a snake with a model and texture chosen per species, copying behaviour flags from the
 * entity into the render state each frame. extractRenderState turns off the standard round shadow
 * and records whether one would have been drawn. submit then draws a flat stretched quad under the
 * body instead, sized per species and halved for babies. Desert snakes switch to a separate idle
 * texture whenever they are calm.
 */
package dev.lanrino.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import dev.lanrino.entity.Snake;
import dev.lanrino.entity.SnakeSpecies;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;

public final class SnakeRenderer
        extends MobRenderer<Snake, SnakeRenderState, SnakeModel> {
    /**
     * Filled once in the static block with one texture path per species, built from the species
     * id.
     */
    private static final Map<SnakeSpecies, Identifier> TEXTURES =
            new EnumMap<>(SnakeSpecies.class);
    private static final Identifier DESERT_IDLE_TEXTURE =
            Identifier.fromNamespaceAndPath("lanrino", "textures/entity/snake_desert_idle.png");
    private static final Identifier SHADOW_TEXTURE =
            Identifier.withDefaultNamespace("textures/misc/shadow.png");

    static {
        for (SnakeSpecies species : SnakeSpecies.values()) {
            TEXTURES.put(species, Identifier.fromNamespaceAndPath("lanrino",
                    "textures/entity/snake_" + species.id + ".png"));
        }
    }

    public SnakeRenderer(EntityRendererProvider.Context context, SnakeSpecies species) {
        // The 0.30 shadow radius given here is overwritten with zero in extractRenderState.
        super(context, SnakeModels.create(species), 0.30F);
    }

    @Override
    public SnakeRenderState createRenderState() {
        return new SnakeRenderState();
    }

    @Override
    public void extractRenderState(Snake snake, SnakeRenderState state, float partialTick) {
        super.extractRenderState(snake, state, partialTick);
        // The vanilla round shadow is replaced by an elongated one drawn in submit().
        state.hasGroundShadow = !state.shadowPieces.isEmpty();
        state.shadowPieces.clear();
        state.shadowRadius = 0F;
        state.species = snake.species();
        state.alert = snake.isAlert();
        state.lookAtPlayer = snake.isLookingAtPlayer();
        state.warningCall = snake.isWarningCallActive();
        state.rattleCall = snake.isRattleCallActive();
        // Bite progress is sampled at the partial tick so it moves smoothly between ticks.
        // getTextureLocation treats any value above zero as an active bite.
        state.bite = snake.biteAnimation(partialTick);
    }

    @Override
    public void submit(
            SnakeRenderState state,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            CameraRenderState cameraRenderState
    ) {
        super.submit(state, poseStack, submitNodeCollector, cameraRenderState);
        // The shadow is drawn only when the parent found ground, the snake is visible and the
        // player has entity shadows enabled.
        if (state.hasGroundShadow && !state.isInvisible && Minecraft.getInstance().options.entityShadows().get()) {
            float babyScale = state.isBaby ? 0.5F : 1F;
            float length = (switch (state.species) {
                case PLAINS -> 1.26F;
                case DESERT -> 1.50F;
                case JUNGLE -> 1.62F;
            }) * babyScale;
            float width = (switch (state.species) {
                case PLAINS -> 0.21F;
                case DESERT -> 0.24F;
                case JUNGLE -> 0.26F;
            }) * babyScale;
            poseStack.pushPose();
            // Turns the quad to the body's heading so its long side runs along the snake.
            poseStack.rotateDegrees(Axis.YP, 180F - state.bodyRot);
            // The small lift keeps the quad just above the ground surface so it does not flicker
            // against it.
            poseStack.translate(0F, 0.002F, 0F);
            submitNodeCollector.submitCustomGeometry(poseStack, RenderTypes.entityShadow(SHADOW_TEXTURE), (pose, vertices) -> {
                float halfWidth = width * 0.5F;
                float halfLength = length * 0.5F;
                int color = ARGB.white(0.60F);
                // The corners go around the rectangle, and the UVs span the texture once: u across
                // the width and v along the length.
                shadowVertex(vertices, pose, -halfWidth, -halfLength, color, 0F, 0F);
                shadowVertex(vertices, pose, -halfWidth, halfLength, color, 0F, 1F);
                shadowVertex(vertices, pose, halfWidth, halfLength, color, 1F, 1F);
                shadowVertex(vertices, pose, halfWidth, -halfLength, color, 1F, 0F);
            });
            poseStack.popPose();
        }
    }

    private static void shadowVertex(
            VertexConsumer vertices,
            PoseStack.Pose pose,
            float x,
            float z,
            int color,
            float u,
            float v
    ) {
        // Full-bright light and an upward normal keep the shadow's look independent of local
        // light.
        vertices.addVertex(pose, x, 0F, z)
                .setColor(color)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(0xF000F0)
                .setNormal(pose, 0F, 1F, 0F);
    }

    @Override
    public Identifier getTextureLocation(SnakeRenderState state) {
        // Only desert snakes that are not alert, not warning and not mid-bite use the idle
        // texture. Every other case uses the species map.
        if (state.species == SnakeSpecies.DESERT && !state.alert && !state.warningCall && state.bite <= 0F) {
            return DESERT_IDLE_TEXTURE;
        }
        return TEXTURES.get(state.species);
    }
}
