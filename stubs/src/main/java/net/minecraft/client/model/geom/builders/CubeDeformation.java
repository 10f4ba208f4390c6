// Stand-in of the host (README).
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) { }
