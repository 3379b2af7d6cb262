/*
 * Takes over BoneMealItem.useOnGround when the target is a Blocks.f_49990_ block whose m_6425_
 * result gives m_76186_ of 8, and scatters blocks from BlockTags.f_13052_ and f_13050_ or
 * Blocks.f_50037_ around it. On the server it makes 128 attempts from the clicked position. Each
 * attempt walks a random path whose length grows with the attempt index and picks a state from the
 * biome at the end of the walk. That state is placed only where m_60710_ accepts it. The stack
 * then shrinks by one and true is returned; the client only returns true, and any other target
 * returns false.
 */
package com.garnorio.nyctophobia.mixin;

import com.garnorio.nyctophobia.init.NBiomes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BoneMealItem.class)
public class BoneMealItemMixin {

    /**
     * Every branch calls setReturnValue, and with cancellable set this cancels the target method,
     * so the rest of useOnGround never runs for any input.
     */
    @Inject(method = "useOnGround", at = @At("HEAD"), cancellable = true)
    private static void coralReefBoneMeal(ItemStack stack, Level world, BlockPos blockPos,
                                                 @Nullable Direction facing, CallbackInfoReturnable<Boolean> cir) {
        // Only an exact value of 8 counts, so a matching block with any other value falls through
        // to the false return.
        if (world.m_8055_(blockPos).m_60713_(Blocks.f_49990_) && world.m_6425_(blockPos).m_76186_() == 8) {
            // Off the server the use is reported as handled without touching the world or the
            // stack, so placement and item use happen only on the server.
            if (!(world instanceof ServerLevel)) {
                cir.setReturnValue(true);
            } else {
                RandomSource random = world.m_213780_();

                attempts:
                for(int i = 0; i < 128; ++i) {
                    // Each attempt restarts from the clicked position and from the default state
                    // of Blocks.f_50037_, which is what gets placed when no biome rule replaces
                    // it.
                    BlockPos targetPos = blockPos;
                    BlockState blockState = Blocks.f_50037_.m_49966_();

                    // Random walk outward; attempts that hit a full block are skipped
                    for(int j = 0; j < i / 16; ++j) {
                        // Attempt i takes i / 16 steps, so attempts 0 to 15 stay on blockPos and
                        // attempts 112 to 127 take 7. X and Z each shift by -1, 0 or 1. For Y, (r
                        // - 1) * s / 2 truncates toward zero, so -1 needs r = 0 and s = 2, +1
                        // needs r = 2 and s = 2, giving 1/9 each and 0 otherwise.
                        targetPos = targetPos.m_7918_(random.m_188503_(3) - 1,
                                (random.m_188503_(3) - 1) * random.m_188503_(3) / 2,
                                random.m_188503_(3) - 1);
                        if (world.m_8055_(targetPos).m_60838_(world, targetPos)) {
                            // The labeled continue drops the whole attempt, not just this step, so
                            // nothing is placed for it.
                            continue attempts;
                        }
                    }

                    Holder<Biome> biome = world.m_204166_(targetPos);
                    // Outside these two biomes blockState stays the Blocks.f_50037_ default.
                    if (biome.m_203565_(NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY) || biome.m_203565_(Biomes.f_48166_)) {
                        // Only the first attempt, which never leaves blockPos, draws from
                        // BlockTags.f_13052_, and only when the clicked face's axis passes
                        // m_122479_; if no entry comes back, orElse keeps the f_50037_ default.
                        if (i == 0 && facing != null && facing.m_122434_().m_122479_()) {
                            blockState = BuiltInRegistries.f_256975_.m_203431_(BlockTags.f_13052_).flatMap(blocks -> blocks.m_213653_(world.f_46441_))
                                    .map(blockEntry -> blockEntry.m_203334_()).map(Block::m_49966_).orElse(blockState);
                            // Entries that have the f_49192_ property are turned to the clicked
                            // face; others keep their default state.
                            if (blockState.m_61138_(BaseCoralWallFanBlock.f_49192_)) {
                                blockState = blockState.m_61124_(BaseCoralWallFanBlock.f_49192_, facing);
                            }
                        } else if (random.m_188503_(4) == 0) {
                            blockState = BuiltInRegistries.f_256975_.m_203431_(BlockTags.f_13050_).flatMap(blocks -> blocks.m_213653_(world.f_46441_))
                                    .map(blockEntry -> blockEntry.m_203334_()).map(Block::m_49966_).orElse(blockState);
                        }
                    }

                    // For f_13052_ states that carry f_49192_, up to 4 random horizontal values
                    // are tried until m_60710_ accepts one; if the last one still fails, the
                    // following check skips placement.
                    if (blockState.m_204338_(BlockTags.f_13052_, state -> state.m_61138_(BaseCoralWallFanBlock.f_49192_))) {
                        for(int k = 0; !blockState.m_60710_(world, targetPos) && k < 4; ++k) {
                            blockState = blockState.m_61124_(BaseCoralWallFanBlock.f_49192_, Direction.Plane.HORIZONTAL.m_235690_(random));
                        }
                    }

                    if (blockState.m_60710_(world, targetPos)) {
                        BlockState existingState = world.m_8055_(targetPos);
                        // Only an f_49990_ block with value 8 is replaced. An existing f_50037_ is
                        // instead passed to its BonemealableBlock method one time in ten, and
                        // anything else is left alone.
                        if (existingState.m_60713_(Blocks.f_49990_) && world.m_6425_(targetPos).m_76186_() == 8) {
                            world.m_7731_(targetPos, blockState, 3);
                        } else if (existingState.m_60713_(Blocks.f_50037_) && random.m_188503_(10) == 0) {
                            ((BonemealableBlock)Blocks.f_50037_).m_214148_((ServerLevel)world, random, targetPos, existingState);
                        }
                    }
                }

                // The stack shrinks by one per use, however many of the 128 attempts placed
                // something.
                stack.m_41774_(1);
                cir.setReturnValue(true);
            }
        } else {
            cir.setReturnValue(false);
        }
    }
}
