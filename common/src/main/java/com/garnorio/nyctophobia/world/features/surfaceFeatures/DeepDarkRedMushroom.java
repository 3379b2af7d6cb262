/*
 * Builds a large layered mushroom-like structure one block at a time, as a subclass of the
 * library's AbstractHugeMushroomFeature. All building happens in m_224929_. It first checks the
 * ground under a shared mutable cursor, then walks that cursor upward one layer at a time. On the
 * way it places a wide base, a stem of random height and a bulging body, and it finishes with a
 * rim and top drawn mostly from a second block provider. Every placement goes through the local
 * setBlock, which leaves a cell alone when its current block passes the m_60804_ test. The other
 * two overrides add nothing: one returns 0 and the other has an empty body.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.AbstractHugeMushroomFeature;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;

/**
 * Declares no fields, so an instance keeps no state between placements; everything a placement
 * needs arrives as method arguments.
 */
public class DeepDarkRedMushroom extends AbstractHugeMushroomFeature {

    /**
     * Hands the codec straight to the superclass; nothing here reads or checks the configuration
     * it decodes.
     */
    public DeepDarkRedMushroom(Codec<HugeMushroomFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Returns 0 for any arguments, so capSize and y change nothing; the shape built in m_224929_
     * has fixed offsets and is not sized from this value.
     */
    @Override
    protected int m_6794_(int unused1, int unused2, int capSize, int y) {
        return 0;
    }

    /**
     * Empty body: no block is placed here, so every block, the rim and top included, comes from
     * m_224929_.
     */
    @Override
    protected void m_213950_(LevelAccessor world, RandomSource random, BlockPos start, int y, BlockPos.MutableBlockPos mutable, HugeMushroomFeatureConfiguration config) {
    }

    /**
     * Draws the whole structure around mutablePos, which acts as a cursor shared by every step.
     * The layer changes only through the standalone Direction.UP calls on it. The drawings assume
     * that each offset chain inside a setBlock argument is measured from the cursor's current
     * cell, so adding or removing one UP step shifts every layer above it. Here pos only feeds the
     * block providers, and height is never read.
     */
    @Override
    protected void m_224929_(LevelAccessor world, RandomSource random, BlockPos pos, HugeMushroomFeatureConfiguration config, int height, BlockPos.MutableBlockPos mutablePos) {
        // Called on the cursor itself with Direction.DOWN and 5, before the ground check; the
        // check and the first layer are both taken from the cursor as it stands after this call.
        mutablePos.m_122175_(Direction.DOWN, 5);
        // Abort unless the ground below is the required block along both axes
        for (int i = -2; i < 3; i++) {
            // Each pass tests one cell on the X line through the cell under the cursor. Because i
            // runs from -2 to 2, ten tests cover nine distinct cells, with the middle cell tested
            // on both lines. A failing test returns before any setBlock call, so a rejected site
            // is left untouched.
            if (!world.m_8055_(mutablePos.m_7495_().m_5487_(Direction.Axis.X, i)).m_60713_(Blocks.f_50440_)) return;
            // Same test along Z with the same i; when i is 0 it repeats the middle cell already
            // tested on the X line.
            if (!world.m_8055_(mutablePos.m_7495_().m_5487_(Direction.Axis.Z, i)).m_60713_(Blocks.f_50440_)) return;
        }

        // First layer, centre cell. Every state in this method is drawn by calling m_213972_ with
        // random and the feature's pos argument, never with the cell being filled.
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));

        // Offsets below are written (x, z), with east as +x and south as +z. This loop gives the
        // first layer arms to distance 3 along both axes.
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));

            // These four calls and the four after them reach every (±1, ±i) and (±i, ±1) for i up
            // to 3, which makes bands three cells wide along both axes.
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));

            // Mirrors the group above; when i is 1 both groups land on the same four diagonal
            // cells, so those cells are passed to setBlock twice.
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
        }
        // Adds the (±2, ±2) corners. The first layer then holds 37 cells: the 33-cell cross, three
        // wide and seven long (21 + 21 - 9 overlap), plus these 4. In the 7×7 square only (±3,
        // ±2), (±2, ±3) and (±3, ±3) stay empty.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.SOUTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.EAST, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 2).m_5484_(Direction.WEST, 2), config.f_67741_.m_213972_(random, pos));


        // Second layer, one step up: the centre, then arms to distance 3 from the loop.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
        // Only the axis arms are placed here; the off-axis cells of this layer are listed one by
        // one below instead of looped.
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
        }

        // The four (±1, ±1) diagonals, one in each quadrant.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));


        // (1, 2), (-1, -2), (2, -1) and (-2, 1): the four (±1, ±2)-type cells reached by pairing a
        // distance-1 step with a distance-2 step.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 2), config.f_67741_.m_213972_(random, pos));


        // The remaining four knight-step cells. Together with the arms and diagonals they fill
        // every cell with |x| + |z| ≤ 3, which is 25 cells.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 2).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));

        // Extra cells outside that diamond: (-2, -2) here, then (3, -1) and (2, 2). None of them
        // has a mirror image on the opposite side, so this layer is not symmetric.
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));

        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 3).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.SOUTH, 2), config.f_67741_.m_213972_(random, pos));

        // Third layer: the loop fills the 5×5 square minus its four corners, which is 21 cells (1
        // centre + 8 arm + 12 off-axis).
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));

        // Same eight-way pairing as the first layer's loop, capped at i = 2; at i = 1 the two
        // groups of four again reach the same diagonals.
        for (int i = 1; i <= 2; i++) {
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));

            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));

            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
        }
        // (3, 0) is the only cell of this layer beyond distance 2, and it has no counterpart on
        // the west, north or south side.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 3), config.f_67741_.m_213972_(random, pos));

        // Fourth layer: arms to 2 plus the four diagonals give the 13-cell diamond |x| + |z| ≤ 2.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));

        for (int i = 1; i <= 2; i++) {
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
        }
        // The (±1, ±1) cells that turn the plus shape from the loop into the 13-cell diamond.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));

        // Three lone extras: (-1, -2) and (1, -2) on the north side, then (2, 1) on the east.
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        // The step up sits before the blank line, so the fifth layer starts here: the full 3×3
        // square of nine cells, then (0, -2), (2, 0) and (-1, -2).
        mutablePos.m_122173_(Direction.UP);

        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));

        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));


        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));

        // Sixth layer: the 3×3 square again, plus (0, -2) on the north side only.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));

        // Seventh layer: only the 3×3 square, the last fixed layer before the stem.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));


        // Stem section of random height
        int bound = random.m_188503_(6) + 1;
        // Runs bound + 1 times because the test is i <= bound, moving up one layer per pass. For
        // example, bound = 3 gives four stem layers, with extra diagonals on the first and the
        // fourth.
        for (int i = 0; i <= bound; i++) {
            mutablePos.m_122173_(Direction.UP);
            // First pass only: adds (1, 1) and (-1, -1) to that layer's plus shape.
            if (i == 0) {
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
            }
            // On every pass: the centre and its four axis neighbours, a five-cell plus.
            this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
            // Last pass only: adds (1, -1) and (-1, 1), the diagonal pair opposite the one added
            // on the first pass.
            if (i == bound) {
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
            }
        }
        // A full 3×3 layer directly above the last stem layer. From here on every height depends
        // on bound, because the cursor is wherever the loop left it.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));

        // Two stacked layers. Each pass moves up first and then draws the 13-cell diamond |x| +
        // |z| ≤ 2: arms to 2 from the inner loop plus the four diagonals.
        for (int i = 0; i < 2; i++) {
            mutablePos.m_122173_(Direction.UP);
            this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
            for (int distance = 1; distance <= 2; distance++) {
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, distance), config.f_67741_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, distance), config.f_67741_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, distance), config.f_67741_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, distance), config.f_67741_.m_213972_(random, pos));
            }
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));

        }
        // Next layer: the 25-cell diamond |x| + |z| ≤ 3, built from arms to 3, the diagonals and
        // the eight knight-step cells. No Direction.UP call comes between this and the rim loop,
        // so both share this layer.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67741_.m_213972_(random, pos));
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, i), config.f_67741_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, i), config.f_67741_.m_213972_(random, pos));
        }
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.SOUTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.NORTH, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.EAST, 1), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 2).m_5484_(Direction.WEST, 1), config.f_67741_.m_213972_(random, pos));

        // Cap rim
        for (int i = -3; i <= 3; i++) {
            // Rim ring, and the first use of f_67740_; every earlier call uses f_67741_. For |i| <
            // 3 the cells sit at distance 5, giving walls (±5, -2..2) and (-2..2, ±5). At i = ±3
            // they step in to (±4, ±3) and (±3, ±4). Cells between the diamond and the ring, such
            // as (4, 0), get no call on this layer.
            if (Math.abs(i) == 3) {
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 4).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 4).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 4).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 4).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

            } else {
                // Each of the four calls runs its wall in a different direction of i, but each
                // wall still covers all five values from -2 to 2.
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 5).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 5).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 5).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 5).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

            }
        }
        // Next layer up. Here i runs from -2 to 3, not -3 to 3, because the i = 3 branch alone
        // reaches all four (±3, ±3) corners through its four direction pairs. Extending the range
        // down to -3 would send that value through the distance-5 branch.
        mutablePos.m_122173_(Direction.UP);
        for (int i = -2; i <= 3; i++) {
            if (Math.abs(i) == 2) {
                // |i| = 2 places (±4, ±2) and (±2, ±4).
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 4).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 4).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 4).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 4).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

            } else {
                // Only i = 3 reaches this branch; its four calls place (3, -3), (-3, 3), (-3, -3)
                // and (3, 3).
                if (i == 3) {
                    this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 3).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                    this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 3).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                    this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 3).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                    this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 3).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

                } else {
                    // i from -1 to 1: three-cell walls at distance 5 on each side.
                    this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 5).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                    this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 5).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                    this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 5).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                    this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 5).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

                }
            }
        }
        // Inner cells of this same layer use f_67741_ again: (±4, 0) and (0, ±4), then the four
        // (±2, ±2) corners.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 4), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 4), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 4), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 4), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.NORTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.SOUTH, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.WEST, 2), config.f_67741_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 2).m_5484_(Direction.EAST, 2), config.f_67741_.m_213972_(random, pos));


        // Next layer, f_67740_ throughout. |i| = 2 places (±3, ±2) and (±2, ±3).
        mutablePos.m_122173_(Direction.UP);
        for (int i = -2; i <= 2; i++) {
            if (Math.abs(i) == 2) {
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 3).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 3).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 3).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 3).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

            } else {
                // For i from -1 to 1, both distance 4 and distance 3 are placed, so each side gets
                // an edge two cells thick.
                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 4).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 4).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 4).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 4).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

                this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 3).m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 3).m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 3).m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
                this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 3).m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));

            }
        }

        // Adds the (±2, ±2) corners so the ring is unbroken around the diagonals; no cell within
        // distance 2 of the centre gets a call on this layer.
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.NORTH, 2), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.SOUTH, 2), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.WEST, 2), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 2).m_5484_(Direction.EAST, 2), config.f_67740_.m_213972_(random, pos));

        // Top layer: the 25-cell diamond |x| + |z| ≤ 3 once more, now all from f_67740_. The
        // method ends with the cursor left on this layer.
        mutablePos.m_122173_(Direction.UP);
        this.setBlock(world, mutablePos, config.f_67740_.m_213972_(random, pos));

        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.m_5484_(Direction.EAST, i), config.f_67740_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.WEST, i), config.f_67740_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, i), config.f_67740_.m_213972_(random, pos));
            this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, i), config.f_67740_.m_213972_(random, pos));
        }
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 1).m_5484_(Direction.SOUTH, 2), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 1).m_5484_(Direction.NORTH, 2), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 1).m_5484_(Direction.EAST, 2), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 1).m_5484_(Direction.WEST, 2), config.f_67740_.m_213972_(random, pos));

        this.setBlock(world, mutablePos.m_5484_(Direction.EAST, 2).m_5484_(Direction.SOUTH, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.WEST, 2).m_5484_(Direction.NORTH, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.NORTH, 2).m_5484_(Direction.EAST, 1), config.f_67740_.m_213972_(random, pos));
        this.setBlock(world, mutablePos.m_5484_(Direction.SOUTH, 2).m_5484_(Direction.WEST, 1), config.f_67740_.m_213972_(random, pos));


    }

    // Places the state only where the existing block isn't solid
    protected void setBlock(LevelAccessor world, BlockPos pos, BlockState state) {
        // Every placement in m_224929_ goes through here. A cell whose current state passes
        // m_60804_ keeps its block, and a block placed earlier in the same run may cause a later
        // call for that cell to be skipped. No return value reports which calls were skipped.
        if (!world.m_8055_(pos).m_60804_(world, pos)) {
            // Reached only when the test fails, and it receives the state exactly as the caller
            // drew it.
            this.m_5974_(world, pos, state);
        }

    }
}
