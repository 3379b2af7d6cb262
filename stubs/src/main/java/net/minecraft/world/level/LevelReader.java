// Stand-in for Minecraft's LevelReader (no registry serves Minecraft).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;

public interface LevelReader extends BlockGetter, LevelHeightAccessor {
    /**
     * Abstract here, while Minecraft's default goes through the biome manager.
     */
    Holder<Biome> getBiome(BlockPos pos);

    default Holder<Biome> m_204166_(BlockPos pos) {
        return getBiome(pos);
    }

    int getHeight(Heightmap.Types type, int x, int z);

    default int m_6924_(Heightmap.Types type, int x, int z) {
        return getHeight(type, x, z);
    }
}
