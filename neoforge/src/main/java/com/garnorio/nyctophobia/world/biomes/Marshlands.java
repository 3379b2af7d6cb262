/*
 * Builds the marshland biome: a wet, green-grey swamp with frogs, sheep, bats, slimes and witches,
 * vanilla swamp vegetation and mod marsh features. createMarshlands fills a spawn builder and a
 * generation builder, then combines their results with climate and effect settings in
 * Biome.BiomeBuilder. The NRegistryContext argument supplies the placed-feature and carver lookups
 * and resolves the mod feature keys, so it must be ready before this is called. The structure
 * matches BurntForest, but the climate, colors and feature lists differ.
 */
package com.garnorio.nyctophobia.world.biomes;

import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.init.NPlacedFeatures;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.placement.AquaticPlacements;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.AmbientAdditionsSettings;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class Marshlands {

    public static Biome createMarshlands(NRegistryContext<Biome> entries) {
        MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
        // SpawnerData arguments are weight, minimum and maximum group size; frogs come in groups
        // of 2 to 5 at weight 10.
        spawnSettings.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.FROG, 10, 2, 5));
        spawnSettings.addSpawn(MobCategory.CREATURE, new MobSpawnSettings.SpawnerData(EntityType.SHEEP, 8, 2, 4));
        // A second bat entry with the same weight follows, so bats are listed twice in the ambient
        // pool and each entry is weighed on its own.
        spawnSettings.addSpawn(MobCategory.AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.BAT, 10, 1, 2));
        // This entry's bats always spawn in groups of exactly 8, since the minimum and maximum
        // are equal.
        spawnSettings.addSpawn(MobCategory.AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.BAT, 10, 8, 8));
        // Slimes at weight 8 and witches at weight 4 are the custom hostile mobs; witches always
        // spawn alone because their minimum and maximum group size are both 1.
        spawnSettings.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.SLIME, 8, 1, 2));
        spawnSettings.addSpawn(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.WITCH, 4, 1, 1));
        // Runs after the custom entries and adds vanilla entries to the same categories, so the
        // custom weights are shared with them.
        BiomeDefaultFeatures.commonSpawns(spawnSettings);


        // Both lookups are needed so that feature and carver references resolve against the
        // registries being generated.
        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());
        // Basic features go in before the wetland features; within a decoration step features are
        // placed in the order added.
        addBasicFeatures(generationSettings);
        addWetlandFeatures(generationSettings, entries);

        return new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.7F)
                .downfall(0.9F)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .grassColorOverride(0x6E7A45)
                        .foliageColorOverride(0x69793F)
                        .waterColor(0x53613A)
                        .waterFogColor(0x3B4529)
                        .fogColor(0x9AA098)
                        .skyColor(0x9AA098)
                        .backgroundMusic(Musics.GAME)
                        .ambientLoopSound(SoundEvents.AMBIENT_WARPED_FOREST_LOOP)
                        .ambientMoodSound(new AmbientMoodSettings(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0))
                        .ambientAdditionsSound(new AmbientAdditionsSettings(SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111))
                        .build())
                .mobSpawnSettings(spawnSettings.build())
                .generationSettings(generationSettings.build())
                .build();
    }

    /**
     * These are vanilla carvers, lakes and underground features; addSwampClayDisk stands in for
     * the soft disks used by the burnt forest.
     */
    private static void addBasicFeatures(BiomeGenerationSettings.Builder generationSettings) {
        BiomeDefaultFeatures.addDefaultCarversAndLakes(generationSettings);
        BiomeDefaultFeatures.addDefaultMonsterRoom(generationSettings);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(generationSettings);
        BiomeDefaultFeatures.addDefaultSprings(generationSettings);
        BiomeDefaultFeatures.addSurfaceFreezing(generationSettings);
        BiomeDefaultFeatures.addDefaultOres(generationSettings);
        BiomeDefaultFeatures.addSwampClayDisk(generationSettings);
    }

    private static void addWetlandFeatures(BiomeGenerationSettings.Builder generationSettings, NRegistryContext<Biome> entries) {
        // The marsh pool goes in the LAKES step, which runs before vegetation, so the pools exist
        // before plants and lily pads are scattered.
        generationSettings.addFeature(GenerationStep.Decoration.LAKES, entries.ref(NPlacedFeatures.MARSH_POOL_PLACED));

        // The vanilla swamp vegetation keys are passed to addFeature as they are, and they are
        // placed in this order.
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_LARGE_FERN);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_TALL_GRASS_2);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.FLOWER_SWAMP);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_GRASS_NORMAL);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_DEAD_BUSH);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_WATERLILY);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.BROWN_MUSHROOM_SWAMP);
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.RED_MUSHROOM_SWAMP);
        // Seagrass is placed in the same step as the land plants.
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_SWAMP);


        // The mod's own features come last in VEGETAL_DECORATION, so the vanilla plants are placed
        // before them; their keys go through entries.ref.
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_THICKET_PLACED));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_ROOTS_PLACED));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MOSS_CARPET_FEATURE));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.SOUL_LIGHT_FEATURE));
        // The marsh candle feature is the last feature added to this biome.
        generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_CANDLE_FEATURE));
    }
}
