// Stand-in of the host (README).
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.object.builder.v1.entity.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class LivingEntity extends Entity {
	private final AttributeSupplier attributes;
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health;
	public float yBodyRot, yHeadRot;
	public int deathTime;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = FabricDefaultAttributeRegistry.get(type);
		health = (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
	public float getHealth() { return health; }
	public boolean isBaby() { return false; }
	@Override float scale() { return isBaby() ? 0.5F : 1.0F; }
	@Override public boolean isAlive() { return super.isAlive() && health > 0; }
	protected SoundEvent getHurtSound(DamageSource source) { return null; }
	protected SoundEvent getDeathSound() { return null; }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (!isAlive()) return false;
		// No armor or hurt cooldown here; Minecraft reduces repeat hits within its invulnerability
		// ticks.
		health = Math.max(0, health - amount);
		level.playSound(null, this, getHurtSound(source), SoundSource.HOSTILE, 1.0F, 1.0F);
		if (health == 0) level.playSound(null, this, getDeathSound(), SoundSource.HOSTILE, 1.0F, 1.0F);
		return true;
	}

	public boolean addEffect(MobEffectInstance effect, Entity source) {
		// Replaces an effect of the same kind and never ticks it down; Minecraft merges and counts
		// down.
		effects.put(effect.effect(), effect);
		return true;
	}

	public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
	public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }
	public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

	@Override
	public void tick() {
		super.tick();
		yBodyRot = getYRot();
		if (level() instanceof ServerLevel server) {
			if (isInWall()) hurtServer(server, new DamageSource(null), 1.0F);
			if (isAlive()) serverAiStep(server);
		}
	}

	protected void serverAiStep(ServerLevel level) { }
}
