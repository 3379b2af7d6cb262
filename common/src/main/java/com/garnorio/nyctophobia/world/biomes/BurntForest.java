/*
 * Builds the burnt forest Biome from three MONSTER spawns, one AMBIENT spawn and a
 * BiomeDefaultFeatures spawn preset. Generation is filled by two helpers, eight default presets
 * first and then two vanilla VegetationPlacements and four mod placed features resolved through
 * the NRegistryContext. Both helpers must act on the same builder before m_255380_ builds it. The
 * special effects set six colours, an ambient particle, music, a loop sound, and mood and
 * additions sounds.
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

        // The three MONSTER entries here weigh 10, 5 and 4, 19 in all, so among them this one gets
        // 10/19, about 53% of picks, in groups of 2 to 4.
        spawnSettings.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20524_, 10, 2, 4));
        // Weight 5 of those 19, about 26%, in groups of 1 to 2; the next gets 4/19, about 21%.
        spawnSettings.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20497_, 5, 1, 2));
        spawnSettings.m_48376_(MobCategory.MONSTER, new MobSpawnSettings.SpawnerData(EntityType.f_20523_, 4, 1, 2));
        // This is the only ambient entry added here: weight 10, groups of 1 to 2.
        spawnSettings.m_48376_(MobCategory.AMBIENT, new MobSpawnSettings.SpawnerData(EntityType.f_20549_, 10, 1, 2));

        // The same preset is applied in AncientDeadCoralReef, here after all four explicit
        // entries.
        BiomeDefaultFeatures.m_126788_(spawnSettings);

        BiomeGenerationSettings.Builder generationSettings = new BiomeGenerationSettings.Builder(entries.placedFeatures(), entries.configuredCarvers());

        // The basic presets go in before the burnt features, so the defaults are added to the
        // builder first.
        addBasicFeatures(generationSettings);
        addBurntFeatures(generationSettings, entries);


        // The 0.5f and 0.2f values and m_264558_(true) are fixed parameters; the coral reef uses
        // 0.5F for both values. The ambient particle uses 0.09F. The mood settings take 6000, 8
        // and 2.0, and the additions settings take 0.0111, all passed as given.
        return new Biome.BiomeBuilder().m_264558_(true)
                .m_47609_(0.5f)
                .m_47611_(0.2f)
                .m_47603_(new BiomeSpecialEffects.Builder()
                        .m_48045_(0x737068)
                        .m_48043_(0x5E5A52)
                        .m_48034_(0x63615A)
                        .m_48037_(0x4A4842)
                        .m_48019_(0x585858)
                        .m_48040_(0x585858)
                        .m_48029_(new AmbientParticleSettings(ParticleTypes.f_123783_, 0.09F))
                        .m_48021_(Musics.f_11651_)
                        .m_48023_(SoundEvents.f_11795_)
                        .m_48027_(new AmbientMoodSettings(SoundEvents.f_12325_, 6000, 8, 2.0))
                        .m_48025_(new AmbientAdditionsSettings(SoundEvents.f_12219_, 0.0111))
                        .m_48018_())
                .m_47605_(spawnSettings.m_48381_())
                .m_47601_(generationSettings.m_255380_()).m_47592_();
    }

    /**
     * Applies the same six presets as AncientDeadCoralReef, in the same order, plus m_126814_ and
     * m_126822_.
     */
    private static void addBasicFeatures(BiomeGenerationSettings.Builder generationSettings) {
        BiomeDefaultFeatures.m_194720_(generationSettings);
        BiomeDefaultFeatures.m_176857_(generationSettings);
        BiomeDefaultFeatures.m_126806_(generationSettings);
        BiomeDefaultFeatures.m_126810_(generationSettings);
        BiomeDefaultFeatures.m_126765_(generationSettings);
        BiomeDefaultFeatures.m_126771_(generationSettings);
        BiomeDefaultFeatures.m_126814_(generationSettings);
        BiomeDefaultFeatures.m_126822_(generationSettings);
    }

    /**
     * Two vanilla VegetationPlacements are added directly, then four mod placed features resolved
     * through entries.ref. Every one goes into VEGETAL_DECORATION.
     */
    private static void addBurntFeatures(BiomeGenerationSettings.Builder generationSettings, NRegistryContext<Biome> entries) {
        generationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.f_195469_);
        generationSettings.m_255155_(GenerationStep.Decoration.VEGETAL_DECORATION, VegetationPlacements.f_195461_);
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BURNT_FOREST_TREES_PLACED));
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BURNT_LICHEN_FEATURE));
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.COBWEB_FEATURE));
        generationSettings.m_255419_(GenerationStep.Decoration.VEGETAL_DECORATION, entries.ref(NPlacedFeatures.BUSH_FEATURE));
    }

}
