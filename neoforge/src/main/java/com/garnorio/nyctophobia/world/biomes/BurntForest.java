/*
 * Builds the burnt forest biome from three parts: a spawn table, generation features and grey,
 * ash-filled visual and sound effects. createBurntForest fills the spawn and generation builders
 * first and then hands their built results to Biome.BiomeBuilder. The NRegistryContext passed in
 * supplies the placed-feature and carver lookups and resolves the mod's own feature keys, so it
 * must be ready before this runs.
 */
package com.garnorio.nyctophobia.world.biomes;

import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.init.NPlacedFeatures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.AmbientParticleSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class BurntForest {
    public static Biome createBurntForest(NRegistryContext<Biome> entries) {
        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
        // SpawnerData takes weight, then minimum and maximum group size, so skeletons come in
        // packs of 2 to 4 at weight 10. Weights are relative, so a skeleton pack is chosen about
        // twice as often as a wither skeleton pack at weight 5.
        spawnSettings.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.SKELETON, 10, 2, 4));
        spawnSettings.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.WITHER_SKELETON, 5, 1, 2));
        spawnSettings.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.SILVERFISH, 4, 1, 2));
        spawnSettings.addSpawn(MobCategory.AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.BAT, 10, 1, 2));
        // Appended after the custom entries, this adds the vanilla spawn entries to the same
        // pools, so the weights above compete with them.
        BiomeDefaultFeatures.commonSpawns(spawnSettings);


        // The builder needs both lookups so that feature and carver references resolve against the
        // registries being generated.
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());
        addBasicFeatures(generationSettings);
        // Vanilla defaults go in before the mod's features, and within one decoration step
        // features are placed in the order they were added.
        addBurntFeatures(generationSettings, entries);

        return new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.5F)
                .downfall(0.2F)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .grassColorOverride(0x737068)
                        .foliageColorOverride(0x5E5A52)
                        .waterColor(0x63615A)
                        .waterFogColor(0x4A4842)
                        .fogColor(0x585858)
                        .skyColor(0x585858)
                        .ambientParticle(new AmbientParticleSettings(ParticleTypes.ASH, 0.09f))
                        .backgroundMusic(Musics.GAME)
                        .ambientLoopSound(SoundEvents.AMBIENT_BASALT_DELTAS_LOOP)
                        .ambientMoodSound(new AmbientMoodSettings(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0))
                        .ambientAdditionsSound(new AmbientAdditionsSettings(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111))
                        .build())
                .mobSpawnSettings(spawnSettings.build())
                .generationSettings(generationSettings.build())
                .build();
    }

    /**
     * These are vanilla carvers, lakes and underground features; unlike Marshlands, this list adds
     * crystal formations and soft disks and has no swamp clay disk.
     */
    private static void addBasicFeatures(BiomeGenerationSettings.Builder generationSettings) {
        BiomeDefaultFeatures.addDefaultCarversAndLakes(generationSettings);
        BiomeDefaultFeatures.addDefaultCrystalFormations(generationSettings);
        BiomeDefaultFeatures.addDefaultMonsterRoom(generationSettings);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(generationSettings);
        BiomeDefaultFeatures.addDefaultSprings(generationSettings);
        BiomeDefaultFeatures.addSurfaceFreezing(generationSettings);
        BiomeDefaultFeatures.addDefaultOres(generationSettings);
        BiomeDefaultFeatures.addDefaultSoftDisks(generationSettings);
    }

    /**
     * All six features go into VEGETAL_DECORATION: two vanilla patches and then four mod features.
     */
    private static void addBurntFeatures(BiomeGenerationSettings.Builder generationSettings, NRegistryContext<Biome> entries) {
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_LARGE_FERN);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_DEAD_BUSH);
        // The mod's placed-feature keys go through entries.ref, while vanilla placement keys are
        // passed to addFeature as they are.
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BURNT_FOREST_TREES_PLACED));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BURNT_LICHEN_FEATURE));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.COBWEB_FEATURE));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));

    }
}
