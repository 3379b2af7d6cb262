// Stand-in for Minecraft's SimpleBlockFeature (no registry serves Minecraft): one block in an empty spot where it can stay.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public SimpleBlockFeature(Codec<SimpleBlockConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<SimpleBlockConfiguration> context) {
        BlockState state = context.config().toPlace().getState(context.random(), context.origin());
        if (!context.level().getBlockState(context.origin()).isAir() || !state.canSurvive(context.level(), context.origin())) {
            return false;
        }
        context.level().setBlock(context.origin(), state, 2);
        return true;
    }
}
