// The stand-in hosts' shared part (no game can be had): a small world and client, and the host actions read from
// standard input, one a line; each loader's host adds how it starts the mod, runs chat commands and renders fog.
package standin.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.datafixers.util.Pair;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.FogType;

import terrablender.api.Region;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public abstract class Host {
    protected final PrintStream out;
    private Level world;
    private Map<ResourceKey<?>, Object> worldgenData;

    protected Host(PrintStream out) {
        this.out = out;
        this.world = flatWorld(Biomes.PLAINS, false, 0L);
    }

    /** The folder a host runs in (its config folder is under it); also sends the log to standard output, in order with the actions. */
    protected static Path gameDir() {
        System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
        return Path.of(System.getProperty("nyctophobia.gameDir", "run"));
    }

    /** Runs each line of input as a host action until the input ends. */
    public void loop(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank() && !line.startsWith("#")) {
                out.println("> " + line);
                run(line.trim());
            }
        }
    }

    public void run(String line) {
        String[] words = line.split("\\s+");
        try {
            switch (words[0]) {
                case "world" -> {
                    // The word client anywhere in the line picks a client level, and the seed is
                    // the word after seed.
                    world = flatWorld(biome(words[1]), List.of(words).contains("client"), option(words, "seed", 0));
                    out.println("world " + words[1] + (world instanceof ClientLevel ? " (client)" : " (server)"));
                }
                case "fill" -> fill(words);
                case "place" -> place(words);
                case "structure" -> structure(words);
                case "bonemeal" -> bonemeal(words);
                case "fog" -> fog(words);
                case "region" -> region();
                case "surfacerules" -> SurfaceRuleManager.getSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD)
                        .forEach((namespace, rules) -> out.println("surface rules " + namespace + ": " + rules));
                case "datagen" -> generateData().forEach((key, value) ->
                        out.println("generated " + key.registry().getPath() + " " + key.location() + " = " + value));
                default -> {
                    if (line.startsWith("/")) {
                        chat(line.substring(1));
                    } else {
                        out.println("unknown action: " + words[0]);
                    }
                }
            }
        } catch (RuntimeException e) {
            out.println("error: " + e);
        }
    }

    /** Runs a chat command through the loader's client command dispatcher, printing the chat's answer. */
    protected abstract void chat(String command);

    protected <S> void execute(CommandDispatcher<S> dispatcher, String command, S source) {
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            out.println("chat error: " + e.getMessage());
        }
    }

    /** Renders one frame's fog the loader's way and returns its planes. */
    protected abstract FogData renderFog(Camera camera, int viewDistance);

    /** Runs the mod's data generators and returns what they emitted: the worldgen data the stand-in world places from. */
    protected abstract Map<ResourceKey<?>, Object> generateData();

    /**
     * The Forge and NeoForge hosts have no generator entrypoint in their metadata; the worldgen data a mod jar ships
     * is what the build's data generator classes emit, so they run those.
     */
    protected static Map<ResourceKey<?>, Object> generateData(String metadata) {
        FabricDataGenerator generator = new FabricDataGenerator();
        try {
            for (Class<?> type : classesBeside(metadata)) {
                if (DataGeneratorEntrypoint.class.isAssignableFrom(type) && !type.isInterface()) {
                    ((DataGeneratorEntrypoint) type.getDeclaredConstructor().newInstance()).onInitializeDataGenerator(generator);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return generator.run().written();
    }

    /** Prints the mod's entries in the static registries and what it gave TerraBlender. */
    protected void printStart(String namespace) {
        for (Registry<?> registry : List.of(BuiltInRegistries.FEATURE, BuiltInRegistries.TRUNK_PLACER_TYPE, BuiltInRegistries.STRUCTURE_TYPE)) {
            registry.registryKeySet().stream().filter(key -> key.location().getNamespace().equals(namespace))
                    .forEach(key -> out.println("registered " + registry.key().location() + " " + key.location()));
        }
        Regions.get().forEach(region -> out.println("terrablender region " + region.getName() + " (" + region.getType() + ", weight " + region.getWeight() + ")"));
        SurfaceRuleManager.getSurfaceRules(SurfaceRuleManager.RuleCategory.OVERWORLD).keySet()
                .forEach(name -> out.println("terrablender surface rules " + name));
    }

    private void fill(String[] words) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(words[1]));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + words[1]);
        }
        BlockPos from = pos(words, 2);
        BlockPos to = pos(words, 5);
        int count = 0;
        // No volume limit is checked here, unlike the game's /fill, which refuses more than 32768
        // blocks. Each axis runs from its min to its max, so the corners may come in any order.
        for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); x++) {
            for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); y++) {
                for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); z++) {
                    count += world.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3) ? 1 : 0;
                }
            }
        }
        world.takeChanges();
        out.println("filled " + count + " " + words[1]);
    }

    private void place(String[] words) {
        if (worldgenData == null) {
            worldgenData = generateData();
        }
        ConfiguredFeature<?, ?> feature = (ConfiguredFeature<?, ?>) worldgenData.get(ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.parse(words[1])));
        if (feature == null) {
            throw new IllegalArgumentException("unknown configured feature " + words[1]);
        }
        BlockPos pos = pos(words, 2);
        boolean placed = feature.place(world, new ChunkGenerator(world), RandomSource.create(option(words, "seed", 0)), pos);
        out.println("place " + words[1] + " at " + pos + ": returned " + placed);
        printChanges();
    }

    /** Builds a structure through its registered type's codec from a surface structure entry, plans it in a chunk and places it. */
    private void structure(String[] words) {
        StructureType<?> type = BuiltInRegistries.STRUCTURE_TYPE.getValue(Identifier.parse(words[1]));
        if (type == null) {
            throw new IllegalArgumentException("unknown structure type " + words[1]);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("type", words[1]);
        entry.addProperty("step", "surface_structures");
        ChunkPos chunk = new ChunkPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]));
        ChunkGenerator generator = new ChunkGenerator(world);
        long seed = option(words, "seed", 0);
        Optional<StructureStart> start = type.codec().decode(entry).generate(generator, world, chunk, seed);
        out.println("structure " + words[1] + " in " + chunk + ": returned " + start.map(planned -> planned.pieces().size() + " piece(s)").orElse("no start"));
        start.ifPresent(planned -> planned.placeInChunk(world, generator, RandomSource.create(seed)));
        printChanges();
    }

    private void bonemeal(String[] words) {
        ItemStack stack = new ItemStack((int) option(words, "items", 64));
        int faceAt = List.of(words).indexOf("face");
        Direction face = faceAt < 0 ? Direction.UP : Direction.valueOf(words[faceAt + 1].toUpperCase());
        BlockPos pos = pos(words, 1);
        boolean used = BoneMealItem.useOnGround(stack, world, pos, face);
        out.println("bonemeal at " + pos + ": " + (used ? "used" : "declined") + ", items left " + stack.getCount());
        printChanges();
    }

    private void fog(String[] words) {
        ClientLevel level = new ClientLevel(biome(words[1]), 0L);
        Minecraft.getInstance().f_91073_ = level;
        LivingEntity player = new LivingEntity();
        if (List.of(words).contains("blind")) {
            player.addEffect(MobEffects.BLINDNESS);
        }
        int view = (int) option(words, "view", 12);
        Minecraft.getInstance().gameRenderer.setRenderDistance(view * 16F);
        Camera camera = new Camera(new BlockPos(0, Integer.parseInt(words[2]), 0), List.of(words).contains("water") ? FogType.WATER : FogType.NONE, player);
        long frames = option(words, "frames", 1);
        for (int frame = 1; frame <= frames; frame++) {
            FogData fog = renderFog(camera, view);
            out.println("fog frame " + frame + ": " + fog);
            try {
                // Waits 1000/60 ms between frames, which is 16 ms in integer division.
                Thread.sleep(1000 / 60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void region() {
        Registry<Biome> biomes = new Registry<>(Registries.BIOME);
        for (ResourceKey<Biome> key : Biomes.all()) {
            biomes.add(key, new Biome.BiomeBuilder().specialEffects(new BiomeSpecialEffects.Builder().build())
                    .mobSpawnSettings(new MobSpawnSettings.Builder().build())
                    .generationSettings(new BiomeGenerationSettings.Builder(VanillaRegistries.lookup(Registries.PLACED_FEATURE),
                            VanillaRegistries.lookup(Registries.CONFIGURED_CARVER)).build()).build());
        }
        Map<Climate.ParameterPoint, ResourceKey<Biome>> vanilla = new java.util.HashMap<>();
        Region.vanillaOverworldPoints().forEach(point -> vanilla.put(point.getFirst(), point.getSecond()));
        for (Region region : Regions.get()) {
            out.println("region " + region.getName() + ":");
            region.addBiomes(biomes, (Pair<Climate.ParameterPoint, ResourceKey<Biome>> point) -> {
                ResourceKey<Biome> was = vanilla.get(point.getFirst());
                if (!point.getSecond().equals(was)) {
                    out.println("  " + (was == null ? "new point" : was.location()) + " " + point.getFirst() + " -> " + point.getSecond().location());
                }
            });
        }
    }

    private void printChanges() {
        for (Map.Entry<BlockPos, BlockState> change : world.takeChanges().entrySet()) {
            out.println("  set " + change.getKey() + " " + change.getValue());
        }
    }

    private static Level flatWorld(ResourceKey<Biome> biome, boolean client, long seed) {
        Level level = client ? new ClientLevel(biome, seed) : new ServerLevel(biome, seed);
        for (int x = -16; x < 16; x++) {
            for (int z = -16; z < 16; z++) {
                for (int y = 56; y < 63; y++) {
                    // Stone at y 56 to 59, dirt at 60 to 62 and grass at 63, over x and z from -16
                    // to 15.
                    level.setBlock(new BlockPos(x, y, z), (y < 60 ? Blocks.STONE : Blocks.DIRT).defaultBlockState(), 3);
                }
                level.setBlock(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
            }
        }
        level.takeChanges();
        return level;
    }

    private static ResourceKey<Biome> biome(String id) {
        return ResourceKey.create(Registries.BIOME, Identifier.parse(id));
    }

    private static BlockPos pos(String[] words, int at) {
        return new BlockPos(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
    }

    private static long option(String[] words, String name, long fallback) {
        int at = List.of(words).indexOf(name);
        // When the option name is the last word, words[at + 1] throws
        // ArrayIndexOutOfBoundsException, which run catches and prints as an error.
        return at < 0 ? fallback : Long.parseLong(words[at + 1]);
    }

    /** The values of every `name = "value"` line of a TOML file on the class path. */
    protected static List<String> tomlValues(String resource, String name) {
        List<String> values = new ArrayList<>();
        Matcher matcher = Pattern.compile("(?m)^\\s*" + name + "\\s*=\\s*\"([^\"]+)\"").matcher(read(resource));
        while (matcher.find()) {
            values.add(matcher.group(1));
        }
        return values;
    }

    protected static String read(String resource) {
        URL url = Host.class.getClassLoader().getResource(resource);
        if (url == null) {
            throw new IllegalStateException("not on the class path: " + resource);
        }
        try (var in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Every class of the class path entry (folder or jar) that holds the given metadata file, not initialised. */
    protected static List<Class<?>> classesBeside(String resource) {
        URL url = Host.class.getClassLoader().getResource(resource);
        List<String> names = new ArrayList<>();
        try {
            if (url.getProtocol().equals("jar")) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Collections.list(jar.entries()).forEach(entry -> names.add(entry.getName()));
                }
            } else {
                Path root = Path.of(url.toURI());
                // Climbs one parent for each name in the resource path. META-INF/mods.toml has two
                // names, so from the file it climbs to the folder that holds META-INF.
                for (int i = 0; i < Path.of(resource).getNameCount(); i++) {
                    root = root.getParent();
                }
                Path base = root;
                try (Stream<Path> files = Files.walk(base)) {
                    files.forEach(file -> names.add(base.relativize(file).toString().replace('\\', '/')));
                }
            }
            List<Class<?>> classes = new ArrayList<>();
            for (String name : names) {
                // Names with a hyphen, such as package-info.class and module-info.class, are
                // skipped.
                if (name.endsWith(".class") && !name.contains("-")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Host.class.getClassLoader()));
                }
            }
            return classes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
