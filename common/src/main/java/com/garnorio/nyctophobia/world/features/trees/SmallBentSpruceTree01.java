/*
 * Grows a small spruce whose trunk jogs one block sideways partway up, in a horizontal direction
 * picked at random. The lower trunk goes straight up from the origin, and the upper part is
 * shifted one block that way. topBlockPos is then set above the shifted part, and the leaf layers
 * are hung from it. The lowest three layers are moved back over the straight part.
 */
package com.garnorio.nyctophobia.world.features.trees;

import com.garnorio.nyctophobia.world.features.surfaceFeatures.FeatureHelper;
import com.garnorio.nyctophobia.world.features.trees.config.NTreeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class SmallBentSpruceTree01 extends BaseSpruceTree {

    /**
     * Total trunk length before the random extra, and the height passed to canGenerate.
     */
    private final int trunkHeight = 12;

    public SmallBentSpruceTree01(Codec<NTreeFeatureConfig> config) {
        super(config);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NTreeFeatureConfig> context) {
        WorldGenLevel worldgenlevel = context.m_159774_();
        BlockPos blockpos = context.m_159777_();
        // Unlike the straight trees, the trunk loops leave this untouched; it is placed in a
        // single step after them.
        BlockPos.MutableBlockPos topBlockPos = new BlockPos.MutableBlockPos().m_122190_(blockpos);

        BlockState woodState = context.m_159778_().woodState;
        BlockState leafState = context.m_159778_().leafState;
        RandomSource rand = context.m_225041_();
        int offsetTrunk = rand.m_188503_(3);
        // Two coin flips choose X or Z and then a sign, so each of the four horizontal directions
        // is equally likely. The random draws happen before the checks, so they are used up even
        // when placement fails.
        Direction.Axis axis = rand.m_188499_() ? Direction.Axis.X : Direction.Axis.Z;
        Direction.AxisDirection dir = rand.m_188499_() ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE;

        Direction direction = Direction.m_122387_(axis,dir);

        // Neither check depends on the chosen direction; both run before any block is written.
        if(!FeatureHelper.canBePlaced(worldgenlevel,blockpos.m_7495_(),worldgenlevel.m_8055_(blockpos.m_7495_()))){
            return false;
        }

        if(!FeatureHelper.canGenerate(worldgenlevel,blockpos,trunkHeight)){
            return false;
        }


        // 树干
        for (int i = 0; i < 6 + offsetTrunk; i++) {
            // The straight part is 6 + offsetTrunk logs; with offsetTrunk 2 these are heights 0 to
            // 7.
            worldgenlevel.m_7731_(blockpos.m_6630_(i), woodState, 2);
        }
        for (int i = 6 + offsetTrunk; i < trunkHeight + offsetTrunk; i++) {
            // The rest of the trunk, always 6 logs, sits one block over in the chosen direction;
            // with offsetTrunk 2 that is heights 8 to 13.
            worldgenlevel.m_7731_(blockpos.m_6630_(i).m_121945_(direction), woodState, 2);
        }

        topBlockPos.m_122184_(0,trunkHeight + offsetTrunk,0);
        // After this step topBlockPos sits one above the top shifted log; with offsetTrunk 2 that
        // is height 14, one block sideways from the origin column.
        topBlockPos.m_122173_(direction);
        setLeaves(context,topBlockPos.m_7918_(0,3,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,2,0),leafState);


        setLeaves(context,topBlockPos.m_7918_(0,1,0),leafState);
        setLeaves(context,topBlockPos.m_7918_(0,0,0),leafState);

        // These layers centre on the shifted column, from the tip at +3 down to row -7.
        generateOneStar(context,topBlockPos.m_7918_(0,0,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-1,0),true,2);
        generateOneStar(context,topBlockPos.m_7918_(0,-3,0),false);
        generateTwoStar(context,topBlockPos.m_7918_(0,-4,0),false);
        randomSpreadTwo(context,topBlockPos.m_7918_(0,-5,0),false,2);
        generateTwoStar(context,topBlockPos.m_7918_(0,-6,0),false);
        generateThreeStar(context,topBlockPos.m_7918_(0,-7,0),true);

        // Stepping back the opposite way puts the next three rows over the straight trunk again;
        // with offsetTrunk 0 they fall at heights 4, 3 and 2.
        topBlockPos.m_122173_(direction.m_122424_());

        randomSpreadOne(context,topBlockPos.m_7918_(0,-8,0),false,4);
        generateTwoStar(context,topBlockPos.m_7918_(0,-9,0),false);
        generateThreeStar(context,topBlockPos.m_7918_(0,-10,0),false);



        // Returns true once both checks passed.
        return true;
    }
}
