// Stand-in for Minecraft's PlacedFeature (no registry serves Minecraft): a configured feature with its placement
// modifiers. The stand-in world has no chunks, so place() puts the feature at the position it is given.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return feature.value().place(level, generator, random, origin);
    }

    @Override
    public String toString() {
        return (feature instanceof Holder.Reference<?> ? feature.toString() : feature.value().toString()) + " " + placement;
    }
}
