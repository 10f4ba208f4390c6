/*
 * Implements a snake mob as an Animal whose stats, hitbox size and sounds depend on its species,
 * and which breeds by storing a clutch of pending eggs instead of producing a baby. Each server
 * tick counts down local cooldowns and calls SnakeMemory.tickLoaded. The AI step then runs
 * one-shot spawn-time work, SnakeBehavior and the threat call, and writes state into synced data
 * flags that clients read through the getters. The hitbox is a rectangle snapped to one of four
 * cardinal directions. A yaw change only marks a rotation as pending, and the rotation is applied
 * on the server thread once the rotated box is free of collisions.
 */
package dev.lanrino.entity;

import dev.lanrino.ai.LaySnakeEggGoal;
import dev.lanrino.ai.LeaveWaterGoal;
import dev.lanrino.ai.SnakeBehavior;
import dev.lanrino.ai.SnakeMeleeGoal;
import dev.lanrino.ai.SnakeTemptGoal;
import dev.lanrino.config.SnakeConfig;
import dev.lanrino.egg.NaturalSnakeNests;
import dev.lanrino.egg.SnakeEggBlock;
import dev.lanrino.egg.SnakeEggRegistry;
import dev.lanrino.sound.SnakeSoundPolicy;
import dev.lanrino.sound.SnakeSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

public final class Snake extends Animal {
	/**
	 * Written to memory.feedingCooldown on each successful feed, and canAcceptFood refuses food
	 * until that field is back at zero.
	 */
	private static final int FEEDING_COOLDOWN_TICKS = 6_000;
	/**
	 * After each threat call, both WARNING_CALL and RATTLE_CALL stay set for this many server
	 * ticks, then tick clears them together.
	 */
	private static final int WARNING_CALL_DURATION_TICKS = 68;
	/**
	 * Hitbox sizes are in blocks for a full-size snake and are scaled by age in createBoundingBox.
	 */
	private static final double PLAINS_HITBOX_LENGTH = 1.0;
	private static final double PLAINS_HITBOX_WIDTH = 0.4;
	private static final double JUNGLE_HITBOX_SCALE = 1.3;
	/**
	 * A full-size desert box is 1.68 × 1.1 = 1.848 long and 0.464 × 1.1 = 0.5104 wide. Its centre
	 * is shifted 0.23125 × 1.1 = 0.254375 along the long axis.
	 */
	private static final double DESERT_HITBOX_LENGTH = 1.68;
	private static final double DESERT_HITBOX_WIDTH = 0.464;
	private static final double DESERT_HITBOX_CENTER_OFFSET = 0.23125;
	private static final double DESERT_HITBOX_SCALE = 1.1;
	/**
	 * Edge of the cube around the eye position that isInWall tests. It shrinks by the same age
	 * factor as the hitbox.
	 */
	private static final double HEAD_OCCLUSION_SIZE = 0.28;
	/**
	 * Used as a one-in-N chance, so 20 gives a 5% chance of a bonus snake on a natural spawn.
	 */
	private static final int BONUS_SPAWN_ROLLS = 20;
	/**
	 * Tried in order: the four neighbours one block away, then the four two blocks away. The first
	 * snake that is actually added stops the search.
	 */
	private static final int[][] BONUS_SPAWN_OFFSETS = new int[][]{{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {2, 0}, {-2, 0}, {0, 2}, {0, -2}};
	/**
	 * Mirrors canAcceptFood so the client can answer mobInteract without the server-only memory.
	 */
	private static final EntityDataAccessor<Boolean> CAN_FEED = SynchedEntityData.defineId(Snake.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> ALERT = SynchedEntityData.defineId(Snake.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> LOOK_AT_PLAYER = SynchedEntityData.defineId(Snake.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Set to 6 on each bite attempt and decremented once per server tick. biteAnimation divides it
	 * by 6 to get a 1-to-0 fade.
	 */
	private static final EntityDataAccessor<Integer> BITE_TICKS = SynchedEntityData.defineId(Snake.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> WARNING_CALL = SynchedEntityData.defineId(Snake.class, EntityDataSerializers.BOOLEAN);
	private static final EntityDataAccessor<Boolean> RATTLE_CALL = SynchedEntityData.defineId(Snake.class, EntityDataSerializers.BOOLEAN);

	private final SnakeSpecies species;
	private final SnakeMemory memory = new SnakeMemory();
	private int threatSoundCooldownTicks;
	private int warningCallTicksRemaining;
	/**
	 * The superclass constructor can call makeBoundingBox and setYRot before this field is
	 * assigned. While it is false, those overrides fall back to the vanilla box and skip rotation
	 * tracking.
	 */
	private boolean rectangularBoundsReady;
	/**
	 * True once a non-NULL level callback is installed. Until then, rotations are applied at once,
	 * with no thread or collision check.
	 */
	private volatile boolean addedToLevel;
	/**
	 * Set when the yaw has changed but the hitbox has not yet been rotated to match.
	 * updateHeadingHitboxIfClear retries it every tick until it succeeds.
	 */
	private volatile boolean headingHitboxPending;
	/**
	 * The cardinal yaw (0, 90, 180 or 270) that the current box was built for. It can lag behind
	 * getYRot while a rotation is blocked.
	 */
	private float hitboxYaw;
	/**
	 * Set in finalizeSpawn and consumed on the first AI step. It is saved, so a snake unloaded
	 * before that step still gets its chance.
	 */
	private boolean bonusSpawnPending;
	/**
	 * Set from outside this class and read only to drive LOOK_AT_PLAYER.
	 */
	private boolean followingFoodPlayer;

	public Snake(EntityType<? extends Snake> type, Level level, SnakeSpecies species) {
		super(type, level);
		this.species = species;
		// A negative malus makes water and water edges impassable to the pathfinder.
		this.setPathfindingMalus(PathType.WATER, -1.0F);
		this.setPathfindingMalus(PathType.WATER_BORDER, -1.0F);
		this.setCanPickUpLoot(false);
		// The species is now known, so the box is rebuilt as a rectangle at the current snapped
		// yaw.
		this.rectangularBoundsReady = true;
		this.hitboxYaw = cardinalHitboxYaw(this.getYRot());
		this.setBoundingBox(this.makeBoundingBox(this.position()));
	}

	public SnakeSpecies species() {
		return this.species;
	}

	public SnakeMemory memory() {
		return this.memory;
	}

	@Override
	protected SoundEvent getDeathSound() {
		return SnakeSounds.DEATH_HISS;
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource damageSource) {
		return SnakeSounds.HIT_HISS;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(ALERT, false);
		builder.define(LOOK_AT_PLAYER, false);
		builder.define(CAN_FEED, true);
		builder.define(BITE_TICKS, 0);
		builder.define(WARNING_CALL, false);
		builder.define(RATTLE_CALL, false);
	}

	public boolean isAlert() {
		return this.entityData.get(ALERT);
	}

	public boolean isLookingAtPlayer() {
		return this.entityData.get(LOOK_AT_PLAYER);
	}

	public void setFollowingFoodPlayer(boolean following) {
		this.followingFoodPlayer = following;
	}

	public boolean isWarningCallActive() {
		return this.entityData.get(WARNING_CALL);
	}

	public boolean isRattleCallActive() {
		return this.entityData.get(RATTLE_CALL);
	}

	/**
	 * Example: with BITE_TICKS at 6 and partialTick 0.5, this gives 5.5 / 6 ≈ 0.917. At 0 ticks
	 * the result is clamped to 0.
	 */
	public float biteAnimation(float partialTick) {
		return Math.max(0.0F, this.entityData.get(BITE_TICKS) - partialTick) / 6.0F;
	}

	@Override
	protected AABB makeBoundingBox(Vec3 position) {
		if (!this.rectangularBoundsReady) {
			return super.makeBoundingBox(position);
		}
		return createBoundingBox(position, this.hitboxYaw);
	}

	@Override
	public void setYRot(float yaw) {
		float previousYaw = this.getYRot();
		super.setYRot(yaw);
		// Comparing raw bits means only a real change in the stored float marks a rotation as
		// pending, and 0.0 and -0.0 count as different.
		if (this.rectangularBoundsReady && Float.floatToIntBits(previousYaw) != Float.floatToIntBits(this.getYRot())) {
			this.headingHitboxPending = true;
			this.updateHeadingHitboxIfClear();
		}
	}

	@Override
	public void setLevelCallback(EntityInLevelCallback callback) {
		super.setLevelCallback(callback);
		// The NULL callback is the one an entity holds while it is not in a level.
		this.addedToLevel = callback != EntityInLevelCallback.NULL;
	}

	private void updateHeadingHitboxIfClear() {
		if (!this.headingHitboxPending) {
			return;
		}
		boolean active = this.addedToLevel;
		// A call from another thread on an added server entity leaves the pending flag set, so
		// tick retries on the server thread.
		if (active && this.level() instanceof ServerLevel serverLevel && !serverLevel.getServer().isSameThread()) {
			return;
		}
		float desiredHitboxYaw = cardinalHitboxYaw(this.getYRot());
		// A new yaw that rounds to the same quadrant needs no new box.
		if (Float.floatToIntBits(desiredHitboxYaw) == Float.floatToIntBits(this.hitboxYaw)) {
			this.headingHitboxPending = false;
			return;
		}
		AABB rotated = this.createBoundingBox(this.position(), desiredHitboxYaw);
		// If the rotated box would collide, the old box is kept and the rotation stays pending.
		// This stops a turn from pushing the snake into blocks.
		if (active && !this.level().noCollision(this, rotated)) {
			return;
		}
		this.hitboxYaw = desiredHitboxYaw;
		this.setBoundingBox(rotated);
		this.headingHitboxPending = false;
	}

	private static float cardinalHitboxYaw(float yawDegrees) {
		// Example: 135° gives 1.5, which rounds to 2, so 180°. -100° gives -1.11, which rounds to
		// -1, and floorMod makes that 3, so 270°.
		int quadrant = Math.floorMod(Math.round(yawDegrees / 90.0F), 4);
		return quadrant * 90.0F;
	}

	private AABB createBoundingBox(Vec3 position, float yawDegrees) {
		double length;
		double width;
		double centerOffset;
		double modelScale;
		if (this.species == SnakeSpecies.DESERT) {
			// The age factor is the current width over 0.9, capped at 1. A narrower, baby-sized
			// width therefore shrinks length, width and offset in proportion.
			double ageScale = Math.min(1.0, this.getBbWidth() / 0.9);
			length = DESERT_HITBOX_LENGTH * DESERT_HITBOX_SCALE * ageScale;
			width = DESERT_HITBOX_WIDTH * DESERT_HITBOX_SCALE * ageScale;
			centerOffset = DESERT_HITBOX_CENTER_OFFSET * DESERT_HITBOX_SCALE * ageScale;
			modelScale = DESERT_HITBOX_SCALE;
		}
		else {
			double ageScale = Math.min(1.0, this.getBbWidth() / 0.9);
			modelScale = this.species == SnakeSpecies.JUNGLE ? JUNGLE_HITBOX_SCALE : 1.0;
			length = PLAINS_HITBOX_LENGTH * modelScale * ageScale;
			width = PLAINS_HITBOX_WIDTH * modelScale * ageScale;
			centerOffset = 0.0;
		}
		int quadrant = Math.floorMod(Math.round(yawDegrees / 90.0F), 4);
		// Quadrants 1 and 3 (90° and 270°) lay the long side along X, while 0 and 2 lay it along
		// Z.
		boolean longAxisOnX = quadrant % 2 == 1;
		double halfX = (longAxisOnX ? length : width) * 0.5;
		double halfZ = (longAxisOnX ? width : length) * 0.5;
		// Only the desert box is off-centre. It moves toward -Z at quadrant 0, +X at 1, +Z at 2
		// and -X at 3, so a full-size desert snake at 0° spans z from -1.178 to +0.670 around its
		// position.
		double centerX = quadrant == 1 ? centerOffset : quadrant == 3 ? -centerOffset : 0.0;
		double centerZ = quadrant == 0 ? -centerOffset : quadrant == 2 ? centerOffset : 0.0;
		// Height is scaled by the model scale only, so age reaches it only through getBbHeight.
		double height = this.getBbHeight() * modelScale;
		return new AABB(
				position.x() + centerX - halfX,
				position.y(),
				position.z() + centerZ - halfZ,
				position.x() + centerX + halfX,
				position.y() + height,
				position.z() + centerZ + halfZ);
	}

	@Override
	public boolean isInWall() {
		if (this.noPhysics) {
			return false;
		}
		double headSize = HEAD_OCCLUSION_SIZE * Math.min(1.0, this.getBbWidth() / 0.9);
		AABB headBox = AABB.ofSize(this.getEyePosition(), headSize, headSize, headSize);
		// Every block the head cube touches is checked. The snake counts as in a wall only if a
		// suffocating block's collision shape actually overlaps the cube, not merely its block
		// cell.
		return BlockPos.betweenClosedStream(headBox).anyMatch(pos -> {
			BlockState state = this.level().getBlockState(pos);
			return !state.isAir()
					&& state.isSuffocating(this.level(), pos)
					&& Shapes.joinIsNotEmpty(
							state.getCollisionShape(this.level(), pos).move(pos),
							Shapes.create(headBox),
							BooleanOp.AND);
		});
	}

	@Override
	public void tick() {
		// These countdowns run only on the server and only while alive, before super.tick.
		if (!this.level().isClientSide() && this.isAlive()) {
			this.memory.tickLoaded();
			if (this.threatSoundCooldownTicks > 0) {
				this.threatSoundCooldownTicks--;
			}
			// The pre-decrement clears the call flags exactly on the tick the counter reaches
			// zero, and a counter already at zero does nothing.
			if (this.warningCallTicksRemaining > 0 && --this.warningCallTicksRemaining == 0) {
				this.entityData.set(WARNING_CALL, false);
				this.entityData.set(RATTLE_CALL, false);
			}
		}
		super.tick();
		// Retries a rotation that was deferred by a collision or a call from another thread.
		this.updateHeadingHitboxIfClear();
		if (!this.level().isClientSide()) {
			this.entityData.set(CAN_FEED, this.canAcceptFood());
			int biteTicks = this.entityData.get(BITE_TICKS);
			if (biteTicks > 0) {
				this.entityData.set(BITE_TICKS, biteTicks - 1);
			}
		}
	}

	@Override
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		// Both one-shot flags are cleared before their work runs, so a failed attempt is not
		// repeated.
		if (this.bonusSpawnPending) {
			this.bonusSpawnPending = false;
			this.trySpawnBonus(level);
		}
		if (this.memory.naturalNestPending) {
			this.memory.naturalNestPending = false;
			NaturalSnakeNests.tryCreate(this, level);
		}
		SnakeBehavior.tick(this, level);
		this.playThreatCall(level);
		this.entityData.set(ALERT, this.getTarget() != null);
		this.entityData.set(LOOK_AT_PLAYER, this.getTarget() instanceof Player || this.followingFoodPlayer);
		// Checked every 40 ticks, staggered by entity id, and only while the nest chunk is loaded,
		// so an unloaded chunk is never read as a missing egg.
		if (this.memory.nest != null && (this.tickCount + this.getId()) % 40 == 0 && level.hasChunkAt(this.memory.nest)) {
			if (!(level.getBlockState(this.memory.nest).getBlock() instanceof SnakeEggBlock)) {
				this.memory.nest = null;
				this.clearHome();
			}
			else if (!this.hasHome()) {
				// Restores a home radius of 6 around a nest that still holds an egg block.
				this.setHomeTo(this.memory.nest, 6);
			}
		}
	}

	private void playThreatCall(ServerLevel level) {
		// Only a living player target counts. Any other target takes the no-target path below.
		Player target = this.getTarget() instanceof Player player && player.isAlive() ? player : null;
		if (target == null) {
			// Without a target, this runs once per 20 ticks (staggered by id) and looks for
			// creative players within 8 blocks of the hitbox.
			if ((this.tickCount + this.getId()) % 20 != 0) {
				return;
			}
			boolean creativeNearby = !level.getEntitiesOfClass(Player.class,
					this.getBoundingBox().inflate(8.0),
					player -> player.isAlive() && !player.isSpectator() && player.isCreative()).isEmpty();
			if (!SnakeSoundPolicy.shouldCallForCreative(false, creativeNearby, this.threatSoundCooldownTicks)) {
				return;
			}
			this.playThreatCall(level, false);
			return;
		}
		double distanceSquared = this.getBoundingBox().getCenter().distanceToSqr(target.getBoundingBox().getCenter());
		boolean combat = SnakeSoundPolicy.isCombatDistance(distanceSquared);
		// While a cooldown is running, closing to combat distance caps what remains at 100 ticks,
		// so the next call comes sooner.
		if (this.threatSoundCooldownTicks > 0) {
			if (combat) {
				this.threatSoundCooldownTicks = Math.min(this.threatSoundCooldownTicks, 100);
			}
			return;
		}
		this.playThreatCall(level, combat);
	}

	private void trySpawnBonus(ServerLevel level) {
		for (int[] offset : BONUS_SPAWN_OFFSETS) {
			// Candidate sites stay on the snake's own Y level and must be loaded, air, and valid
			// spawn sites.
			BlockPos pos = this.blockPosition().offset(offset[0], 0, offset[1]);
			if (level.hasChunkAt(pos)
					&& level.getBlockState(pos).isAir()
					&& SnakeSpawnRules.isValidSite(level, pos)) {
				Snake bonus = SnakeRegistry.type(this.species).create(level, EntitySpawnReason.TRIGGERED);
				if (bonus != null) {
					bonus.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
					bonus.setYRot(this.getYRot());
					bonus.setXRot(0.0F);
					bonus.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), EntitySpawnReason.TRIGGERED, null);
					// If the level rejects the new snake, the loop moves on to the next offset.
					if (level.addFreshEntity(bonus)) {
						return;
					}
				}
			}
		}
	}

	private static boolean rollBonusSpawn(RandomSource random) {
		return random.nextInt(BONUS_SPAWN_ROLLS) == 0;
	}

	private void playThreatCall(ServerLevel level, boolean combat) {
		// Volume is 0.62 for the rattle and 0.72 for the species call. Pitch varies between 0.96
		// and 1.04.
		boolean rattle = SnakeSoundPolicy.useDesertRattle(this.species, this.getRandom());
		SoundEvent sound = rattle
				? SnakeSounds.DESERT_RATTLE
				: SnakeSounds.callFor(this.species);
		float volume = rattle ? 0.62F : 0.72F;
		float pitch = 0.96F + this.getRandom().nextFloat() * 0.08F;
		this.warningCallTicksRemaining = WARNING_CALL_DURATION_TICKS;
		this.entityData.set(WARNING_CALL, true);
		this.entityData.set(RATTLE_CALL, rattle);
		// A null player argument sends the sound to every nearby player.
		level.playSound(null, this, sound, SoundSource.HOSTILE, volume, pitch);
		this.threatSoundCooldownTicks = SnakeSoundPolicy.nextCooldown(combat, this.getRandom());
	}

	public static AttributeSupplier.Builder attributes(SnakeSpecies species) {
		return Animal.createAnimalAttributes()
				.add(Attributes.MAX_HEALTH, species.health)
				.add(Attributes.MOVEMENT_SPEED, species.speed)
				.add(Attributes.ATTACK_DAMAGE, species.damage)
				.add(Attributes.FOLLOW_RANGE, SnakeConfig.chaseRadius);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new LeaveWaterGoal(this));
		this.goalSelector.addGoal(2, new SnakeMeleeGoal(this));
		this.goalSelector.addGoal(3, new BreedGoal(this, 1.0));
		this.goalSelector.addGoal(4, new LaySnakeEggGoal(this));
		// These are the same three items as isSnakeFood, so tempting and feeding agree.
		this.goalSelector.addGoal(5, new SnakeTemptGoal(this, 1.1, Ingredient.of(Items.CHICKEN, Items.RABBIT, Items.SPIDER_EYE), false));
		this.goalSelector.addGoal(6, new MoveTowardsRestrictionGoal(this, 1.0));
		this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
		this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
	}

	@Override
	public int getMaxSpawnClusterSize() {
		return 2;
	}

	@Override
	public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) {
		return SnakeSpawnRules.isValidSite(level, this.blockPosition());
	}

	@Override
	public boolean isFood(ItemStack stack) {
		return isSnakeFood(stack);
	}

	public static boolean isSnakeFood(ItemStack stack) {
		return stack.is(Items.CHICKEN) || stack.is(Items.RABBIT) || stack.is(Items.SPIDER_EYE);
	}

	public static boolean isHoldingSnakeFood(Player player) {
		return isSnakeFood(player.getMainHandItem()) || isSnakeFood(player.getOffhandItem());
	}

	@Override
	public boolean canFallInLove() {
		// A snake carrying pending eggs cannot enter love mode again.
		return this.memory.pendingEggs == 0 && super.canFallInLove();
	}

	@Override
	public boolean canMate(Animal other) {
		return other instanceof Snake partner
				&& partner.species == this.species
				&& partner.memory.pendingEggs == 0
				&& this.memory.pendingEggs == 0
				&& super.canMate(other);
	}

	@Override
	public void spawnChildFromBreeding(ServerLevel level, Animal other) {
		// No baby is created here. The rolled clutch goes into pendingEggs, and the shared
		// post-breeding step runs with no child.
		if (other instanceof Snake partner && this.canMate(partner)) {
			this.memory.pendingEggs = SnakeEggRegistry.rollClutch(this.getRandom());
			this.finalizeSpawnChildFromBreeding(level, partner, null);
		}
	}

	@Override
	protected int getBabyStartAge() {
		// The baby starts at a negative age and becomes an adult when the age rises to 0,
		// growthTicks ticks later.
		return -SnakeConfig.growthTicks;
	}

	@Override
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData group) {
		SpawnGroupData result = super.finalizeSpawn(level, difficulty, reason, group);
		// Only natural and chunk-generation spawns schedule a nest and may roll a bonus snake.
		// Every other reason clears both flags.
		boolean naturalSpawn = reason == EntitySpawnReason.NATURAL || reason == EntitySpawnReason.CHUNK_GENERATION;
		this.memory.naturalNestPending = naturalSpawn;
		this.bonusSpawnPending = naturalSpawn && rollBonusSpawn(this.getRandom());
		return result;
	}

	public boolean isProvokedBy(Player player) {
		// Only the one recorded offender provokes the snake, and only while the anger timer is
		// above zero.
		return this.memory.eggAngerRemaining > 0 && player.getUUID().equals(this.memory.eggOffender);
	}

	public void defendEggsFrom(Player player) {
		this.becomeAngryAt(player);
	}

	private void becomeAngryAt(Player player) {
		if (player.isSpectator()) {
			return;
		}
		// Anger and threat timers both restart at the configured length, replacing any earlier
		// offender.
		this.memory.distrust(player.getUUID());
		this.memory.eggOffender = player.getUUID();
		this.memory.eggAngerRemaining = SnakeConfig.provocationMemoryTicks;
		this.memory.threatRemaining = SnakeConfig.provocationMemoryTicks;
		this.setTarget(player);
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		boolean hurt = super.hurtServer(level, source, amount);
		// Only damage that was applied and did not kill counts. getEntity is the responsible
		// entity, so a projectile's shooter is the one targeted.
		if (hurt && this.isAlive() && source.getEntity() instanceof Player player) {
			this.becomeAngryAt(player);
		}
		return hurt;
	}

	@Override
	public InteractionResult mobInteract(Player player, InteractionHand hand) {
		ItemStack food = player.getItemInHand(hand);
		if (!isSnakeFood(food)) {
			return super.mobInteract(player, hand);
		}
		if (this.level().isClientSide()) {
			// The client predicts the outcome from the synced CAN_FEED flag.
			return this.entityData.get(CAN_FEED) ? InteractionResult.SUCCESS : InteractionResult.FAIL;
		}
		if (!this.canAcceptFood()) {
			return InteractionResult.FAIL;
		}
		boolean grow = this.getAge() < 0;
		this.memory.feedingCooldown = FEEDING_COOLDOWN_TICKS;
		this.entityData.set(CAN_FEED, false);
		this.memory.trust(player.getUUID());
		if (grow) {
			// A baby grows by 10% of the age it still has left, at least one tick, and never past
			// 0. For example, -24000 becomes -21600, and -5 becomes -4.
			this.setAge(Math.min(0, this.getAge() + Math.max(1, (int)Math.ceil(-this.getAge() * 0.1))));
		}
		else if (this.getAge() == 0 && this.canFallInLove()) {
			// A grown snake at age 0 that can fall in love enters love mode for this player.
			this.setInLove(player);
		}
		else {
			this.level().broadcastEntityEvent(this, (byte)18);
		}
		if (grow) {
			this.level().broadcastEntityEvent(this, (byte)18);
		}
		food.consume(1, player);
		// Feeding calms a snake targeting this player unless that player is its egg offender.
		if (this.getTarget() == player && !this.isProvokedBy(player)) {
			this.setTarget(null);
			this.memory.threatRemaining = 0;
		}
		return InteractionResult.SUCCESS_SERVER;
	}

	private boolean canAcceptFood() {
		// Because && binds tighter than ||, an adult qualifies only at age 0 and when not already
		// in love.
		return this.memory.feedingCooldown == 0
				&& this.memory.pendingEggs == 0
				&& (this.isBaby() || this.getAge() == 0 && !this.isInLove());
	}

	@Override
	public boolean doHurtTarget(ServerLevel level, Entity victim) {
		// Calls during the bite cooldown, and calls on non-living victims, do nothing.
		if (this.memory.biteCooldown > 0 || !(victim instanceof LivingEntity living)) {
			return false;
		}
		// The cooldown and the animation are set before the hit roll, so a miss still uses up the
		// bite.
		this.memory.biteCooldown = SnakeConfig.attackIntervalTicks;
		this.entityData.set(BITE_TICKS, 6);
		boolean hit = super.doHurtTarget(level, victim);
		if (hit) {
			// Poison is applied only when the hit lands, with duration and amplifier taken from
			// the species and this snake as the source.
			living.addEffect(new MobEffectInstance(MobEffects.POISON, this.species.poisonTicks, this.species.poisonAmplifier), this);
		}
		return hit;
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		this.memory.save(output);
		output.putBoolean("BonusSpawnPending", this.bonusSpawnPending);
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		this.memory.load(input);
		this.bonusSpawnPending = input.getBooleanOr("BonusSpawnPending", false);
		// The loaded memory changes the feeding state, so CAN_FEED is synced again at once.
		this.entityData.set(CAN_FEED, this.canAcceptFood());
	}

	@Override
	public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// The offspring type comes from the registry entry for this species.
		return SnakeRegistry.type(this.species).create(level, EntitySpawnReason.BREEDING);
	}
}
