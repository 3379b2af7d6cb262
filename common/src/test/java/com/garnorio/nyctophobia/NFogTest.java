/*
 * Tests NFog.compute, which returns tightened fog planes for one frame or null to keep the vanilla
 * ones. Each frame first sleeps 20 ms, then puts a new ClientLevel for the given biome on the
 * client and builds a camera at the given height and fluid, with an optional blinded player. NFog
 * carries state from call to call: planes close in over successive frames and widen again after
 * leaving. Each test therefore starts by switching the overlay off and then on.
 */
package com.garnorio.nyctophobia;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garnorio.nyctophobia.client.NFog;
import com.garnorio.nyctophobia.config.NConfig;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FogType;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules of the fog overlay's planes. */
class NFogTest {
    private static final String HAUNTED = "nyctophobia:haunted_forest";

    @BeforeAll
    static void config() {
        // A default NConfig means the fog entries are the built-in ones; for example, the reef
        // entry is disabled, as ConfigTest shows.
        Nyctophobia.config = new NConfig();
    }

    @BeforeEach
    void clear() {
        NFog.setEnabled(false);
        NFog.setEnabled(true);
    }

    /** One frame a little after the last, with vanilla planes far out so any tightening shows. */
    private static NFog.FogPlanes frame(String biome, int y, FogType fluid, boolean blind) throws InterruptedException {
        // The sleep keeps frames apart in time, so successive calls can give different planes.
        Thread.sleep(20);
        Minecraft client = Minecraft.getInstance();
        // client.f_91073_ is replaced by a level built from the given biome id and seed 0 before
        // compute reads the client.
        client.f_91073_ = new ClientLevel(ResourceKey.create(Registries.BIOME, Identifier.parse(biome)), 0L);
        LivingEntity player = new LivingEntity();
        if (blind) {
            player.addEffect(MobEffects.BLINDNESS);
        }
        // The vanilla planes passed in are 192, 1000 and 5000, far enough out that any tightening
        // shows as a smaller value.
        return NFog.compute(client, new Camera(new BlockPos(0, y, 0), fluid, player), 192F, 1000F, 5000F);
    }

    @Test
    void closesInInsideAConfiguredBiomeAndFadesBackAfterLeavingIt() throws InterruptedException {
        NFog.FogPlanes first = frame(HAUNTED, 80, FogType.NONE, false);
        NFog.FogPlanes second = frame(HAUNTED, 80, FogType.NONE, false);
        // In two frames at the same spot, both planes must shrink on the second, so the fog closes
        // in over time rather than at once.
        assertTrue(second.far() < first.far() && second.near() < first.near());
        NFog.FogPlanes leaving = frame("minecraft:plains", 80, FogType.NONE, false);
        assertNotNull(leaving);
        // Just after leaving for plains, compute still returns planes rather than null, and far
        // has moved back out.
        assertTrue(leaving.far() > second.far());
    }

    @Test
    void keepsVanillaOutsideTheHeightsInFluidsUnderBlindnessAndWhereNoEntryIsEnabled() throws InterruptedException {
        // Each of these keeps vanilla: height 200 in the configured biome, water, blindness, the
        // reef whose entry is disabled by default, and plains with no entry.
        assertNull(frame(HAUNTED, 200, FogType.NONE, false));
        assertNull(frame(HAUNTED, 80, FogType.WATER, false));
        assertNull(frame(HAUNTED, 80, FogType.NONE, true));
        assertNull(frame("nyctophobia:ancient_dead_coral_reef", 80, FogType.NONE, false));
        assertNull(frame("minecraft:plains", 80, FogType.NONE, false));
        NFog.setEnabled(false);
        // Even inside the haunted forest, turning the overlay off gives null.
        assertNull(frame(HAUNTED, 80, FogType.NONE, false));
    }
}
