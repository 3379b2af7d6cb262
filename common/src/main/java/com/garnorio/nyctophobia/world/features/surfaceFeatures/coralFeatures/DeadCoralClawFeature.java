package com.garnorio.nyctophobia.world.features.surfaceFeatures.coralFeatures;

import com.google.common.collect.Lists;
import com.garnorio.nyctophobia.world.features.surfaceFeatures.DeadCoralFeature;
import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class DeadCoralClawFeature extends DeadCoralFeature {
    public DeadCoralClawFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    protected boolean generateCoral(LevelAccessor world, RandomSource random, BlockPos pos, BlockState state) {
        if (!this.generateCoralPiece(world, random, pos, state)) {
            return false;
        } else {
            // The main direction is drawn from world.m_213780_() rather than from random, so the
            // two sources advance independently.
            Direction direction = Direction.Plane.HORIZONTAL.m_235690_(world.m_213780_());
            int i = random.m_188503_(2) + 2;
            // The list holds three directions, so i must stay between 0 and 3 or subList throws.
            List<Direction> list = Lists.newArrayList(direction, direction.m_122427_(), direction.m_122428_());
            // Which arms survive the subList cut comes from a java.util.Random seeded from random,
            // so the same seed keeps the same arms.
            Collections.shuffle(list, new Random(random.m_188505_()));
            List<Direction> list1 = list.subList(0, i);

            for(Direction direction1 : list1) {
                // Each arm starts from its own copy of pos, so arms never shift one another's
                // origin.
                BlockPos.MutableBlockPos mutable = pos.m_122032_();
                int j = random.m_188503_(2) + 1;
                mutable.m_122173_(direction1);
                Direction direction2;
                int k;
                // The arm along the main direction keeps going straight. Side arms first rise one
                // block, then head sideways or up, and get a tip one longer (k offset 3 instead of
                // 2).
                if (direction1 == direction) {
                    direction2 = direction;
                    k = random.m_188503_(3) + 2;
                } else {
                    mutable.m_122173_(Direction.UP);
                    Direction[] directions = new Direction[]{direction1, Direction.UP};
                    direction2 = Util.m_214670_(directions, world.m_213780_());
                    k = random.m_188503_(3) + 3;
                }

                int l;
                // This stops after j pieces or at the first failed piece. The position moves only
                // after a success, so when all j succeed it ends one step past the last piece.
                for(l = 0; l < j && this.generateCoralPiece(world, random, mutable, state); ++l) {
                    mutable.m_122173_(direction2);
                }

                // Step back onto the last piece and up one, so the tip starts above it. The tip
                // always grows along the main direction, whatever direction2 was.
                mutable.m_122173_(direction2.m_122424_());
                mutable.m_122173_(Direction.UP);

                for(l = 0; l < k; ++l) {
                    mutable.m_122173_(direction);
                    // A failed piece ends only this arm's tip; the other arms still grow.
                    if (!this.generateCoralPiece(world, random, mutable, state)) {
                        break;
                    }

                    // Climbs one block only when m_188501_() is below 0.25F, giving an uneven
                    // upward slope.
                    if (random.m_188501_() < 0.25F) {
                        mutable.m_122173_(Direction.UP);
                    }
                }
            }

            // Returns true whenever the centre piece was placed, even if every arm stopped at
            // once.
            return true;
        }
    }
}
