package com.garnorio.nyctophobia;

import com.garnorio.nyctophobia.config.NConfig;
import com.garnorio.nyctophobia.init.NFeatures;
import com.garnorio.nyctophobia.init.NStructures;
import com.garnorio.nyctophobia.init.NTrunkPlacer;
import com.garnorio.nyctophobia.platform.ConfigDirectory;
import com.garnorio.nyctophobia.world.biomes.NBiomeProvider;
import com.garnorio.nyctophobia.world.surfacerules.NSurfaceRules;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

/**
 * Loader-agnostic setup that every loader's entrypoint hands on to.
 */
public final class Nyctophobia {
    public static final Logger LOGGER = LoggerFactory.getLogger("nyctophobia");

    /** Filled by {@link #init()}, before anything reads it. */
    public static NConfig config;

    private Nyctophobia() {
    }

    /**
     * Loads the config, then queues the feature, trunk placer and structure registrations through the platform's
     * RegistryHelper.
     */
    public static void init() {
        config = NConfig.load(ConfigDirectory.getConfigDirectory().resolve("nyctophobia.json"));
        NFeatures.init();
        NTrunkPlacer.init();
        NStructures.registerStructureFeatures();
    }

    /**
     * Registers the overworld region and the surface rules of the mod's biomes with TerraBlender.
     */
    public static void onTerraBlenderInit() {
        Regions.register(new NBiomeProvider(new ResourceLocation("nyctophobia", "overworld"), 2));
        SurfaceRuleManager.addSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD, "nyctophobia", NSurfaceRules.makeRules());
    }
}
