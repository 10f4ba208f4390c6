package dev.lanrino.client;

import net.minecraft.client.model.geom.ModelPart;

/** The plains snake's shape, larger: the 1.3 that the jungle hitbox uses. */
public final class JungleSnakeModel extends PrairieSnakeModel {
	public JungleSnakeModel(ModelPart bakedRoot) {
		super(bakedRoot);
	}

	@Override
	protected float adultScale() {
		return 0.65F;
	}

	@Override
	protected float babyScale() {
		return 0.325F;
	}
}
