/*
 * Builds the ancient dead coral reef Biome from spawn settings, generation settings and special
 * effects. Spawns combine two BiomeDefaultFeatures presets with two WATER_AMBIENT entries.
 * Generation combines six BiomeDefaultFeatures presets, three vanilla AquaticPlacements and three
 * mod placed features. The NRegistryContext supplies the placed-feature and carver lookups the
 * generation builder resolves against, and it also resolves the mod placements by key.
 */
package com.garnorio.nyctophobia.world.biomes;

import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.init.NPlacedFeatures;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.placement.AquaticPlacements;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class AncientDeadCoralReef {


    public static Biome createAncientDeadCoralReef(NRegistryContext<Biome> entries) {
        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
        // The values 3, 4 and 15 are passed as given; the two entries below are added on top of
        // whatever this preset adds.
        BiomeDefaultFeatures.m_126740_(spawnSettings, 3, 4, 15);
        // Weight 15 with groups of 1 to 5; the next entry has the same weight but groups of 1 to
        // 3.
        spawnSettings.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.f_20519_, 15, 1, 5));
        spawnSettings.m_48376_(MobCategory.WATER_AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.f_20516_, 15, 1, 3));
        BiomeDefaultFeatures.m_126788_(spawnSettings);
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());
        BiomeDefaultFeatures.m_194720_(generationSettings);
        BiomeDefaultFeatures.m_176857_(generationSettings);
        BiomeDefaultFeatures.m_126806_(generationSettings);
        BiomeDefaultFeatures.m_126810_(generationSettings);
        BiomeDefaultFeatures.m_126765_(generationSettings);
        BiomeDefaultFeatures.m_126771_(generationSettings);
        // Vanilla AquaticPlacements constants are added directly through m_255155_, while the mod
        // placements below are first resolved with entries.ref and added through m_255419_.
        generationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.f_195230_);
        generationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.f_195218_);
        generationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.f_195229_);
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.ANCIENT_DEAD_REEF_VEGETATION_PLACED));
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.ANCIENT_DEAD_REEF_WATER_VEGETATION_PLACED));
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.DEAD_CORAL_PATCH_FEATURE));
        // Both 0.5F values and the two colour pairs, 0xFFFFFF and 0xC0D8FF, are fixed here.
        // m_264558_(true) is set the same way in BurntForest.
        return new Biome.BiomeBuilder()
                .m_264558_(true)
                .m_47609_(0.5F)
                .m_47611_(0.5F)
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48034_(0xFFFFFF).m_48037_(0xFFFFFF)
                        .m_48019_(0xC0D8FF)
                        .m_48040_(0xC0D8FF)
                        .m_48018_())
                .m_47605_(spawnSettings.m_48381_())
                .m_47601_(generationSettings.m_255380_())
                .m_47592_();
    }
}
