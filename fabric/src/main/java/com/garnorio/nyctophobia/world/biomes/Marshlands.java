/*
 * Builds the Marshlands biome definition from three parts: weighted mob spawns, a
 * generation-settings builder, and climate, colour and ambient-sound attributes. createMarshlands
 * creates both builders. It first adds its own spawn entries and then appends the vanilla common
 * set. It then passes the generation builder to addBasicFeatures and afterwards to
 * addWetlandFeatures, so the vanilla defaults are registered before the marsh-specific features.
 * The registry context supplies the feature and carver lookups, plus references to the mod's own
 * placed features.
 */
package com.garnorio.nyctophobia.world.biomes;

import com.garnorio.nyctophobia.data.NRegistryContext;
import com.garnorio.nyctophobia.init.NPlacedFeatures;

import java.util.List;
import java.util.Optional;

import net.minecraft.data.worldgen.BiomeDefaultFeatures;
import net.minecraft.data.worldgen.placement.AquaticPlacements;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.sounds.Musics;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.attribute.AmbientAdditionsSettings;
import net.minecraft.world.attribute.AmbientMoodSettings;
import net.minecraft.world.attribute.AmbientSounds;
import net.minecraft.world.attribute.BackgroundMusic;
import net.minecraft.world.attribute.EnvironmentAttributes;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;

public class Marshlands {

	public static Biome createMarshlands(NRegistryContext<Biome> entries) {

		MobSpawnSettings.Builder spawnSettings = new MobSpawnSettings.Builder();
		// Weights are relative within a category, and the last two numbers are the minimum and
		// maximum group size. For example, frog at weight 10 against sheep at 8 gives frogs 10 of
		// every 18 creature picks, until commonSpawns adds more entries to the same category.
		spawnSettings.addSpawn(MobCategory.CREATURE, 10, new MobSpawnSettings.SpawnerData(EntityTypes.FROG, 2, 5));
		spawnSettings.addSpawn(MobCategory.CREATURE, 8, new MobSpawnSettings.SpawnerData(EntityTypes.SHEEP, 2, 4));
		spawnSettings.addSpawn(MobCategory.AMBIENT, 10, new MobSpawnSettings.SpawnerData(EntityTypes.BAT, 1, 2));
		// This is a second bat entry with equal weight, so when the ambient category is chosen,
		// single bats or pairs and fixed groups of eight are equally likely between these two
		// entries.
		spawnSettings.addSpawn(MobCategory.AMBIENT, 10, new MobSpawnSettings.SpawnerData(EntityTypes.BAT, 8, 8));
		spawnSettings.addSpawn(MobCategory.MONSTER, 8, new MobSpawnSettings.SpawnerData(EntityTypes.SLIME, 1, 2));
		spawnSettings.addSpawn(MobCategory.MONSTER, 4, new MobSpawnSettings.SpawnerData(EntityTypes.WITCH, 1, 1));
		// This appends the vanilla common spawn set to the same builder, so it must run before
		// build() is called below.
		BiomeDefaultFeatures.commonSpawns(spawnSettings);

		// The builder receives the placed-feature and carver lookups so that the feature keys
		// added later can be resolved against them.
		BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());
		addBasicFeatures(generationSettings);
		addWetlandFeatures(generationSettings, entries);

		// Precipitation is on and the temperature of 0.7 is above freezing, so the biome rains.
		// The colours are packed RGB integers, and fog and sky share one value.
		return new Biome.BiomeBuilder().hasPrecipitation(true).temperature(0.7F).downfall(0.9F)
				.specialEffects(new BiomeSpecialEffects.Builder().grassColorOverride(7240261).foliageColorOverride(6912319)
						.waterColor(5464378).build())
				.setAttribute(EnvironmentAttributes.WATER_FOG_COLOR, 3884329)
				.setAttribute(EnvironmentAttributes.FOG_COLOR, 10133656)
				.setAttribute(EnvironmentAttributes.SKY_COLOR, 10133656)
				.setAttribute(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.GAME))
				.setAttribute(EnvironmentAttributes.AMBIENT_SOUNDS, new AmbientSounds(
						Optional.of(SoundEvents.AMBIENT_WARPED_FOREST_LOOP), Optional.of(new AmbientMoodSettings(
						SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0)), List.of(new AmbientAdditionsSettings(
						SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111D))))
				.mobSpawnSettings(spawnSettings.build()).generationSettings(generationSettings.build()).build();
	}

	private static void addBasicFeatures(BiomeGenerationSettings.Builder generationSettings) {
		BiomeDefaultFeatures.addDefaultCarversAndLakes(generationSettings);
		BiomeDefaultFeatures.addDefaultMonsterRoom(generationSettings);
		BiomeDefaultFeatures.addDefaultUndergroundVariety(generationSettings);
		BiomeDefaultFeatures.addDefaultSprings(generationSettings);
		BiomeDefaultFeatures.addSurfaceFreezing(generationSettings);
		BiomeDefaultFeatures.addDefaultOres(generationSettings);
		// The clay disk is the only default added here beyond the general underground, ore and
		// spring sets.
		BiomeDefaultFeatures.addSwampClayDisk(generationSettings);
	}

	private static void addWetlandFeatures(BiomeGenerationSettings.Builder generationSettings, NRegistryContext<Biome> entries) {
		// The mod's own features are resolved through entries.ref, while vanilla keys are passed
		// as they are. The pool goes in the LAKES step, so it generates before any vegetation
		// below.
		generationSettings.addFeature(GenerationStep.Decoration.LAKES, entries.ref(NPlacedFeatures.MARSH_POOL_PLACED));
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_LARGE_FERN);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_TALL_GRASS_2);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.FLOWER_SWAMP);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_GRASS_NORMAL);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_DEAD_BUSH);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_WATERLILY);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.BROWN_MUSHROOM_SWAMP);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.RED_MUSHROOM_SWAMP);
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_SWAMP);
		// Within VEGETAL_DECORATION, features place in the order they are added, so the thicket,
		// roots and candle run after all the vanilla plants.
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_THICKET_PLACED));
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_ROOTS_PLACED));
		generationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MARSH_CANDLE_FEATURE));
	}
}
