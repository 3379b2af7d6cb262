// Stand-in for Minecraft's LivingEntity (no registry serves Minecraft): an entity with the effects it has.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.effect.MobEffect;

public class LivingEntity extends Entity {
    private final Set<MobEffect> effects = new HashSet<>();

    public void addEffect(MobEffect effect) {
        effects.add(effect);
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }

    public boolean m_21023_(MobEffect effect) {
        return hasEffect(effect);
    }
}
