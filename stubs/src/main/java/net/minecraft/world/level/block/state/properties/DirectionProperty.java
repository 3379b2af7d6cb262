// Stand-in for Minecraft's DirectionProperty (no registry serves Minecraft).
package net.minecraft.world.level.block.state.properties;

import java.util.List;

import net.minecraft.core.Direction;

public final class DirectionProperty extends EnumProperty<Direction> {
    private DirectionProperty(String name, List<Direction> values) {
        super(name, values);
    }

    public static DirectionProperty create(String name, Iterable<Direction> values) {
        java.util.ArrayList<Direction> list = new java.util.ArrayList<>();
        values.forEach(list::add);
        return new DirectionProperty(name, list);
    }
}
