// Stand-in of the host (README).
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static AABB ofSize(Vec3 centre, double x, double y, double z) {
		return new AABB(centre.x() - x / 2, centre.y() - y / 2, centre.z() - z / 2, centre.x() + x / 2, centre.y() + y / 2, centre.z() + z / 2);
	}

	public AABB inflate(double amount) { return move(-amount, -amount, -amount, amount); }
	public AABB move(double dx, double dy, double dz) { return move(dx, dy, dz, 0); }
	public Vec3 getCenter() { return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

	public boolean intersects(AABB other) {
		return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
	}

	private AABB move(double dx, double dy, double dz, double grow) {
		return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx + 2 * grow, maxY + dy + 2 * grow, maxZ + dz + 2 * grow);
	}
}
