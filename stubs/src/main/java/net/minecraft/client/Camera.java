// Stand-in for Minecraft's Camera (no registry serves Minecraft): where the camera is, what it is in, whose eyes.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;

public class Camera {
    private final BlockPos position;
    private final FogType fluid;
    private final Entity entity;

    public Camera(BlockPos position, FogType fluid, Entity entity) {
        this.position = position;
        this.fluid = fluid;
        this.entity = entity;
    }

    public BlockPos getBlockPosition() {
        return position;
    }

    public BlockPos m_90588_() {
        return getBlockPosition();
    }

    public FogType getFluidInCamera() {
        return fluid;
    }

    public FogType m_167685_() {
        return getFluidInCamera();
    }

    public Entity getEntity() {
        return entity;
    }

    public Entity m_90592_() {
        return getEntity();
    }
}
