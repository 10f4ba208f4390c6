// Stand-in of the host (README).
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.ai.navigation.*;
import net.minecraft.world.entity.ai.sensing.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector goalSelector = new GoalSelector();
	private final PathNavigation navigation = new PathNavigation(this);
	private final Sensing sensing = new Sensing();
	private LivingEntity target;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		registerGoals();
	}

	protected void registerGoals() { }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public PathNavigation getNavigation() { return navigation; }
	public Sensing getSensing() { return sensing; }
	/**
	 * Ignored here; Minecraft's pathfinding uses these maluses to weigh or avoid block types.
	 */
	public void setPathfindingMalus(PathType type, float malus) { }
	public void setCanPickUpLoot(boolean canPickUpLoot) { }
	public int getMaxSpawnClusterSize() { return 4; }
	public boolean checkSpawnRules(LevelAccessor level, EntitySpawnReason reason) { return true; }
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData group) { return group; }
	protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	public boolean doHurtTarget(ServerLevel level, Entity victim) {
		// Plain attack-damage hit; Minecraft's doHurtTarget also applies weapon enchantments and
		// knockback.
		return victim.hurtServer(level, new DamageSource(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}

	@Override
	protected void serverAiStep(ServerLevel level) {
		goalSelector.tick();
		navigation.tick();
		yHeadRot = target == null ? getYRot() : PathNavigation.yawTowards(position(), target.position());
		customServerAiStep(level);
	}

	protected void customServerAiStep(ServerLevel level) { }
}
