/*
 * Builds the plains snake out of the desert snake's part tree and layer. A DesertSnakeModel over
 * the same baked root does all the posing. This model hides the rattle at the tail's end and hands
 * back body_01 as the part its scales apply to.
 */
package dev.lanrino.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/** The plains snake: the desert snake's part tree and animation without the rattle, at the default scales. */
public class PrairieSnakeModel extends SnakeModel {
	private final DesertSnakeModel shape;
	private final ModelPart body_01;

	public PrairieSnakeModel(ModelPart bakedRoot) {
		super(bakedRoot);
		// Built over the same bakedRoot, so the poses the desert model sets land on the very parts
		// this model draws and scales.
		shape = new DesertSnakeModel(bakedRoot);
		body_01 = bakedRoot.getChild("root").getChild("body_01");
		// The rattle is hidden once, here at construction, by walking body_02 through tail_03.
		body_01.getChild("body_02").getChild("body_03").getChild("body_04").getChild("tail_01")
				.getChild("tail_02").getChild("tail_03").getChild("rattle").visible = false;
	}

	public static LayerDefinition layer() {
		return DesertSnakeModel.layer();
	}

	@Override
	protected ModelPart scaleRoot() {
		return body_01;
	}

	@Override
	protected void animate(SnakeRenderState state) {
		shape.animate(state);
	}
}
