// Stand-in of the host (README).
package net.minecraft.client.model.geom.builders;

/** Takes the cubes; the stand-in draws no geometry, so it keeps none. */
public final class CubeListBuilder {
	public static CubeListBuilder create() { return new CubeListBuilder(); }
	public CubeListBuilder texOffs(int u, int v) { return this; }
	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { return this; }
}
