// Stand-in of the host (README).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.resources.*;

/** Records the submitted models with their textures, and runs custom geometry at once into a recording consumer. */
public class SubmitNodeCollector {
	public final List<EntityModel<?>> models = new ArrayList<>();
	public final List<Identifier> textures = new ArrayList<>();
	public final List<RenderType> renderTypes = new ArrayList<>();
	public final VertexConsumer vertices = new VertexConsumer();

	public void submitModel(EntityModel<?> model, Identifier texture) {
		models.add(model);
		textures.add(texture);
	}

	public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
		renderTypes.add(renderType);
		renderer.render(poseStack.last(), vertices);
	}

	public interface CustomGeometryRenderer {
		void render(PoseStack.Pose pose, VertexConsumer vertices);
	}
}
