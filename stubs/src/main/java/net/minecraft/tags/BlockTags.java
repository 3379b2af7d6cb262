// Stand-in for Minecraft's BlockTags (no registry serves Minecraft): the vanilla tags the mod reads; their
// members are in this module's data/minecraft/tags/block/*.json.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> LEAVES = create("leaves");
    public static final TagKey<Block> f_13035_ = LEAVES;
    public static final TagKey<Block> LOGS = create("logs");
    public static final TagKey<Block> f_13106_ = LOGS;
    public static final TagKey<Block> DIRT = create("dirt");
    public static final TagKey<Block> WALL_CORALS = create("wall_corals");
    public static final TagKey<Block> f_13052_ = WALL_CORALS;
    public static final TagKey<Block> UNDERWATER_BONEMEALS = create("underwater_bonemeals");
    public static final TagKey<Block> f_13050_ = UNDERWATER_BONEMEALS;

    private BlockTags() {
    }

    private static TagKey<Block> create(String path) {
        return TagKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(path));
    }
}
