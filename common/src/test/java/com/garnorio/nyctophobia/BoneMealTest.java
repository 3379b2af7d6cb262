/*
 * Checks bone meal used on water through the Forge host. On a server level in the dead coral reef
 * and warm ocean biomes, clicking up on a water block grows an underwater plant other than
 * seagrass and spends one item. On a client it answers true but changes nothing and keeps the
 * stack, and on the sand floor it declines. Every level is built by pond(), which clears its own
 * recorded changes, so later takeChanges() calls see only what bone meal did.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.init.NBiomes;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.host.ForgeHost;

/** Bone meal through the mixin the Forge start applies. */
class BoneMealTest {
    /**
     * This is the middle of the water layers 61 to 63, so there is water both above and below it.
     */
    private static final BlockPos CLICKED = new BlockPos(0, 62, 0);

    @BeforeAll
    static void start(@TempDir Path gameDir) throws Exception {
        // The host is started once for the class, and that start is what applies the mixin;
        // everything it prints goes to a null stream.
        new ForgeHost(new PrintStream(OutputStream.nullOutputStream()), gameDir);
    }

    /** A sand floor under three layers of water sources. */
    private static Level pond(Level level) {
        // This covers a 13 by 13 area centred on x = 0, z = 0, with sand at y 60 and water sources
        // at y 61 to 63.
        for (int x = -6; x <= 6; x++) {
            for (int z = -6; z <= 6; z++) {
                level.setBlock(new BlockPos(x, 60, z), Blocks.SAND.defaultBlockState(), 3);
                for (int y = 61; y <= 63; y++) {
                    level.setBlock(new BlockPos(x, y, z), Blocks.WATER.defaultBlockState(), 3);
                }
            }
        }
        // This drops the pond's own writes from the change log, so a later takeChanges() returns
        // only the blocks bone meal set.
        level.takeChanges();
        return level;
    }

    @Test
    void growsDeadCoralAroundOnAServerInTheReefAndWarmOceansUsingOneItem() {
        // Each biome gets a fresh level with seed 1, a fresh pond and a fresh stack, so the two
        // runs cannot affect each other.
        for (ResourceKey<Biome> biome : new ResourceKey[] {NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY, Biomes.WARM_OCEAN}) {
            Level level = pond(new ServerLevel(biome, 1L));
            ItemStack stack = new ItemStack(5);
            assertTrue(BoneMealItem.useOnGround(stack, level, CLICKED, Direction.UP));
            // Exactly one item is spent, so five becomes four.
            assertEquals(4, stack.getCount());
            // Excluding seagrass means a seagrass-only result fails, so some other
            // underwater-bonemeal block must appear; biome::toString names the failing biome in
            // the message.
            assertTrue(level.takeChanges().values().stream().anyMatch(state -> state.is(BlockTags.UNDERWATER_BONEMEALS) && !state.is(Blocks.SEAGRASS)), biome::toString);
        }
    }

    @Test
    void answersTrueOnAClientWithoutChangesAndDeclinesOffWater() {
        Level client = pond(new ClientLevel(NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY, 1L));
        ItemStack stack = new ItemStack(5);
        assertTrue(BoneMealItem.useOnGround(stack, client, CLICKED, Direction.UP));
        // The client keeps all five items and writes no blocks, even though it answered true.
        assertEquals(5, stack.getCount());
        assertTrue(client.takeChanges().isEmpty());

        Level server = pond(new ServerLevel(NBiomes.ANCIENT_DEAD_CORAL_REEF_KEY, 1L));
        // The same stack, still at five, is used on the sand floor at y 60 of a fresh server pond;
        // this is refused and leaves the stack and the level unchanged.
        assertFalse(BoneMealItem.useOnGround(stack, server, new BlockPos(0, 60, 0), Direction.UP));
        assertEquals(5, stack.getCount());
        assertTrue(server.takeChanges().isEmpty());
    }
}
