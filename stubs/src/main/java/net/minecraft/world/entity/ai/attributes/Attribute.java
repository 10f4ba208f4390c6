// Stand-in of the host (README).
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String id, double defaultValue) { }
