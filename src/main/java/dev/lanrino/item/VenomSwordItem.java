/*
 * Adds poison to a hit. After the base item's hurtEnemy runs, the struck target gets poison for
 * 100 ticks, five seconds at 20 ticks a second, at amplifier 0, with the attacker named as the
 * effect's source.
 */
package dev.lanrino.item;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class VenomSwordItem extends Item {
    private static final int POISON_TICKS = 100;

    public VenomSwordItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        super.hurtEnemy(stack, target, attacker);
        target.addEffect(new MobEffectInstance(MobEffects.POISON, POISON_TICKS, 0), attacker);
    }
}
