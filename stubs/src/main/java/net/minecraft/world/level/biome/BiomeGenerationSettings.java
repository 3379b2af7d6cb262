// Stand-in for Minecraft's BiomeGenerationSettings (no registry serves Minecraft): placed features per step and
// carvers, resolved through the lookups the builder is given.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record BiomeGenerationSettings(Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features,
                                      List<Holder<ConfiguredWorldCarver<?>>> carvers) {

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final HolderGetter<ConfiguredWorldCarver<?>> worldCarvers;
        private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);
        private final List<Holder<ConfiguredWorldCarver<?>>> carvers = new ArrayList<>();

        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
            this.worldCarvers = worldCarvers;
        }

        public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            return addFeature(step, placedFeatures.getOrThrow(feature));
        }

        public Builder m_255155_(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            return addFeature(step, feature);
        }

        public Builder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            // Steps without features are simply absent from the map here, unlike Minecraft's
            // builder, which fills in empty lists for every earlier step.
            features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
            return this;
        }

        public Builder m_255419_(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            return addFeature(step, feature);
        }

        public Builder addCarver(ResourceKey<ConfiguredWorldCarver<?>> carver) {
            carvers.add(worldCarvers.getOrThrow(carver));
            return this;
        }

        public BiomeGenerationSettings build() {
            return new BiomeGenerationSettings(Map.copyOf(features), List.copyOf(carvers));
        }

        public BiomeGenerationSettings m_255380_() {
            return build();
        }
    }
}
