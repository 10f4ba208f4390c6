// Stand-in of the host (README).
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Animal extends AgeableMob {
	private int inLove;

	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAnimalAttributes() { return new AttributeSupplier.Builder(); }
	public abstract boolean isFood(ItemStack stack);
	public boolean canFallInLove() { return inLove <= 0; }
	public void setInLove(Player player) { inLove = 600; }
	public boolean isInLove() { return inLove > 0; }
	public void resetLove() { inLove = 0; }

	public boolean canMate(Animal other) {
		return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
	}

	/**
	 * No baby or experience here; Minecraft creates the child with getBreedOffspring, adds it and
	 * drops experience.
	 */
	public void spawnChildFromBreeding(ServerLevel level, Animal partner) { finalizeSpawnChildFromBreeding(level, partner, null); }

	public void finalizeSpawnChildFromBreeding(ServerLevel level, Animal partner, AgeableMob baby) {
		setAge(6000);
		partner.setAge(6000);
		resetLove();
		partner.resetLove();
	}

	@Override
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		if (inLove > 0) inLove--;
	}
}
