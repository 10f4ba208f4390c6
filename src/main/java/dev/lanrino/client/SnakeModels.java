/*
 * Maps each species to its own model and builds and bakes that model's layer afresh on every call;
 * the plains species uses the prairie model.
 */
package dev.lanrino.client;

import dev.lanrino.entity.SnakeSpecies;

public final class SnakeModels {
	private SnakeModels() {
	}

	public static SnakeModel create(SnakeSpecies species) {
		return switch (species) {
			case DESERT -> new DesertSnakeModel(DesertSnakeModel.layer().bakeRoot());
			case JUNGLE -> new JungleSnakeModel(JungleSnakeModel.layer().bakeRoot());
			case PLAINS -> new PrairieSnakeModel(PrairieSnakeModel.layer().bakeRoot());
		};
	}
}
