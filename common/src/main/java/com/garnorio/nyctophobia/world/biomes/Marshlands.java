/*
 * Defines the marshlands biome: createMarshlands fills a mob spawn builder, then a generation
 * settings builder that two private helpers populate in turn, and finally combines both with fixed
 * climate, colours and ambient sounds into one Biome. The NRegistryContext passed in supplies the
 * placed-feature and carver lookups that the generation builder needs, and it also resolves this
 * mod's own placed-feature keys. Vanilla placements are passed straight to the builder as keys.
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

    /**
     * Builds a new Biome on each call. The context must already expose placedFeatures and
     * configuredCarvers lookups, and the mod keys used in addWetlandFeatures must resolve against
     * it.
     */
    public static Biome createMarshlands(NRegistryContext<Biome> entries) {
        var landSpawnSettings = new MobSpawnSettings.Builder();
        // Weights are relative among all entries of the same category. For example, frogs at 10
        // and sheep at 8 give frogs 10 of every 18 creature picks if no other creature entries are
        // added.
        landSpawnSettings.addSpawn(MobCategory.CREATURE, 10, new MobSpawnSettings.SpawnerData(EntityType.FROG, 2, 5));
        landSpawnSettings.addSpawn(MobCategory.CREATURE, 8, new MobSpawnSettings.SpawnerData(EntityType.SHEEP, 2, 4));
        // Two bat entries of equal weight share the ambient category, so a chosen bat spawn splits
        // evenly between a small group of 1 to 2 and the fixed group of eight.
        landSpawnSettings.addSpawn(MobCategory.AMBIENT, 10, new MobSpawnSettings.SpawnerData(EntityType.BAT, 1, 2));
        // Min and max are both 8, so each spawn of this entry is a group of exactly eight bats.
        landSpawnSettings.addSpawn(MobCategory.AMBIENT, 10, new MobSpawnSettings.SpawnerData(EntityType.BAT, 8, 8));
        landSpawnSettings.addSpawn(MobCategory.MONSTER, 8, new MobSpawnSettings.SpawnerData(EntityType.SLIME, 1, 2));
        landSpawnSettings.addSpawn(MobCategory.MONSTER, 4, new MobSpawnSettings.SpawnerData(EntityType.WITCH, 1, 1));
        // Runs after the custom entries and appends vanilla cave and monster spawns to the same
        // builder, so the slime and witch weights compete with those entries.
        BiomeDefaultFeatures.commonSpawns(landSpawnSettings);


        BiomeGenerationSettings.Builder landBiomeBuilder = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());
        // Basic features go in before wetland ones; within a decoration step, features are placed
        // in the order they were added.
        addBasicFeatures(landBiomeBuilder);
        addWetlandFeatures(landBiomeBuilder, entries);

        // A temperature of 0.7 is above the snow threshold, so precipitation falls as rain at
        // normal heights. The mood sound waits 6000 ticks, searches 8 blocks and is offset by 2.0.
        // The additions chance of 0.0111 per tick gives roughly one extra sound every 90 ticks.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.7F)
                .downfall(0.9F)
                .specialEffects(
                        new BiomeSpecialEffects.Builder()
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
                                .build()
                )
                .mobSpawnSettings(landSpawnSettings.build())
                .generationSettings(landBiomeBuilder.build())
                .build();
    }

    /**
     * Adds the vanilla terrain and underground layers: carvers and lakes, dungeons, stone variety,
     * springs, top-layer freezing and ores.
     */
    private static void addBasicFeatures(BiomeGenerationSettings.Builder landBiomeBuilder) {
        BiomeDefaultFeatures.addDefaultCarversAndLakes(landBiomeBuilder);

        BiomeDefaultFeatures.addDefaultMonsterRoom(landBiomeBuilder);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(landBiomeBuilder);
        BiomeDefaultFeatures.addDefaultSprings(landBiomeBuilder);
        BiomeDefaultFeatures.addSurfaceFreezing(landBiomeBuilder);
        BiomeDefaultFeatures.addDefaultOres(landBiomeBuilder);

        // Adds the swamp-style clay disks to the same builder as the other basic features.
        BiomeDefaultFeatures.addSwampClayDisk(landBiomeBuilder);
    }

    private static void addWetlandFeatures(BiomeGenerationSettings.Builder landBiomeBuilder, NRegistryContext<Biome> entries) {
        // The mod's pool feature is resolved through entries.ref and placed in the LAKES step,
        // ahead of all vegetation in this helper.
        landBiomeBuilder.addFeature(GenerationStep.Decoration.LAKES, entries.ref(NPlacedFeatures.MARSH_POOL_PLACED));

        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_LARGE_FERN);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_TALL_GRASS_2);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.FLOWER_SWAMP);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_GRASS_NORMAL);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_DEAD_BUSH);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_WATERLILY);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.BROWN_MUSHROOM_SWAMP);
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.RED_MUSHROOM_SWAMP);

        // Seagrass sits in the vegetation step rather than an aquatic step, so it is placed after
        // the swamp mushrooms.
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_SWAMP);

        // The mod's own vegetation comes last, so thickets, roots, moss, bushes, lights and
        // candles are placed after every vanilla plant patch in this step.
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_THICKET_PLACED));
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_ROOTS_PLACED));
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MOSS_CARPET_FEATURE));
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.SOUL_LIGHT_FEATURE));
        landBiomeBuilder.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_CANDLE_FEATURE));
    }
}
