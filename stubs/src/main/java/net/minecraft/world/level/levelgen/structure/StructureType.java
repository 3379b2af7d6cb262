// Stand-in for Minecraft's StructureType (no registry serves Minecraft): the registered type of a structure.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

public interface StructureType<S extends Structure> {
    MapCodec<S> codec();
}
