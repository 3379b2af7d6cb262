// Stand-in for Minecraft's newer EntityTypes holder: the same objects as EntityType's fields (no registry serves Minecraft).
package net.minecraft.world.entity;

public final class EntityTypes {
    public static final EntityType<?> FROG = EntityType.FROG;
    public static final EntityType<?> SHEEP = EntityType.SHEEP;
    public static final EntityType<?> BAT = EntityType.BAT;
    public static final EntityType<?> SLIME = EntityType.SLIME;
    public static final EntityType<?> WITCH = EntityType.WITCH;
    public static final EntityType<?> FOX = EntityType.FOX;
    public static final EntityType<?> WOLF = EntityType.WOLF;
    public static final EntityType<?> PIG = EntityType.PIG;
    public static final EntityType<?> CAT = EntityType.CAT;
    public static final EntityType<?> WITHER_SKELETON = EntityType.WITHER_SKELETON;
    public static final EntityType<?> SKELETON = EntityType.SKELETON;

    private EntityTypes() {
    }
}
