/*
 * Registers the mushroom structure type under "mushroom_structure", using MushroomStructure's
 * codec, and keeps the supplier RegistryHelper hands back.
 */
package com.garnorio.nyctophobia.init;

import com.garnorio.nyctophobia.platform.RegistryHelper;
import com.garnorio.nyctophobia.world.structures.MushroomStructure;

import java.util.function.Supplier;

import net.minecraft.world.level.levelgen.structure.StructureType;

public class NStructures {

    public static final Supplier<StructureType<MushroomStructure>> MUSHROOM_STRUCTURE = RegistryHelper.registerStructureType("mushroom_structure", MushroomStructure.CODEC);

    /**
     * Has an empty body. Calling it still initialises the class, which runs the registration in
     * the static field above.
     */
    public static void registerStructureFeatures() {}

}
