// Stand-in for Minecraft's BushBlock (no registry serves Minecraft): a small plant, which trees and fallen logs may replace.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class BushBlock extends Block {
    public BushBlock(String name, Property<?>... properties) {
        super(name, Form.OPEN, properties);
    }
}
