// Stand-in of the host (README).
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

/** Records each vertex's position as its pose transforms it. */
public class VertexConsumer {
	public final List<Vector3f> positions = new ArrayList<>();

	public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		positions.add(pose.pose().transformPosition(x, y, z, new Vector3f()));
		return this;
	}

	/**
	 * These setters drop their values; Minecraft's consumers write them into the vertex.
	 */
	public VertexConsumer setColor(int color) { return this; }
	public VertexConsumer setUv(float u, float v) { return this; }
	public VertexConsumer setOverlay(int overlay) { return this; }
	public VertexConsumer setLight(int light) { return this; }
	public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }
}
