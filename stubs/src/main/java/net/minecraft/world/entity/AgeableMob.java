// Stand-in of the host (README).
package net.minecraft.world.entity;

import net.minecraft.server.level.*;
import net.minecraft.world.level.*;

public abstract class AgeableMob extends PathfinderMob {
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

	public int getAge() { return age; }
	@Override public boolean isBaby() { return age < 0; }
	protected int getBabyStartAge() { return -24000; }
	public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);

	public void setAge(int age) {
		boolean wasBaby = isBaby();
		this.age = age;
		if (wasBaby != isBaby()) setBoundingBox(makeBoundingBox(position()));
	}

	@Override
	protected void customServerAiStep(ServerLevel level) {
		super.customServerAiStep(level);
		// Steps the age toward 0 with no alive check; Minecraft's aiStep checks isAlive.
		if (age != 0) setAge(age < 0 ? age + 1 : age - 1);
	}
}
