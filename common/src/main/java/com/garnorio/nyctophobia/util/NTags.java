/*
 * Defines block tag keys in the nyctophobia namespace through one private helper; the dead coral
 * patch feature picks a random block from DEAD_CORALS.
 */
package com.garnorio.nyctophobia.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * The mod's block tags; their members are in data/nyctophobia/tags/block.
 */
public class NTags {
    public static final TagKey<Block> DEAD_CORAL_BLOCKS = create("dead_coral_blocks");
    public static final TagKey<Block> DEAD_CORALS = create("dead_corals");
    public static final TagKey<Block> DEAD_WALL_CORALS = create("dead_wall_corals");

    /**
     * The namespace is fixed, so the path alone tells the keys apart, and two calls with the same
     * path name the same tag.
     */
    private static TagKey<Block> create(String path) {
        return TagKey.create(Registries.BLOCK, new ResourceLocation("nyctophobia", path));
    }
}
