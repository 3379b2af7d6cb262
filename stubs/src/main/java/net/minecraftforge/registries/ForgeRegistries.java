// Stand-in for Forge's ForgeRegistries (Forge is not served).
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class ForgeRegistries {
    public static final IForgeRegistry<Feature<?>> FEATURES = () -> Registries.FEATURE;

    private ForgeRegistries() {
    }
}
