// Stand-in for Minecraft's Heightmap (no registry serves Minecraft): the height kinds the mod asks for.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG, OCEAN_FLOOR;

        /** Whether a block of this state ends the downward search for this height kind. */
        public boolean isOpaque(BlockState state) {
            return switch (this) {
                case WORLD_SURFACE_WG -> !state.isAir();
                case OCEAN_FLOOR -> state.isSolid();
            };
        }
    }
}
