// Stand-in for Minecraft's SimpleRandomSelectorFeature (no registry serves Minecraft): places one of its features, drawn at random.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.SimpleRandomFeatureConfiguration;

/**
 * Places one feature drawn at random at the origin itself, since this stub's PlacedFeature applies
 * no placement modifiers, unlike Minecraft's.
 */
public class SimpleRandomSelectorFeature extends Feature<SimpleRandomFeatureConfiguration> {
    public SimpleRandomSelectorFeature(Codec<SimpleRandomFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<SimpleRandomFeatureConfiguration> context) {
        return context.config().features().getRandomElement(context.random())
                .map(feature -> feature.value().place(context.level(), context.chunkGenerator(), context.random(), context.origin()))
                .orElse(false);
    }
}
