// Stand-in for Minecraft's Heightmap (no registry serves Minecraft): the height kinds the mod asks for.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING;

        /** Whether a block of this state ends the downward search for this height kind. */
        public boolean isOpaque(BlockState state) {
            return switch (this) {
                case WORLD_SURFACE_WG, WORLD_SURFACE -> !state.isAir();
                case OCEAN_FLOOR_WG, OCEAN_FLOOR -> state.isSolid();
                case MOTION_BLOCKING -> state.isSolid() || !state.getFluidState().isEmpty();
            };
        }
    }
}
