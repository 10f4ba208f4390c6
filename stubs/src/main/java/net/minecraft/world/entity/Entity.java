// Stand-in of the host (README).
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.syncher.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
	private static int lastId;
	private final EntityType<?> type;
	private final Level level;
	private final int id = ++lastId;
	private final UUID uuid = UUID.randomUUID();
	protected final SynchedEntityData entityData;
	public int tickCount;
	public boolean noPhysics;
	private Vec3 position;
	private AABB box;
	private float yRot, xRot;
	private boolean shiftKeyDown;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
		defineSynchedData(builder);
		entityData = builder.build();
		setPos(0, 0, 0);
	}

	protected void defineSynchedData(SynchedEntityData.Builder builder) { }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public int getId() { return id; }
	public UUID getUUID() { return uuid; }
	public RandomSource getRandom() { return level.getRandom(); }
	public Vec3 position() { return position; }
	public BlockPos blockPosition() { return BlockPos.containing(position.x(), position.y(), position.z()); }
	public final AABB getBoundingBox() { return box; }
	public final void setBoundingBox(AABB box) { this.box = box; }
	float scale() { return 1.0F; }
	public float getBbWidth() { return type.width * scale(); }
	public float getBbHeight() { return type.height * scale(); }
	public Vec3 getEyePosition() { return new Vec3(position.x(), position.y() + type.eyeHeight * scale(), position.z()); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	/**
	 * Always true in this stub, unlike Minecraft, where an entity is no longer alive once it is
	 * removed.
	 */
	public boolean isAlive() { return true; }
	/**
	 * Any non-empty fluid at the block position counts here; Minecraft reports only contact with
	 * water, updated during the tick.
	 */
	public boolean isInWater() { return !level.getFluidState(blockPosition()).isEmpty(); }
	public boolean isInWall() { return false; }
	public boolean isInvisible() { return false; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean isSteppingCarefully() { return shiftKeyDown; }
	public double distanceToSqr(Entity other) { return position.distanceToSqr(other.position); }
	public void setLevelCallback(EntityInLevelCallback callback) { }
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public void tick() { tickCount++; }

	public void setPos(double x, double y, double z) {
		position = new Vec3(x, y, z);
		setBoundingBox(makeBoundingBox(position));
	}

	protected AABB makeBoundingBox(Vec3 at) {
		double half = getBbWidth() / 2.0;
		return new AABB(at.x() - half, at.y(), at.z() - half, at.x() + half, at.y() + getBbHeight(), at.z() + half);
	}

	/**
	 * Writes only the subclass data, unlike Minecraft, which also saves position, motion,
	 * rotation, UUID and other base fields.
	 */
	public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
	public void load(ValueInput input) { readAdditionalSaveData(input); }
	protected void addAdditionalSaveData(ValueOutput output) { }
	protected void readAdditionalSaveData(ValueInput input) { }
}
