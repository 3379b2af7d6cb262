/*
 * Base for dead coral worldgen features. The place method picks one random block from the
 * DEAD_CORAL_BLOCKS tag and hands its default state to a subclass's generateCoral, which decides
 * the overall shape. generateCoralPiece is the shared helper subclasses call for each block: it
 * sets the coral block, sometimes tops it with a dead coral and sometimes rings it with dead wall
 * fans. Each decoration is waterlogged when it replaces water and dry when it replaces air, and is
 * drawn from the DEAD_CORALS or DEAD_WALL_CORALS tag.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.garnorio.nyctophobia.util.NTags;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public abstract class DeadCoralFeature extends Feature<NoneFeatureConfiguration> {
    public DeadCoralFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        RandomSource random = context.m_225041_();
        WorldGenLevel worldGenLevel = context.m_159774_();
        BlockPos blockPos = context.m_159777_();
        // The block is drawn once per placement, so every piece a subclass places in this run uses
        // the same coral block. An unbound or empty tag yields an empty Optional.
        Optional<Block> coralBlock = BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_CORAL_BLOCKS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_);
        // Returns false without touching the world when no block could be drawn; otherwise the
        // subclass result is returned.
        return coralBlock.isPresent() && this.generateCoral(worldGenLevel, random, blockPos, coralBlock.get().m_49966_());
    }

    /**
     * Receives the default state of the chosen coral block and returns whether anything was
     * placed.
     */
    protected abstract boolean generateCoral(LevelAccessor world, RandomSource random, BlockPos pos, BlockState state);

    /**
     * Returns true exactly when the block at pos was set; the top and side decorations are extras
     * and never change the result.
     */
    protected boolean generateCoralPiece(LevelAccessor world, RandomSource random, BlockPos pos, BlockState state) {
        BlockPos blockPos = pos.m_7494_();
        BlockState blockState = world.m_8055_(pos);
        // The block below must not be water or air and must pass the state's m_60796_ check, so a
        // piece never rests on liquid or on nothing.
        if (!world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49990_) && !world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50016_)&& world.m_8055_(pos.m_7495_()).m_60796_(world, pos.m_7495_())) {
            // Because && binds tighter than ||, this rejects when pos holds something other than
            // air, water or a dead coral, or when the block above is neither air nor water. A dead
            // coral already at pos may be overwritten.
            if (!blockState.m_60713_(Blocks.f_50016_) && !blockState.m_60713_(Blocks.f_49990_) && !blockState.m_204336_(NTags.DEAD_CORALS) || !world.m_8055_(blockPos).m_60713_(Blocks.f_50016_) && !world.m_8055_(blockPos).m_60713_(Blocks.f_49990_)) {
                return false;
            } else {
                // Flag 3 also notifies neighbours, unlike the flag-2 writes used for the
                // decorations below.
                world.m_7731_(pos, state, 3);
                // A 25% chance to add a dead coral on top; its waterlogged value follows whether
                // the space above held water.
                if (random.m_188501_() < 0.25F) {
                    if(world.m_8055_(blockPos).m_60713_(Blocks.f_49990_)){
                        BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_CORALS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_).ifPresent((block) -> {
                            world.m_7731_(blockPos, block.m_49966_().m_61124_(BlockStateProperties.f_61362_, true), 2);
                        });
                    }
                    else if(world.m_8055_(blockPos).m_60713_(Blocks.f_50016_)){
                        BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_CORALS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_).ifPresent((block) -> {
                            world.m_7731_(blockPos, block.m_49966_().m_61124_(BlockStateProperties.f_61362_, false), 2);
                        });
                    }
                }

                // Each of the four horizontal sides gets its own 20% roll, so a piece gets about
                // 0.8 wall fans on average. Only sides holding water or air receive one.
                for (Direction direction : Direction.Plane.HORIZONTAL) {
                    if (random.m_188501_() < 0.2F) {
                        BlockPos sidePos = pos.m_121945_(direction);
                        if (world.m_8055_(sidePos).m_60713_(Blocks.f_49990_)){
                            BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_WALL_CORALS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_).ifPresent((block) -> {
                                BlockState wallCoral = block.m_49966_().m_61124_(BlockStateProperties.f_61362_, true);
                                // Only fan blocks that have a facing property are turned; the
                                // facing is set to the side's direction, pointing away from the
                                // new coral block.
                                if (wallCoral.m_61138_(BaseCoralWallFanBlock.f_49192_)) {
                                    wallCoral = wallCoral.m_61124_(BaseCoralWallFanBlock.f_49192_, direction);
                                }
                                world.m_7731_(sidePos, wallCoral, 2);
                            });
                        }
                        else if(world.m_8055_(sidePos).m_60713_(Blocks.f_50016_)){
                            BuiltInRegistries.f_256975_.m_203431_(NTags.DEAD_WALL_CORALS).flatMap(blocks -> blocks.m_213653_(random)).map(Holder::m_203334_).ifPresent((block) -> {
                                BlockState wallCoral = block.m_49966_().m_61124_(BlockStateProperties.f_61362_, false);
                                if (wallCoral.m_61138_(BaseCoralWallFanBlock.f_49192_)) {
                                    wallCoral = wallCoral.m_61124_(BaseCoralWallFanBlock.f_49192_, direction);
                                }
                                world.m_7731_(sidePos, wallCoral, 2);
                            });
                        }

                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }
}
