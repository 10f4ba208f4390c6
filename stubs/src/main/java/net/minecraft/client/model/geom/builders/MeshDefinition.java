// Stand-in of the host (README).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.*;

public final class MeshDefinition {
	private final PartDefinition root = new PartDefinition(PartPose.ZERO);

	public PartDefinition getRoot() { return root; }
}
