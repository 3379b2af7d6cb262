/*
 * Builds the surface rule tree that picks floor blocks for the mod's biomes during world
 * generation. The static block at the bottom fills in the block rule constants. The language runs
 * it when the class is first used, so the constants are set before makeRules reads them. makeRules
 * builds per-biome rules from height checks, noise ranges and those constants, then joins them in
 * one list keyed by biome. In each list the first entry that yields a block wins, so entry order
 * decides who takes an overlapping noise range or height.
 */
package com.garnorio.nyctophobia.world.surfacerules;

import com.garnorio.nyctophobia.init.NBiomes;
import com.garnorio.nyctophobia.world.noise.NNoiseParameters;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.VerticalAnchor;

public class NSurfaceRules {
   /**
    * Each field holds a rule that places one fixed block; the static block assigns each one once,
    * through block().
    */
   private static final SurfaceRules.RuleSource MOSS_BLOCK;
   private static final SurfaceRules.RuleSource ROOTED_DIRT;
   private static final SurfaceRules.RuleSource COARSE_DIRT;
   private static final SurfaceRules.RuleSource MUD;
   private static final SurfaceRules.RuleSource GRAVEL;
   private static final SurfaceRules.RuleSource BASALT;
   private static final SurfaceRules.RuleSource BLACKSTONE;
   private static final SurfaceRules.RuleSource SOUL_SAND;
   private static final SurfaceRules.RuleSource SOUL_SOIL;
   private static final SurfaceRules.RuleSource GRASS_BLOCK;
   private static final SurfaceRules.RuleSource WATER;
   private static final SurfaceRules.RuleSource CALCITE;
   private static final SurfaceRules.RuleSource TUFF;
   private static final SurfaceRules.RuleSource SAND;
   private static final SurfaceRules.RuleSource SANDSTONE;
   private static final SurfaceRules.RuleSource BONE_BLOCK;
   private static final SurfaceRules.RuleSource NETHER_WART;
   private static final SurfaceRules.RuleSource MOSSY_COBBLESTONE;
   private static final SurfaceRules.RuleSource GREEN_TERRACOTTA;

   private static final SurfaceRules.RuleSource DIRT;
   private static final SurfaceRules.RuleSource AIR;
   private static final SurfaceRules.RuleSource STONE;
   private static final SurfaceRules.RuleSource DEEPSLATE;
   
   /**
    * Builds a new tree on every call and caches nothing. A biome matched by no entry of the
    * returned list gets no block from this tree.
    */
   public static SurfaceRules.RuleSource makeRules() {
      // On the floor from y=62 up, grass goes where noise f_189256_ lies in -0.2..0.0. Anything
      // else falls through to the next rule in the haunted forest list.
      SurfaceRules.RuleSource hauntedForestBedrockRocky = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(62), 0), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.2D, 0.0D), GRASS_BLOCK)))));
      // Same grass band as above, but the height check starts at y=93 with factor 3, so the eroded
      // biome gets this grass only on higher ground.
      SurfaceRules.RuleSource hauntedForestBedrockRockyLower = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(93), 3), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.2D, 0.0D), GRASS_BLOCK)))));

      // Coarse dirt takes the 0.2..0.4 band of the same noise. That band does not overlap the
      // grass band, so the two never compete for a point.
      SurfaceRules.RuleSource hauntedForestBedrockCoarse = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(62), 0), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.2D, 0.4D), COARSE_DIRT)))));

      // Floor above y=62 gets the noise-driven mix; otherwise fall back to dirt, stone and deepslate by height
      SurfaceRules.RuleSource hauntedForestBedrockMoss = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(62), 0), SurfaceRules.m_198272_(
            SurfaceRules.m_198272_(
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189265_, -0.4D, 0.2D), MOSS_BLOCK),
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189274_, 0.5D, 0.6D), MOSSY_COBBLESTONE)
            ),
            SurfaceRules.m_198272_(
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189265_, -0.4D, 0.3D), GRASS_BLOCK),
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189265_, -0.5D, 0.5D), COARSE_DIRT),
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189276_, -1.0D, 1.0D), ROOTED_DIRT),
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189258_, -0.3D, 0.4D), MOSSY_COBBLESTONE),
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189274_, -0.3D, 0.3D), MOSSY_COBBLESTONE)
            ),
            SurfaceRules.m_198272_(
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.2D, 0.5D), GRASS_BLOCK),
               SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189274_, -0.8D, 0.8D), ROOTED_DIRT)
            )
         )), SurfaceRules.m_198272_(
            SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(61), 0), DIRT),
            SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(0), 0), STONE),
            SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(-64), 0), DEEPSLATE)
         ))));

      // The outer range -0.1..1.15 is split into five bands that meet end to end, so every value
      // that passes the outer check gets one of them; 0.6, for example, falls in 0.5..0.75 and
      // yields soul soil. Where two bands share an edge such as 0.15, the earlier band wins.
      SurfaceRules.RuleSource hauntedForestErosion = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(93), 0), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.1D, 1.15D), SurfaceRules.m_198272_(
            SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.1D, 0.15D), COARSE_DIRT),
            SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.15D, 0.5D), SOUL_SAND),
            SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.5D, 0.75D), SOUL_SOIL),
            SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.75D, 0.9D), SOUL_SAND),
            SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.9D, 1.15D), COARSE_DIRT)
         ))))));

      // Moss on the custom haunted noise over -0.2..2.0, only from y=93 up with factor 2. It is
      // last in the eroded list, so it only fills what the grass and erosion bands left.
      SurfaceRules.RuleSource hauntedForestBedrockMossRockyLower = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(93), 2), SurfaceRules.m_189394_(SurfaceRules.m_189412_(NNoiseParameters.HAUNTED_FOREST_NOISE, -0.2D, 2.0D), MOSS_BLOCK)))));
      // Same moss band from y=62 up for the forest and lakes. It is last in their list, so the
      // grass and coarse dirt rules above take any point they also match.
      SurfaceRules.RuleSource hauntedForestBedrockMossRocky = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(62), 0), SurfaceRules.m_189394_(SurfaceRules.m_189412_(NNoiseParameters.HAUNTED_FOREST_NOISE, -0.2D, 2.0D), MOSS_BLOCK)))));

      // Together with aboveBedrockTop, which starts at 63, this brackets a single layer: a floor
      // block at y=62 passes this check and fails that one.
      SurfaceRules.ConditionSource veryBottomMinecraft = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(62), 0);
      SurfaceRules.ConditionSource aboveBedrockTop = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(63), 0);
      // Water pools on the floor at exactly y=62 in the haunted lakes
      SurfaceRules.RuleSource mustWaterOnTopOfBedrock = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.HAUNTED_LAKES_KEY), SurfaceRules.m_189394_(veryBottomMinecraft, SurfaceRules.m_189394_(SurfaceRules.m_189392_(aboveBedrockTop), SurfaceRules.m_189394_(SurfaceRules.m_189409_(Noises.f_189265_, 1.0D), WATER)))))));

      // Caps the reef water: with aboveBedrockTop below it, water can appear only from y=63
      // through 67.
      SurfaceRules.ConditionSource lowerStony = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(68), 0);
      // Order matters: rocky grass first, then the erosion bands, then moss. A point whose noise
      // fits several of them gets the first.
      SurfaceRules.RuleSource erodedHauntedForest = SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.ERODED_HAUNTED_FOREST_KEY), SurfaceRules.m_198272_(hauntedForestBedrockRockyLower, hauntedForestErosion, hauntedForestBedrockMossRockyLower));
      // Reuses hauntedForestBedrockMoss unchanged. In it, moss on f_189265_ (-0.4..0.2) comes
      // before grass on the same noise (-0.4..0.3), so 0.1 gives moss and 0.25 gives grass, unless
      // the mossy cobblestone check on f_189274_ matched first. If no band matches from y=62 up,
      // the dirt, stone and deepslate fallbacks apply, and below y=-64 nothing is placed.
      SurfaceRules.RuleSource deepDarkForest = SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.DEEP_DARK_FOREST), hauntedForestBedrockMoss);

      // Both biomes run the shared grass, coarse dirt and moss rules first. The lake water entry
      // is tried only when those give nothing, so a lake floor at y=62 in a grass band stays
      // grass.
      SurfaceRules.RuleSource hauntedForest = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.HAUNTED_FOREST_KEY,NBiomes.HAUNTED_LAKES_KEY), SurfaceRules.m_198272_(hauntedForestBedrockRocky, hauntedForestBedrockCoarse, hauntedForestBedrockMossRocky)), SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.HAUNTED_LAKES_KEY), mustWaterOnTopOfBedrock));

      // This rule starts from f_189376_ instead of f_189375_ and applies from y=53 with factor 2.
      // Water comes first, only for y=63 to 67 with f_189265_ from -1.0 to -0.55. Then come
      // calcite, tuff wherever m_189381_ holds, and sandstone. SAND closes the list with no
      // condition, so every point past the height check gets a block.
      SurfaceRules.RuleSource ancientReefRule = SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.f_189376_, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(53), 2), SurfaceRules.m_198272_(SurfaceRules.m_189394_(aboveBedrockTop, SurfaceRules.m_189394_(SurfaceRules.m_189392_(lowerStony), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189265_, -1.0D, -0.55D), WATER))), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, -0.1D, 0.2D), CALCITE), SurfaceRules.m_189394_(SurfaceRules.m_189381_(), TUFF), SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.2D, 0.5D), SANDSTONE), SAND)))));

      
      // Lower edge of the marsh water layer. Paired with the negated aboveBedrockTop, it lets
      // water sit at y=60, 61 and 62.
      SurfaceRules.ConditionSource bottomStony = SurfaceRules.m_189400_(VerticalAnchor.m_158922_(60), 0);
      // Its negation further down turns every floor point that fails this check into mud.
      SurfaceRules.ConditionSource belowWaterLevel2A = SurfaceRules.m_189382_(-1, 0);
      // While the check passes and y is 60 to 62, water takes f_189265_ values from -0.45 up and
      // mud takes -0.7..-0.45; -0.45 itself goes to water as the earlier entry. The grass, moss
      // and coarse dirt layer from y=61 up is reached only when the check passes but that first
      // branch gave nothing. Examples are y=64, or y=61 with noise -0.8, which ends as grass. Dirt
      // then covers y>=0.
      SurfaceRules.RuleSource marshlandsGenerationRule =
              SurfaceRules.m_189394_(SurfaceRules.f_189375_,
                      SurfaceRules.m_198272_(
                              SurfaceRules.m_189394_(
                                      belowWaterLevel2A,
                                      SurfaceRules.m_189394_(
                                              bottomStony, SurfaceRules.m_189394_(
                                                      SurfaceRules.m_189392_(aboveBedrockTop),
                                                      SurfaceRules.m_198272_(
                                                              SurfaceRules.m_189394_(SurfaceRules.m_189409_(Noises.f_189265_, -0.45), WATER),
                                                              SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189265_, -0.7, -0.45), MUD))))),
                              SurfaceRules.m_189394_(SurfaceRules.m_189392_(belowWaterLevel2A), MUD),

                              SurfaceRules.m_189394_(
                                      SurfaceRules.m_189400_(VerticalAnchor.m_158922_(61), 0),
                                      SurfaceRules.m_198272_(
                                              SurfaceRules.m_189394_(
                                                      SurfaceRules.m_189412_(Noises.f_189265_, -0.6D, -0.2D), MUD),
                                              SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.3, 0.7), MOSS_BLOCK),
                                              SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189274_, 0.4, 0.8), COARSE_DIRT),
                                              GRASS_BLOCK
                                      )
                              ),
                              SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(0), 0), DIRT)
                      )
              );


      // From y=62 up the entries are tried in order and COARSE_DIRT closes the list, so every
      // floor point there gets a block. With f_189256_ at 0.6 and m_189381_ not holding,
      // blackstone wins because its 0.1..0.6 band comes before soul soil. Below 62 there is dirt
      // down to y=0, and nothing lower.
      SurfaceRules.RuleSource burntForestGenerationRule =
              SurfaceRules.m_189394_(SurfaceRules.f_189375_, SurfaceRules.m_198272_(
              SurfaceRules.m_189394_(veryBottomMinecraft, SurfaceRules.m_198272_(SurfaceRules.m_189394_(SurfaceRules.m_189381_(),
                      BASALT),  SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.1, 0.6), BLACKSTONE),  SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189256_, 0.6, 1), SOUL_SOIL),  SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189274_, 0.2, 0.6), BASALT),  SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189274_, -0.6, -0.2), GRAVEL),  SurfaceRules.m_189394_(SurfaceRules.m_189412_(Noises.f_189265_, -0.8, -0.3), SOUL_SAND),  COARSE_DIRT)),  SurfaceRules.m_189394_(SurfaceRules.m_189400_(VerticalAnchor.m_158922_(0), 0), DIRT)));
      // Picks the rule by biome. Haunted lakes and haunted forest share one rule, which singles
      // out the lakes only for their water. Each entry checks a different biome, so for any one
      // point their order does not change the result.
      return SurfaceRules.m_198272_(
              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.BURNT_FOREST_KEY), burntForestGenerationRule),
              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.MARSHLANDS_KEY), marshlandsGenerationRule),

              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.ERODED_HAUNTED_FOREST_KEY), erodedHauntedForest),
              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.HAUNTED_LAKES_KEY), hauntedForest),
              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.HAUNTED_FOREST_KEY), hauntedForest),
              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY), ancientReefRule),
              SurfaceRules.m_189394_(SurfaceRules.m_189416_(NBiomes.DEEP_DARK_FOREST), deepDarkForest)
      );
   }

   /**
    * Wraps the block's m_49966_ state in a rule that places it wherever the conditions around the
    * rule let it through; every constant above is built this way.
    */
   private static SurfaceRules.RuleSource block(Block block) {
      return SurfaceRules.m_189390_(block.m_49966_());
   }

   static {
      // Runs once, when the class is initialised and before makeRules can run, so the rule trees
      // never read an unset constant.
      MOSS_BLOCK = block(Blocks.f_152544_);
      ROOTED_DIRT = block(Blocks.f_152549_);
      COARSE_DIRT = block(Blocks.f_50546_);
      MUD = block(Blocks.f_220864_);
      GRAVEL = block(Blocks.f_49994_);
      BASALT = block(Blocks.f_50137_);
      BLACKSTONE = block(Blocks.f_50730_);
      SOUL_SAND = block(Blocks.f_50135_);
      SOUL_SOIL = block(Blocks.f_50136_);
      GRASS_BLOCK = block(Blocks.f_50440_);
      WATER = block(Blocks.f_49990_);

      CALCITE = block(Blocks.f_152497_);
      TUFF = block(Blocks.f_152496_);
      SAND = block(Blocks.f_49992_);
      SANDSTONE = block(Blocks.f_50062_);

      BONE_BLOCK = block(Blocks.f_50453_.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, Direction.Axis.Y).m_60734_());
      NETHER_WART = block(Blocks.f_50451_);
      MOSSY_COBBLESTONE = block(Blocks.f_50079_);
      GREEN_TERRACOTTA = block(Blocks.f_50300_);

      DIRT = block(Blocks.f_50493_);
      AIR = block(Blocks.f_50016_);
      STONE = block(Blocks.f_50069_);
      DEEPSLATE = block(Blocks.f_152550_);
   }
}
