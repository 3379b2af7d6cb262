/*
 * Lays one fallen log as an unbroken horizontal run of logs from the origin in a random horizontal
 * direction, each log turned to lie along the run. The run stops at the first cell whose ground
 * fails the check or whose block canBeReplaced rejects. With mossy set, some logs also get a
 * Blocks.f_152543_ block above.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class FallenSpruceTree extends BaseSpruceTree {
    /**
     * When true, each placed log has a coin-flip chance of a Blocks.f_152543_ block on the air
     * cell above it.
     */
    private final boolean mossy;

    public FallenSpruceTree(Codec<NTreeFeatureConfig> configCodec, boolean mossy) {
        super(configCodec);
        this.mossy = mossy;
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel world = context.m_159774_();
        BlockPos blockPos = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockState wood = context.m_159778_().woodState;
        Direction.Axis axis = random.m_188499_() ? Direction.Axis.X : Direction.Axis.Z;
        Direction direction = Direction.m_122387_(axis, random.m_188499_() ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE);
        // nextInt(9) gives 0 to 8, so the run tries 2 to 10 cells; for example, 5 tries offsets 0
        // to 4 along direction.
        int length = random.m_188503_(9) + 2;

        // If the origin is not air, nothing is placed and the feature reports failure.
        if(!world.m_8055_(blockPos).m_60795_()){
            return false;
        }

        for(int i = 0; i < length; i++){
            // The block under each cell must pass the state check or be Blocks.f_50135_; otherwise
            // the run ends at this cell.
            if(world.m_8055_(blockPos.m_5484_(direction, i).m_7495_()).m_60796_(world, blockPos.m_5484_(direction, i).m_7495_())
                    || world.m_8055_(blockPos.m_5484_(direction, i).m_7495_()).m_60734_() == Blocks.f_50135_){
                if(canBeReplaced(world.m_8055_(blockPos.m_5484_(direction, i)))){
                    world.m_7731_(blockPos.m_5484_(direction, i), wood.m_61124_(BlockStateProperties.f_61365_, axis), 2);
                    if(mossy){
                        if(random.m_188499_() && world.m_8055_(blockPos.m_5484_(direction, i).m_7494_()).m_60795_()){
                            world.m_7731_(blockPos.m_5484_(direction, i).m_7494_(), Blocks.f_152543_.m_49966_(), 2);
                        }
                    }
                }else{
                    break;
                }
            }else{
                break;
            }
        }
        // The first cell is the origin and the run has no gaps, so a log at the origin means logs
        // were placed.
        return !world.m_8055_(blockPos).m_60795_();
    }

    /**
     * Only air or a BushBlock counts as replaceable, so plants in the path are overwritten while
     * any other block ends the run.
     */
    private boolean canBeReplaced(BlockState state){
        if(state.m_60734_() instanceof BushBlock || state.m_60795_()){
            return true;
        }
        return false;
    }
}
