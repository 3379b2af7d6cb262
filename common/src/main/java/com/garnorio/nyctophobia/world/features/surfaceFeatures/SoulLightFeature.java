/*
 * Tests one randomly offset cell at fixed Y 63 and, when it holds f_50196_ with two m_60795_ cells
 * above in a biome accepted by FeatureHelper, places a single light block one or two cells higher.
 * The config flag useSoulLanternsInHauntedLakes picks the block: when false, f_152524_ with
 * f_155994_ set to 2, 3 or 4 and f_61443_ true; when true, the default state of f_50682_. Returns
 * false when the cell fails the test.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.garnorio.nyctophobia.Nyctophobia;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class SoulLightFeature extends Feature<NoneFeatureConfiguration> {

    public SoulLightFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }



    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos blockPos = context.m_159777_();
        RandomSource random = context.m_225041_();


        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos().m_122190_(blockPos);


        // Each axis offset is the difference of two draws below 10, giving -9..9.
        checkPos.m_122184_(random.m_188503_(10) - random.m_188503_(10),
                0, random.m_188503_(10) - random.m_188503_(10));

        // Only height 63 is ever tested, whatever the origin's Y.
        checkPos.m_142448_(63);

        if (world.m_8055_(checkPos).m_60713_(Blocks.f_50196_)&&
                world.m_8055_(checkPos.m_7494_()).m_60795_() &&
                world.m_8055_(checkPos.m_6630_(2)).m_60795_() &&
                FeatureHelper.isCorrectBiome(world.m_204166_(checkPos).m_203543_().get())) {


            if (!Nyctophobia.config.miscConfigEntries.get("useSoulLanternsInHauntedLakes")) {

                // The offset is 1 or 2, so the block lands in one of the two cells the condition
                // tested.
                world.m_7731_(checkPos.m_6630_(random.m_188503_(2) + 1),
                        Blocks.f_152524_.m_49966_().m_61124_(BlockStateProperties.f_155994_, random.m_188503_(3) + 2)
                                .m_61124_(BlockStateProperties.f_61443_, true), 2);

            }
            else{

                world.m_7731_(checkPos.m_6630_(random.m_188503_(2) + 1),
                        Blocks.f_50682_.m_49966_(), 2);
            }
        }
        else {
            return false;
        }


        return true;
    }
}
