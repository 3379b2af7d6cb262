// Stand-in for Minecraft's BoneMealItem (no registry serves Minecraft): bone meal used on water. The build's mixin
// handlers run at HEAD; one that sets a return value ends the call there. Otherwise seagrass grows on a full source.
package net.minecraft.world.item;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import standin.mixin.Mixins;

public class BoneMealItem {
    private BoneMealItem() {
    }

    public static boolean useOnGround(ItemStack stack, Level level, BlockPos pos, @Nullable Direction face) {
        CallbackInfoReturnable<Boolean> head = Mixins.atHead(BoneMealItem.class, "useOnGround", stack, level, pos, face);
        if (head.isCancelled()) {
            return head.getReturnValue();
        }
        BlockState seagrass = Blocks.SEAGRASS.defaultBlockState();
        if (!level.getBlockState(pos).is(Blocks.WATER) || level.getFluidState(pos).getAmount() != 8 || !seagrass.canSurvive(level, pos)) {
            return false;
        }
        if (level instanceof ServerLevel) {
            level.setBlock(pos, seagrass, 3);
            stack.shrink(1);
        }
        return true;
    }
}
