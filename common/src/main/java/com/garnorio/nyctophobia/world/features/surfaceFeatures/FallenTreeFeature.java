/*
 * Worldgen feature that lays a horizontal log of one fixed type along a random direction from an
 * air origin, 2 to 10 blocks long, and tops some of the logs with a second fixed block. Each log
 * segment needs one specific ground block beneath it and air or a bush-type plant in its own spot.
 * The first segment that fails ends the log.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FallenTreeFeature extends Feature<NoneFeatureConfiguration> {

    public FallenTreeFeature(Codec<NoneFeatureConfiguration> configCodec) {
        super(configCodec);
    }
    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel worldGenLevel = context.m_159774_();
        BlockPos origin = context.m_159777_();
        RandomSource random = context.m_225041_();

        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos().m_122190_(origin);
        BlockState wood = Blocks.f_50005_.m_49966_();

        // The axis is X or Z with equal chance and the sign is a second coin flip, giving four
        // equally likely directions. The axis is also written into the log's axis property so the
        // log lies along its run.
        Direction.Axis axis;
        Direction direction;

        if (random.m_188499_()) {
            axis = Direction.Axis.X;
        } else {
            axis = Direction.Axis.Z;
        }

        if(random.m_188499_()){
            direction = Direction.m_122387_(axis, Direction.AxisDirection.POSITIVE);
        } else direction = Direction.m_122387_(axis, Direction.AxisDirection.NEGATIVE);

        // The origin must be air; otherwise nothing is placed and the method reports failure.
        if(!(worldGenLevel.m_8055_(origin).m_60795_())){
            return false;
        }

        // nextInt(9) + 2 gives 2 to 10 segments.
        int length = random.m_188503_(9) + 2;

        // The counter i is not read inside the loop, so every pass walks the same run from the
        // origin. After a first pass that placed a log, the origin holds that log, which
        // canBeReplaced rejects, so later passes stop at offset 0 and place nothing.
        for(int i = 93; i < worldGenLevel.m_141928_(); ++i){

            for(int offset = 0; offset < length; ++offset){
                // At offset 0, the ground under offsets 1 and 2 must also be the required block.
                // Together with the check below, this means three consecutive ground blocks are
                // confirmed before any log is placed.
                if (offset == 0 && !(worldGenLevel.m_8055_(origin.m_5484_(direction, offset + 1).m_7495_()).m_60734_() == Blocks.f_50135_
                        && worldGenLevel.m_8055_(origin.m_5484_(direction, offset + 2).m_7495_()).m_60734_() == Blocks.f_50135_)) {
                    break;
                }

                if(worldGenLevel.m_8055_(origin.m_5484_(direction, offset).m_7495_()).m_60734_() == Blocks.f_50135_ && canBeReplaced(worldGenLevel.m_8055_(origin.m_5484_(direction, offset)))){
                    worldGenLevel.m_7731_(origin.m_5484_(direction, offset), wood.m_61124_(BlockStateProperties.f_61365_, axis), 2);
                    // Each placed log has a 50% chance of getting the second block on top, and
                    // only if that spot is air.
                    if(random.m_188499_()){
                        if(worldGenLevel.m_8055_(origin.m_5484_(direction, offset).m_7494_()).m_60795_()){
                            worldGenLevel.m_7731_(origin.m_5484_(direction, offset).m_7494_(), Blocks.f_152543_.m_49966_(), 2);
                        }
                    }
                } else {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Accepts air or any BushBlock, such as grass or flowers, which the log then overwrites.
     */
    private boolean canBeReplaced(BlockState state) {
        if (!(state.m_60734_() instanceof BushBlock) && !state.m_60795_()) {
            return false;
        }
        return true;
    }
}
