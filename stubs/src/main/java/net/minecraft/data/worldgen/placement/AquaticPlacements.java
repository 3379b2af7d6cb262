// Stand-in for Minecraft's AquaticPlacements (no registry serves Minecraft): the vanilla keys the biomes add.
package net.minecraft.data.worldgen.placement;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class AquaticPlacements {
    public static final ResourceKey<PlacedFeature> SEAGRASS_SWAMP = PlacementUtils.createKey("seagrass_swamp");
    public static final ResourceKey<PlacedFeature> WARM_OCEAN_VEGETATION = PlacementUtils.createKey("warm_ocean_vegetation");
    public static final ResourceKey<PlacedFeature> f_195230_ = WARM_OCEAN_VEGETATION;
    public static final ResourceKey<PlacedFeature> SEAGRASS_WARM = PlacementUtils.createKey("seagrass_warm");
    public static final ResourceKey<PlacedFeature> f_195218_ = SEAGRASS_WARM;
    public static final ResourceKey<PlacedFeature> SEA_PICKLE = PlacementUtils.createKey("sea_pickle");
    public static final ResourceKey<PlacedFeature> f_195229_ = SEA_PICKLE;

    private AquaticPlacements() {
    }
}
