/*
 * Builds one large mushroom block by block. The ground check, the whole stem and the whole cap are
 * all written in placeTrunk; makeCap does nothing and the radius hook returns zero. placeTrunk
 * moves one shared mutable position upward layer by layer. At each layer it places stem-provider
 * and then cap-provider states at fixed offsets, and one run of layers has a random count. Every
 * write goes through the local setBlock, which skips any spot already holding a solid-rendering
 * block. So where an earlier write left a solid block, later writes at that spot are dropped, and
 * the order of writes decides the final shape.
 */
package com.garnorio.nyctophobia.world.features.surfaceFeatures;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelWriter;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.AbstractHugeMushroomFeature;
import net.minecraft.world.level.levelgen.feature.configurations.HugeMushroomFeatureConfiguration;

/**
 * A huge-mushroom feature whose entire shape comes from placeTrunk and is gated by a grass check
 * under its base. The other two overridden hooks either place nothing or return 0.
 */
public class DeepDarkRedMushroom extends AbstractHugeMushroomFeature {
    /**
     * Takes the codec for the vanilla huge-mushroom configuration. That configuration's
     * stemProvider and capProvider supply every state that placeTrunk writes.
     */
    public DeepDarkRedMushroom(Codec<HugeMushroomFeatureConfiguration> codec) {
        super(codec);
    }

    /**
     * Left empty because the cap is built at the end of placeTrunk. No block comes from this hook,
     * and its y and mutable arguments are ignored.
     */
    @Override
    protected void makeCap(LevelAccessor world, RandomSource random, BlockPos start, int y, BlockPos.MutableBlockPos mutable, HugeMushroomFeatureConfiguration config) {
    }

    /**
     * Builds the whole mushroom from the position mutablePos holds on entry, called E here. The
     * height argument is not read: the build spans E-5 to E+9+bound, where bound is random in
     * 1..6, giving 16 to 21 layers. Offsets below use x for east (positive) and z for south
     * (positive). relative and below return fresh positions and leave mutablePos where it is. Only
     * move shifts it, so each layer is centred on the column that the last move reached.
     */
    @Override
    protected void placeTrunk(LevelAccessor world, RandomSource random, BlockPos pos, HugeMushroomFeatureConfiguration config, int height, BlockPos.MutableBlockPos mutablePos) {
        // Drops the anchor five blocks so the stem base sits at E-5; every later layer counts up
        // from here.
        mutablePos.move(Direction.DOWN, 5);
        // Ground check: for i from -2 to 2 it tests the block one below the base at x=i and at
        // z=i. That is a plus of nine distinct spots, with the centre tested twice. Every spot
        // must be a grass block; dirt, stone or air at any one of them fails the check.
        for (int i = -2; i < 3; i++) {
            if (!world.getBlockState(mutablePos.below().relative(Direction.Axis.X, i)).is(Blocks.GRASS_BLOCK)) {
                // This return comes before any write, so a failed check leaves the world
                // unchanged, and makeCap has placed nothing either.
                return;
            }
            if (!world.getBlockState(mutablePos.below().relative(Direction.Axis.Z, i)).is(Blocks.GRASS_BLOCK)) {
                return;
            }
        }
        // Layer E-5, the widest part of the stem. It holds the centre, arms out to 3, every
        // (±1,±i) and (±i,±1) for i up to 3, and the four (±2,±2) spots: 37 distinct blocks in a
        // rough disc of radius 3. Each state is drawn anew from stemProvider with the feature
        // origin pos. A random provider can therefore vary block by block, while a position-based
        // provider only ever sees the origin.
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        // The eight paired calls cover both bands in both signs: E1+Si gives (1,i), W1+Ni gives
        // (-1,-i), N1+Ei gives (i,-1), and so on. At i=1 some pairs land on the same spot, so
        // (1,1) is written twice; setBlock drops the second write when the first left a solid
        // block.
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
        }
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.SOUTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.EAST, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 2).relative(Direction.WEST, 2), config.stemProvider.getState(random, pos));
        // Layer E-4 holds the centre, arms to 3, the 3x3 core and all eight (±1,±2)/(±2,±1) spots.
        // That is the 5x5 square without its corners, plus the arm tips at 3.
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
        }
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));

        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 2), config.stemProvider.getState(random, pos));

        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 2).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));

        // Three extra spots, (-2,-2), (3,-1) and (2,2), make this layer lopsided. Only two of the
        // four 5x5 corners are filled, and (3,-1) sticks out on the east side.
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 3).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.SOUTH, 2), config.stemProvider.getState(random, pos));
        // Layer E-3: the 5x5 square without its corners, built from arms to 2 and the
        // (±1,±i)/(±i,±1) pairs for i up to 2.
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        for (int i = 1; i <= 2; i++) {
            this.setBlock(world, mutablePos.relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
        }
        // A single spur at (3,0) on the east side of layer E-3.
        this.setBlock(world, mutablePos.relative(Direction.EAST, 3), config.stemProvider.getState(random, pos));
        // Layer E-2: the 3x3 core plus arms to 2, followed by three spurs at (-1,-2), (1,-2) and
        // (2,1).
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        for (int i = 1; i <= 2; i++) {
            this.setBlock(world, mutablePos.relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
        }
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));

        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        // Layer E-1: the 3x3 core with spurs at (0,-2), (2,0) and (-1,-2).
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        // Layer E, the entry height: the 3x3 core with one spur at (0,-2).
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        // Layer E+1: the plain 3x3 core with no spurs, narrower than every fixed layer below it.
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));

        // bound is 1 to 6 and sets the length of the thin neck. The loop runs i=0..bound, so the
        // neck has bound+1 layers, from 2 to 7.
        int bound = random.nextInt(6) + 1;
        // Each pass moves up before writing, so the neck fills E+2 through E+2+bound. For bound=3
        // that is four layers, E+2..E+5, and every layer above shifts up by the same amount.
        for (int i = 0; i <= bound; i++) {
            mutablePos.move(Direction.UP);
            // The first neck layer keeps two diagonals of the 3x3 core below, (1,1) and (-1,-1),
            // before the neck narrows to a plus.
            if (i == 0) {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
            }
            // Every neck layer holds this five-block plus: the centre and its four side
            // neighbours.
            this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
            // The last neck layer adds the other two diagonals, (1,-1) and (-1,1), leading into
            // the full 3x3 layer above. When bound is 0 this would share a layer with the
            // first-pass diagonals, but nextInt(6)+1 keeps bound at 1 or more.
            if (i == bound) {
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
            }
        }
        // Layer E+3+bound: a full 3x3, where the neck widens again.
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        // Two layers, E+4+bound and E+5+bound. Each is a 13-block diamond: arms to 2 plus the four
        // (±1,±1) spots.
        for (int i = 0; i < 2; i++) {
            mutablePos.move(Direction.UP);
            this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
            for (int distance = 1; distance <= 2; distance++) {
                this.setBlock(world, mutablePos.relative(Direction.EAST, distance), config.stemProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, distance), config.stemProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, distance), config.stemProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, distance), config.stemProvider.getState(random, pos));
            }
            this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        }
        // Layer E+6+bound, the top of the stem: arms to 3 plus the 5x5 square without its corners,
        // 25 stem blocks. The first cap ring below is written at this same height, around these
        // blocks.
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.stemProvider.getState(random, pos));
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.relative(Direction.EAST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, i), config.stemProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, i), config.stemProvider.getState(random, pos));
        }
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.SOUTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.NORTH, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.EAST, 1), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 2).relative(Direction.WEST, 1), config.stemProvider.getState(random, pos));

        //HeadTop
        for (int i = -3; i <= 3; i++) {
            // Outer cap ring at the stem-top height. For |i|<=2 the four rotated calls put blocks
            // 5 out on each axis, with the other coordinate running over i. At |i|=3 they step in
            // to 4 out, e.g. (4,-3) and (4,3), which rounds the corners. Nothing within distance 3
            // is written, so there is a one-block gap between this ring and the stem top, whose
            // widest point is 3 out.
            if (Math.abs(i) == 3) {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 4).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 4).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 4).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 4).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            } else {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 5).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 5).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 5).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 5).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            }
        }

        // Layer E+7+bound, a ring one step tighter. For |i|<=1 the blocks are 5 out and for |i|=2
        // they are 4 out. The loop starts at -2 rather than -3 because the corners are handled by
        // i==3 alone.
        mutablePos.move(Direction.UP);
        for (int i = -2; i <= 3; i++) {
            if (Math.abs(i) == 2) {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 4).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 4).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 4).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 4).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            } else if (i == 3) {
                // Each rotation yields one corner here: (3,-3), (-3,3), (-3,-3) and (3,3).
                // Together the four calls fill all four (±3,±3) spots.
                this.setBlock(world, mutablePos.relative(Direction.EAST, 3).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 3).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 3).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 3).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            } else {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 5).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 5).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 5).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 5).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            }
        }

        // Inside that ring, stem-provider states go at (±4,0)/(0,±4) and the four (±2,±2) spots.
        // These are written after the ring on the same layer; at (±4,0) they sit one block inside
        // the cap blocks at (±5,0).
        this.setBlock(world, mutablePos.relative(Direction.EAST, 4), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 4), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 4), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 4), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.NORTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.SOUTH, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.WEST, 2), config.stemProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 2).relative(Direction.EAST, 2), config.stemProvider.getState(random, pos));
        // Layer E+8+bound puts cap blocks 3 and 4 out for |i|<=1 and only 3 out for |i|=2.
        // Examples are (3,-1), (4,-1) and (3,2). The four (±2,±2) spots are added next. Every spot
        // nearer the centre is left unwritten on this layer.
        mutablePos.move(Direction.UP);
        for (int i = -2; i <= 2; i++) {
            if (Math.abs(i) == 2) {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 3).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 3).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 3).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 3).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            } else {
                this.setBlock(world, mutablePos.relative(Direction.EAST, 4).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 4).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 4).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 4).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.EAST, 3).relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.WEST, 3).relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.NORTH, 3).relative(Direction.WEST, i), config.capProvider.getState(random, pos));
                this.setBlock(world, mutablePos.relative(Direction.SOUTH, 3).relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            }
        }
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.NORTH, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.SOUTH, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.WEST, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 2).relative(Direction.EAST, 2), config.capProvider.getState(random, pos));
        // Top layer, E+9+bound: the same 25-block shape as the stem top, arms to 3 plus the 5x5
        // without corners, now in cap blocks. It covers the open middle of the layer below. With
        // bound=1 it lands at E+10, 15 blocks above the base.
        mutablePos.move(Direction.UP);
        this.setBlock(world, mutablePos, config.capProvider.getState(random, pos));
        for (int i = 1; i <= 3; i++) {
            this.setBlock(world, mutablePos.relative(Direction.EAST, i), config.capProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.WEST, i), config.capProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.NORTH, i), config.capProvider.getState(random, pos));
            this.setBlock(world, mutablePos.relative(Direction.SOUTH, i), config.capProvider.getState(random, pos));
        }
        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 1), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 1), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 1), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 1), config.capProvider.getState(random, pos));

        this.setBlock(world, mutablePos.relative(Direction.EAST, 1).relative(Direction.SOUTH, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 1).relative(Direction.NORTH, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 1).relative(Direction.EAST, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 1).relative(Direction.WEST, 2), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.EAST, 2).relative(Direction.SOUTH, 1), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.WEST, 2).relative(Direction.NORTH, 1), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.NORTH, 2).relative(Direction.EAST, 1), config.capProvider.getState(random, pos));
        this.setBlock(world, mutablePos.relative(Direction.SOUTH, 2).relative(Direction.WEST, 1), config.capProvider.getState(random, pos));
    }

    // Only places the block where the current one does not fully occlude its neighbours
    protected void setBlock(LevelAccessor world, BlockPos pos, BlockState state) {
        // Overloads the inherited setBlock by taking a LevelAccessor, and every call in placeTrunk
        // passes one, so all writes pass this test. Air and other non-solid-rendering states are
        // replaced. Solid-rendering ones, such as stone or an earlier solid stem block, are kept.
        if (!world.getBlockState(pos).isSolidRender(world, pos)) {
            // The cast selects the inherited LevelWriter overload. Without it, Java would resolve
            // the call to this more specific LevelAccessor method again and recurse endlessly.
            setBlock((LevelWriter) world, pos, state);
        }
    }

    /**
     * Ignores its inputs and returns 0 for every size asked, even though the built shape reaches 5
     * blocks out from the centre column.
     */
    @Override
    protected int getTreeRadiusForHeight(int unused1, int unused2, int capSize, int y) {
        return 0;
    }

}
