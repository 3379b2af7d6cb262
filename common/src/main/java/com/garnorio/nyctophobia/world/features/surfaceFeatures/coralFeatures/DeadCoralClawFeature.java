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
            int armCount = random.m_188503_(2) + 2;
            // The list holds three directions, so armCount must stay between 0 and 3 or subList throws.
            List<Direction> armDirections = Lists.newArrayList(direction, direction.m_122427_(), direction.m_122428_());
            // Which arms survive the subList cut comes from a java.util.Random seeded from random,
            // so the same seed keeps the same arms.
            Collections.shuffle(armDirections, new Random(random.m_188505_()));
            List<Direction> arms = armDirections.subList(0, armCount);

            for(Direction armDirection : arms) {
                // Each arm starts from its own copy of pos, so arms never shift one another's
                // origin.
                BlockPos.MutableBlockPos mutable = pos.m_122032_();
                int armLength = random.m_188503_(2) + 1;
                mutable.m_122173_(armDirection);
                Direction growDirection;
                int tipLength;
                // The arm along the main direction keeps going straight. Side arms first rise one
                // block, then head sideways or up, and get a tip one longer (tipLength offset 3 instead of
                // 2).
                if (armDirection == direction) {
                    growDirection = direction;
                    tipLength = random.m_188503_(3) + 2;
                } else {
                    mutable.m_122173_(Direction.UP);
                    Direction[] directions = new Direction[]{armDirection, Direction.UP};
                    growDirection = Util.m_214670_(directions, world.m_213780_());
                    tipLength = random.m_188503_(3) + 3;
                }

                // This stops after armLength pieces or at the first failed piece. The position moves only
                // after a success, so when all armLength pieces succeed it ends one step past the last piece.
                for(int piece = 0; piece < armLength && this.generateCoralPiece(world, random, mutable, state); ++piece) {
                    mutable.m_122173_(growDirection);
                }

                // Step back onto the last piece and up one, so the tip starts above it. The tip
                // always grows along the main direction, whatever growDirection was.
                mutable.m_122173_(growDirection.m_122424_());
                mutable.m_122173_(Direction.UP);

                for(int step = 0; step < tipLength; ++step) {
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
