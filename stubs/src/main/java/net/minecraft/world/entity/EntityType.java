// Stand-in for Minecraft's EntityType (no registry serves Minecraft): the entity types the biome factories spawn.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public final class EntityType<T> {
    public static final EntityType<?> FROG = new EntityType<>("frog");
    public static final EntityType<?> SHEEP = new EntityType<>("sheep");
    public static final EntityType<?> BAT = new EntityType<>("bat");
    public static final EntityType<?> f_20549_ = BAT;
    public static final EntityType<?> SLIME = new EntityType<>("slime");
    public static final EntityType<?> WITCH = new EntityType<>("witch");
    public static final EntityType<?> FOX = new EntityType<>("fox");
    public static final EntityType<?> WOLF = new EntityType<>("wolf");
    public static final EntityType<?> PIG = new EntityType<>("pig");
    public static final EntityType<?> CAT = new EntityType<>("cat");
    public static final EntityType<?> WITHER_SKELETON = new EntityType<>("wither_skeleton");
    public static final EntityType<?> f_20497_ = WITHER_SKELETON;
    public static final EntityType<?> SKELETON = new EntityType<>("skeleton");
    public static final EntityType<?> f_20524_ = SKELETON;
    public static final EntityType<?> SILVERFISH = new EntityType<>("silverfish");
    public static final EntityType<?> f_20523_ = SILVERFISH;
    public static final EntityType<?> TROPICAL_FISH = new EntityType<>("tropical_fish");
    public static final EntityType<?> f_20519_ = TROPICAL_FISH;
    public static final EntityType<?> PUFFERFISH = new EntityType<>("pufferfish");
    public static final EntityType<?> f_20516_ = PUFFERFISH;
    public static final EntityType<?> SQUID = new EntityType<>("squid");
    public static final EntityType<?> COD = new EntityType<>("cod");
    public static final EntityType<?> SPIDER = new EntityType<>("spider");
    public static final EntityType<?> ZOMBIE = new EntityType<>("zombie");
    public static final EntityType<?> CREEPER = new EntityType<>("creeper");
    public static final EntityType<?> ENDERMAN = new EntityType<>("enderman");

    private final Identifier location;

    /**
     * Keeps only a location, with no category, size or factory and no registration, unlike
     * Minecraft's entity types.
     */
    private EntityType(String path) {
        this.location = Identifier.withDefaultNamespace(path);
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
