/*
 * Builds three related biome definitions (a haunted forest, a haunted lakes variant and an eroded
 * haunted forest) from a registry context that supplies placed-feature and carver lookups. Each
 * public factory fills a spawn builder, then creates a generation builder backed by the context's
 * lookups. It runs private helpers that append vanilla feature sets to that builder, adds the
 * mod's own placed features to the vegetal decoration step, and finally combines climate, colours,
 * fog, sky, music and ambient sounds into a Biome. The helpers keep no state and only mutate the
 * builder they are given. Because features within one generation step are placed in the order they
 * were added, the order of helper calls and addFeature calls decides placement order.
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
import net.minecraft.util.ARGB;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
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

/**
 * Holds only static factories and helpers and has no fields, so every call starts from new
 * builders and returns an independent Biome.
 */
public class HauntedForestBiomes {

    /**
     * The entries context must already hold the lookups that the generation builder resolves
     * feature and carver keys against, plus a ref method that turns the mod's placed-feature keys
     * into references.
     */
    public static Biome createHauntedForest(NRegistryContext<Biome> entries) {
        MobSpawnSettings.Builder mobSpawnSettings = new MobSpawnSettings.Builder();

        // Counting only these five creature entries, total creature weight is 8+8+10+10+1 = 37, so
        // a creature group is a sheep herd about 10/37 ≈ 27% of the time; UniformInt.of(2, 3)
        // gives a group of 2 or 3 inclusive.
        mobSpawnSettings.addSpawn(EntityTypes.FOX, MobCategory.CREATURE, 8, UniformInt.of(2, 3));   //TODO Add more spookier mobs
        mobSpawnSettings.addSpawn(EntityTypes.WOLF, MobCategory.CREATURE, 8, UniformInt.of(3, 5));
        mobSpawnSettings.addSpawn(EntityTypes.SHEEP, MobCategory.CREATURE, 10, UniformInt.of(3, 5));
        mobSpawnSettings.addSpawn(EntityTypes.PIG, MobCategory.CREATURE, 10, UniformInt.of(3, 5));
        // Weight 1 with ConstantInt.of(1) makes cats rare and always single.
        mobSpawnSettings.addSpawn(EntityTypes.CAT, MobCategory.CREATURE, 1, ConstantInt.of(1));

        // Adds the standard shared spawn set on top of the creatures above, which includes the
        // usual monsters; the eroded variant skips this call.
        BiomeDefaultFeatures.commonSpawns(mobSpawnSettings);

        BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());

        // Basic features go in first and taiga features second, so within a shared step the taiga
        // entries are placed after the basic ones.
        addBasicFeatures(biomeGenerationSettings);
        addTaigaFeatures(biomeGenerationSettings);

        // These mod features are appended after the vanilla vegetal features from the helpers, so
        // trees from here are placed after the giant taiga vegetation.
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.HAUNTED_FOREST_TREES_PLACED));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MOSS_CARPET_FEATURE));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.COBWEB_FEATURE));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));



        // Precipitation at temperature 0.6 falls as rain rather than snow; grass and foliage share
        // one override, so climate tinting does not change them.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.6f)
                .downfall(0.9f)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .grassColorOverride(0x6F932A)
                        .foliageColorOverride(0x6F932A)
                        .waterColor(0xAEC1BE)
                        .build())
                .setAttribute(EnvironmentAttributes.WATER_FOG_COLOR, ARGB.vector3fFromRGB24(0xC9DDDA))
                .setAttribute(EnvironmentAttributes.FOG_COLOR, ARGB.vector3fFromRGB24(0x878787))
                .setAttribute(EnvironmentAttributes.SKY_COLOR, ARGB.vector3fFromRGB24(0x878787))
                .setAttribute(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.GAME))
                .setAttribute(
                        EnvironmentAttributes.AMBIENT_SOUNDS,
                        new AmbientSounds(
                                Optional.of(SoundEvents.AMBIENT_WARPED_FOREST_LOOP),
                                Optional.of(
                                        new AmbientMoodSettings(
                                                SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0
                                        )
                                ),
                                List.of(
                                        new AmbientAdditionsSettings(
                                                SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111D
                                        )
                                )
                        )
                )
                .mobSpawnSettings(mobSpawnSettings.build())
                .generationSettings(biomeGenerationSettings.build())
                .build();
    }

    /**
     * Same recipe as the haunted forest, but with no cats, the lake helper in place of the taiga
     * helper, one extra soul light feature, a lighter grey sky, and red water with red water fog.
     */
    public static Biome createHauntedLakes(NRegistryContext<Biome> entries) {
        MobSpawnSettings.Builder mobSpawnSettings = new MobSpawnSettings.Builder();

        // Same four creature weights as the forest minus the cat, total 36, so sheep take 10/36 ≈
        // 28% of creature picks among these entries.
        mobSpawnSettings.addSpawn(EntityTypes.FOX, MobCategory.CREATURE, 8, UniformInt.of(2, 3));   //TODO Add more spookier mobs
        mobSpawnSettings.addSpawn(EntityTypes.WOLF, MobCategory.CREATURE, 8, UniformInt.of(3, 5));
        mobSpawnSettings.addSpawn(EntityTypes.SHEEP, MobCategory.CREATURE, 10, UniformInt.of(3, 5));
        mobSpawnSettings.addSpawn(EntityTypes.PIG, MobCategory.CREATURE, 10, UniformInt.of(3, 5));

        BiomeDefaultFeatures.commonSpawns(mobSpawnSettings);

        BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());

        addBasicFeatures(biomeGenerationSettings);
        // Uses the lake helper, which brings its own ores, clay disk, lily pads and seagrass in
        // place of the taiga helper's soft disks and extra vegetation.
        addHauntedLakesFeatures(biomeGenerationSettings);

        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.HAUNTED_FOREST_TREES_PLACED));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.MOSS_CARPET_FEATURE));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.COBWEB_FEATURE));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));
        // Soul light is only added to this biome and is placed last among its vegetal features.
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.SOUL_LIGHT_FEATURE));


        return new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.6f)
                .downfall(0.9f)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .grassColorOverride(0x7EA530)
                        .foliageColorOverride(0x7EA530)
                        .waterColor(0x9B091C)
                        .build())
                .setAttribute(EnvironmentAttributes.WATER_FOG_COLOR, ARGB.vector3fFromRGB24(0xD80D28))
                .setAttribute(EnvironmentAttributes.FOG_COLOR, ARGB.vector3fFromRGB24(0xB2B2B2))
                .setAttribute(EnvironmentAttributes.SKY_COLOR, ARGB.vector3fFromRGB24(0xB2B2B2))
                .setAttribute(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.GAME))
                .setAttribute(
                        EnvironmentAttributes.AMBIENT_SOUNDS,
                        new AmbientSounds(
                                Optional.of(SoundEvents.AMBIENT_CRIMSON_FOREST_LOOP),
                                Optional.of(
                                        new AmbientMoodSettings(
                                                SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0
                                        )
                                ),
                                List.of(
                                        new AmbientAdditionsSettings(
                                                SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111D
                                        )
                                )
                        )
                )
                .mobSpawnSettings(mobSpawnSettings.build())
                .generationSettings(biomeGenerationSettings.build())
                .build();
    }

    /**
     * Spawns here come only from the entries listed below, because commonSpawns is never called;
     * the result is a hostile-only monster list plus bats and rare cats, with no passive farm
     * animals.
     */
    public static Biome createErodedHauntedForest(NRegistryContext<Biome> entries) {
        MobSpawnSettings.Builder mobSpawnSettings = new MobSpawnSettings.Builder();

        // The two monster entries have equal weight 8, so each is picked about half the time;
        // wither skeletons come in groups of 2 or 3 and skeletons in groups of 1 or 2.
        mobSpawnSettings.addSpawn(EntityTypes.WITHER_SKELETON, MobCategory.MONSTER, 8, UniformInt.of(2, 3));   //TODO Add more spookier mobs
        mobSpawnSettings.addSpawn(EntityTypes.SKELETON, MobCategory.MONSTER, 8, UniformInt.of(1, 2));
        // Bats are the only ambient entry, always spawning singly.
        mobSpawnSettings.addSpawn(EntityTypes.BAT, MobCategory.AMBIENT, 10, ConstantInt.of(1));
        mobSpawnSettings.addSpawn(EntityTypes.CAT, MobCategory.CREATURE, 1, ConstantInt.of(1));

        BiomeGenerationSettings.Builder biomeGenerationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());

        addBasicFeatures(biomeGenerationSettings);
        addTaigaFeatures(biomeGenerationSettings);

        // Eroded trees and fallen trees replace the standard tree set and moss carpet used by the
        // other two biomes.
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.ERODED_HAUNTED_FOREST_TREES_PLACED));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.FALLEN_TREE_FEATURE));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.COBWEB_FEATURE));
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));

        // Temperature 0.4 still gives rain, with a drier downfall of 0.4 and the darkest grey fog
        // and sky of the three at about 0.42 per channel (107/255).
        return new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.4f)
                .downfall(0.4f)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .grassColorOverride(0x77AB2F)
                        .foliageColorOverride(0x77AB2F)
                        .waterColor(0xAEC1BE)
                        .build())
                .setAttribute(EnvironmentAttributes.WATER_FOG_COLOR, ARGB.vector3fFromRGB24(0xC9DDDA))
                .setAttribute(EnvironmentAttributes.FOG_COLOR, ARGB.vector3fFromRGB24(0x6B6B6B))
                .setAttribute(EnvironmentAttributes.SKY_COLOR, ARGB.vector3fFromRGB24(0x6B6B6B))
                .setAttribute(EnvironmentAttributes.BACKGROUND_MUSIC, new BackgroundMusic(Musics.GAME))
                .setAttribute(
                        EnvironmentAttributes.AMBIENT_SOUNDS,
                        new AmbientSounds(
                                Optional.of(SoundEvents.AMBIENT_BASALT_DELTAS_LOOP),
                                Optional.of(
                                        new AmbientMoodSettings(
                                                SoundEvents.AMBIENT_SOUL_SAND_VALLEY_MOOD, 6000, 8, 2.0
                                        )
                                ),
                                List.of(
                                        new AmbientAdditionsSettings(
                                                SoundEvents.AMBIENT_SOUL_SAND_VALLEY_ADDITIONS, 0.0111D
                                        )
                                )
                        )
                )
                .mobSpawnSettings(mobSpawnSettings.build())
                .generationSettings(biomeGenerationSettings.build())
                .build();
    }


    /**
     * Shared by all three biomes: carvers and lakes, crystal formations, monster rooms,
     * underground variety, springs and surface freezing. Ores are not included here, so each
     * second helper must add them itself.
     */
    private static void addBasicFeatures(BiomeGenerationSettings.Builder biomeGenerationSettings) {
        BiomeDefaultFeatures.addDefaultCarversAndLakes(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultCrystalFormations(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultMonsterRoom(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultUndergroundVariety(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultSprings(biomeGenerationSettings);
        BiomeDefaultFeatures.addSurfaceFreezing(biomeGenerationSettings);
    }

    /**
     * Used by the forest and the eroded forest, and supplies their ores, soft disks, ferns, giant
     * taiga vegetation, mushrooms and extra vegetation.
     */
    private static void addTaigaFeatures(BiomeGenerationSettings.Builder biomeGenerationSettings) {
        BiomeDefaultFeatures.addMossyStoneBlock(biomeGenerationSettings);
        BiomeDefaultFeatures.addFerns(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultOres(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultSoftDisks(biomeGenerationSettings);
        BiomeDefaultFeatures.addGiantTaigaVegetation(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultMushrooms(biomeGenerationSettings);
        BiomeDefaultFeatures.addDefaultExtraVegetation(biomeGenerationSettings, true);
    }

    /**
     * A swamp-flavoured counterpart to the taiga helper that uses the swamp clay disk instead of
     * the default soft disks and adds swamp extra vegetation.
     */
    private static void addHauntedLakesFeatures(BiomeGenerationSettings.Builder biomeGenerationSettings) {
        BiomeDefaultFeatures.addDefaultOres(biomeGenerationSettings);
        BiomeDefaultFeatures.addSwampClayDisk(biomeGenerationSettings);
        BiomeDefaultFeatures.addMossyStoneBlock(biomeGenerationSettings);
        BiomeDefaultFeatures.addFerns(biomeGenerationSettings);
        BiomeDefaultFeatures.addGiantTaigaVegetation(biomeGenerationSettings);
        // Added directly by placed-feature key rather than through a vanilla helper, so it is
        // placed between giant taiga vegetation and mushrooms in the vegetal step.
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.PATCH_WATERLILY);   //TODO Custom Lilypad Patches
        BiomeDefaultFeatures.addDefaultMushrooms(biomeGenerationSettings);
        BiomeDefaultFeatures.addSwampExtraVegetation(biomeGenerationSettings);
        // Swamp seagrass is the last vegetal feature this helper adds, so it comes before the mod
        // features the caller appends afterwards.
        biomeGenerationSettings.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, AquaticPlacements.SEAGRASS_SWAMP);
    }


}
