// Stand-in for Minecraft's MobSpawnSettings (no registry serves Minecraft): the spawn entries of a biome.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Spawns stay one flat list in insertion order, while Minecraft's class groups them per
 * MobCategory.
 */
public record MobSpawnSettings(List<Spawn> spawns) {

    public record Spawn(MobCategory category, EntityType<?> type, int weight, int minCount, int maxCount) {
        @Override
        public String toString() {
            return category + ":" + type + "*" + weight + "(" + minCount + "-" + maxCount + ")";
        }
    }

    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
        public SpawnerData(EntityType<?> type, int minCount, int maxCount) {
            this(type, 1, minCount, maxCount);
        }
    }

    public static class Builder {
        private final List<Spawn> spawns = new ArrayList<>();

        public Builder addSpawn(MobCategory category, SpawnerData data) {
            return addSpawn(category, data.weight(), data);
        }

        public Builder m_48376_(MobCategory category, SpawnerData data) {
            return addSpawn(category, data);
        }

        public Builder addSpawn(MobCategory category, int weight, SpawnerData data) {
            spawns.add(new Spawn(category, data.type(), weight, data.minCount(), data.maxCount()));
            return this;
        }

        public Builder addSpawn(EntityType<?> type, MobCategory category, int weight, IntProvider count) {
            // Only the provider's minimum and maximum are kept, so how it spreads counts between
            // them is lost.
            spawns.add(new Spawn(category, type, weight, count.getMinValue(), count.getMaxValue()));
            return this;
        }

        public MobSpawnSettings build() {
            return new MobSpawnSettings(List.copyOf(spawns));
        }

        public MobSpawnSettings m_48381_() {
            return build();
        }
    }
}
