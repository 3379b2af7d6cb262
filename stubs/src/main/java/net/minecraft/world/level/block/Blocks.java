// Stand-in for Minecraft's Blocks (no registry serves Minecraft): the vanilla blocks the mod, its data and its tags
// name, under both the plain and the obfuscated field names.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    public static final Block AIR = new Block("air", Block.Form.AIR);
    public static final Block f_50016_ = AIR;
    public static final Block STONE = full("stone");
    public static final Block f_50069_ = STONE;
    /**
     * A plain full block here, so it is not bonemealable as Minecraft's grass block is.
     */
    public static final Block GRASS_BLOCK = full("grass_block");
    public static final Block f_50440_ = GRASS_BLOCK;
    public static final Block DIRT = full("dirt");
    public static final Block f_50493_ = DIRT;
    public static final Block COARSE_DIRT = full("coarse_dirt");
    public static final Block f_50546_ = COARSE_DIRT;
    public static final Block ROOTED_DIRT = full("rooted_dirt");
    public static final Block f_152549_ = ROOTED_DIRT;
    public static final Block MUD = full("mud");
    public static final Block f_220864_ = MUD;
    public static final Block MOSS_BLOCK = full("moss_block");
    public static final Block f_152544_ = MOSS_BLOCK;
    /**
     * Sand, and gravel below, are plain full blocks here that never fall, unlike Minecraft's
     * falling sand and gravel.
     */
    public static final Block SAND = full("sand");
    public static final Block f_49992_ = SAND;
    public static final Block GRAVEL = full("gravel");
    public static final Block f_49994_ = GRAVEL;
    public static final Block SANDSTONE = full("sandstone");
    public static final Block f_50062_ = SANDSTONE;
    public static final Block MOSSY_COBBLESTONE = full("mossy_cobblestone");
    public static final Block f_50079_ = MOSSY_COBBLESTONE;
    public static final Block SOUL_SAND = full("soul_sand");
    public static final Block f_50135_ = SOUL_SAND;
    public static final Block SOUL_SOIL = full("soul_soil");
    public static final Block f_50136_ = SOUL_SOIL;
    public static final Block BASALT = new RotatedPillarBlock("basalt");
    public static final Block f_50137_ = BASALT;
    public static final Block BLACKSTONE = full("blackstone");
    public static final Block f_50730_ = BLACKSTONE;
    public static final Block GREEN_TERRACOTTA = full("green_terracotta");
    public static final Block f_50300_ = GREEN_TERRACOTTA;
    public static final Block NETHER_WART_BLOCK = full("nether_wart_block");
    public static final Block f_50451_ = NETHER_WART_BLOCK;
    public static final Block BONE_BLOCK = new RotatedPillarBlock("bone_block");
    public static final Block f_50453_ = BONE_BLOCK;
    public static final Block TUFF = full("tuff");
    public static final Block f_152496_ = TUFF;
    public static final Block CALCITE = full("calcite");
    public static final Block f_152497_ = CALCITE;
    public static final Block DEEPSLATE = full("deepslate");
    public static final Block f_152550_ = DEEPSLATE;
    public static final Block WATER = new LiquidBlock("water");
    public static final Block f_49990_ = WATER;
    public static final Block SPRUCE_LOG = new RotatedPillarBlock("spruce_log");
    public static final Block STRIPPED_SPRUCE_LOG = new RotatedPillarBlock("stripped_spruce_log");
    public static final Block f_50005_ = STRIPPED_SPRUCE_LOG;
    public static final Block DARK_OAK_LOG = new RotatedPillarBlock("dark_oak_log");
    /**
     * Minecraft's leaves also carry a distance property, which this stub's leaves lack.
     */
    public static final Block SPRUCE_LEAVES = new LeavesBlock("spruce_leaves");
    public static final Block f_50051_ = SPRUCE_LEAVES;
    public static final Block DARK_OAK_LEAVES = new LeavesBlock("dark_oak_leaves");
    public static final Block MANGROVE_LEAVES = new LeavesBlock("mangrove_leaves");
    public static final Block f_220838_ = MANGROVE_LEAVES;
    public static final Block MANGROVE_ROOTS = new Block("mangrove_roots", Block.Form.LEAVES, BlockStateProperties.WATERLOGGED);
    public static final Block f_220833_ = MANGROVE_ROOTS;
    public static final Block MUDDY_MANGROVE_ROOTS = new RotatedPillarBlock("muddy_mangrove_roots");
    public static final Block f_220834_ = MUDDY_MANGROVE_ROOTS;
    /**
     * No face properties here, while Minecraft's mushroom blocks and stem have six, one per side.
     */
    public static final Block RED_MUSHROOM_BLOCK = full("red_mushroom_block");
    public static final Block MUSHROOM_STEM = full("mushroom_stem");
    public static final Block COBWEB = new Block("cobweb", Block.Form.OPEN);
    public static final Block f_50033_ = COBWEB;
    public static final Block MOSS_CARPET = new Block("moss_carpet", Block.Form.OPEN);
    public static final Block f_152543_ = MOSS_CARPET;
    /**
     * No properties here, while Minecraft's glow lichen has one per face plus waterlogged.
     */
    public static final Block GLOW_LICHEN = new Block("glow_lichen", Block.Form.OPEN);
    public static final Block LILY_PAD = new BushBlock("lily_pad");
    public static final Block f_50196_ = LILY_PAD;
    public static final Block SEAGRASS = new SeagrassBlock("seagrass");
    public static final Block f_50037_ = SEAGRASS;
    public static final Block TALL_SEAGRASS = new Block("tall_seagrass", Block.Form.OPEN, BlockStateProperties.DOUBLE_BLOCK_HALF);
    /**
     * No properties here, while Minecraft's soul lantern has hanging and waterlogged.
     */
    public static final Block SOUL_LANTERN = new Block("soul_lantern", Block.Form.OPEN);
    public static final Block f_50682_ = SOUL_LANTERN;
    public static final Block CANDLE = new CandleBlock("candle");
    public static final Block f_152482_ = CANDLE;
    public static final Block LIGHT_BLUE_CANDLE = new CandleBlock("light_blue_candle");
    public static final Block f_152524_ = LIGHT_BLUE_CANDLE;
    public static final Block DEAD_TUBE_CORAL_BLOCK = full("dead_tube_coral_block");
    public static final Block DEAD_TUBE_CORAL = new BaseCoralPlantTypeBlock("dead_tube_coral");
    public static final Block DEAD_TUBE_CORAL_FAN = new BaseCoralPlantTypeBlock("dead_tube_coral_fan");
    public static final Block DEAD_TUBE_CORAL_WALL_FAN = new BaseCoralWallFanBlock("dead_tube_coral_wall_fan");
    public static final Block DEAD_BRAIN_CORAL_BLOCK = full("dead_brain_coral_block");
    public static final Block DEAD_BRAIN_CORAL = new BaseCoralPlantTypeBlock("dead_brain_coral");
    public static final Block DEAD_BRAIN_CORAL_FAN = new BaseCoralPlantTypeBlock("dead_brain_coral_fan");
    public static final Block DEAD_BRAIN_CORAL_WALL_FAN = new BaseCoralWallFanBlock("dead_brain_coral_wall_fan");
    public static final Block DEAD_BUBBLE_CORAL_BLOCK = full("dead_bubble_coral_block");
    public static final Block DEAD_BUBBLE_CORAL = new BaseCoralPlantTypeBlock("dead_bubble_coral");
    public static final Block DEAD_BUBBLE_CORAL_FAN = new BaseCoralPlantTypeBlock("dead_bubble_coral_fan");
    public static final Block DEAD_BUBBLE_CORAL_WALL_FAN = new BaseCoralWallFanBlock("dead_bubble_coral_wall_fan");
    public static final Block DEAD_FIRE_CORAL_BLOCK = full("dead_fire_coral_block");
    public static final Block DEAD_FIRE_CORAL = new BaseCoralPlantTypeBlock("dead_fire_coral");
    public static final Block DEAD_FIRE_CORAL_FAN = new BaseCoralPlantTypeBlock("dead_fire_coral_fan");
    public static final Block DEAD_FIRE_CORAL_WALL_FAN = new BaseCoralWallFanBlock("dead_fire_coral_wall_fan");
    public static final Block DEAD_HORN_CORAL_BLOCK = full("dead_horn_coral_block");
    public static final Block DEAD_HORN_CORAL = new BaseCoralPlantTypeBlock("dead_horn_coral");
    public static final Block DEAD_HORN_CORAL_FAN = new BaseCoralPlantTypeBlock("dead_horn_coral_fan");
    public static final Block DEAD_HORN_CORAL_WALL_FAN = new BaseCoralWallFanBlock("dead_horn_coral_wall_fan");

    private Blocks() {
    }

    /** Loads this class, so every block above is registered. */
    public static void bootstrap() {
    }

    private static Block full(String name) {
        return new Block(name, Block.Form.FULL);
    }
}
