/*
 * Loads the mod's settings from a JSON file, creating the file from the constructor's defaults
 * when it is absent. Three maps hold the settings: per-biome generation entries, per-biome fog
 * entries keyed with a _fog suffix, and named boolean switches. On a first run, load writes a
 * header of // lines, built by reflection from the @Description annotations of this class and the
 * two entry classes, followed by the pretty-printed JSON. The lenient Gson instance is what lets
 * that header be read back. Any I/O failure reaches the caller as an UncheckedIOException.
 */
package com.garnorio.nyctophobia.config;

import com.garnorio.nyctophobia.config.annotations.Description;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.Strictness;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mod's settings, a JSON file in the loader's config folder. A missing file is written with the defaults below,
 * headed by each field's description as comments; a present file is read as it is and never rewritten.
 */
public class NConfig {
    /**
     * Lenient mode lets the reader skip the // header lines that load writes, which strict JSON
     * would reject. Pretty printing keeps the written file readable for hand edits.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().setStrictness(Strictness.LENIENT).create();

    @Description("Per mod biome path: whether it generates and the biomes it replaces.")
    public Map<String, BiomeConfigEntry> biomeConfigEntries = new LinkedHashMap<>();

    @Description("Per <biome>_fog key: the /nyctophobia fog overlay inside that mod biome.")
    public Map<String, BiomeFogConfigEntry> biomeFogConfigEntries = new LinkedHashMap<>();

    @Description("Other switches; useSoulLanternsInHauntedLakes puts soul lanterns instead of candles on the lily pads.")
    public Map<String, Boolean> miscConfigEntries = new LinkedHashMap<>();

    /**
     * Gson builds the object through this constructor before it reads, so a top-level field
     * missing from the file keeps these defaults. A map that is present replaces its default map
     * whole: a file that lists only marshlands under biomeConfigEntries ends up with no
     * burnt_forest entry. LinkedHashMap keeps the written file in this insertion order.
     */
    public NConfig() {
        biomeConfigEntries.put("burnt_forest", new BiomeConfigEntry(true, List.of("minecraft:savanna")));
        biomeConfigEntries.put("marshlands", new BiomeConfigEntry(true, List.of("minecraft:swamp")));
        biomeConfigEntries.put("ancient_dead_coral_reef", new BiomeConfigEntry(true, List.of("minecraft:lukewarm_ocean")));
        biomeConfigEntries.put("haunted_forest", new BiomeConfigEntry(true, List.of("minecraft:dark_forest")));
        biomeConfigEntries.put("haunted_lakes", new BiomeConfigEntry(true, List.of("minecraft:old_growth_spruce_taiga")));
        biomeConfigEntries.put("eroded_haunted_forest", new BiomeConfigEntry(true, List.of("minecraft:old_growth_pine_taiga")));

        // The reef's fog is off by default; the other fogs differ in density and height band, for
        // example haunted lakes at 0.4 between 50 and 120.
        biomeFogConfigEntries.put("burnt_forest_fog", new BiomeFogConfigEntry(true, 0.8F, 50, 160));
        biomeFogConfigEntries.put("marshlands_fog", new BiomeFogConfigEntry(true, 0.7F, 50, 120));
        biomeFogConfigEntries.put("ancient_dead_coral_reef_fog", new BiomeFogConfigEntry(false, 1.0F, 30, 120));
        biomeFogConfigEntries.put("haunted_forest_fog", new BiomeFogConfigEntry(true, 0.5F, 50, 160));
        biomeFogConfigEntries.put("haunted_lakes_fog", new BiomeFogConfigEntry(true, 0.4F, 50, 120));
        biomeFogConfigEntries.put("eroded_haunted_forest_fog", new BiomeFogConfigEntry(true, 0.6F, 50, 200));

        miscConfigEntries.put("useSoulLanternsInHauntedLakes", false);
    }

    /**
     * Reads the config file, or writes the defaults there first when it is missing.
     */
    public static NConfig load(Path file) {
        try {
            // Files.notExists is true only when absence is confirmed, so a file whose existence
            // can't be determined goes on to the read branch.
            if (Files.notExists(file)) {
                NConfig defaults = new NConfig();
                // The folder is created first because writeString does not create parent
                // directories.
                Files.createDirectories(file.getParent());
                // The header comes first, then the JSON, then a trailing line separator. The
                // object returned is the one just written, so a first run never reads the file
                // back.
                Files.writeString(file, descriptions() + GSON.toJson(defaults) + System.lineSeparator());
                return defaults;
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                // A syntax error throws Gson's unchecked JsonParseException or a subclass of it.
                // The IOException catch below does not take it, so it reaches the caller
                // unchanged.
                NConfig read = GSON.fromJson(reader, NConfig.class);
                // An empty file makes Gson return null rather than an object; it is turned into
                // the same kind of exception so callers never receive a null config.
                if (read == null) {
                    throw new JsonParseException("empty config file");
                }
                return read;
            }
        } catch (IOException e) {
            // Failures to create, write or open the file are wrapped with the path, unchecked, so
            // callers need not handle a checked exception.
            throw new UncheckedIOException("Cannot read or write " + file, e);
        }
    }

    /** One comment line per described field, so the file explains itself. */
    private static String descriptions() {
        StringBuilder text = new StringBuilder();
        // Only these three classes are scanned; a description on a field of any other class never
        // reaches the header.
        for (Class<?> type : new Class<?>[] {NConfig.class, BiomeConfigEntry.class, BiomeFogConfigEntry.class}) {
            // getFields returns public fields only, static ones included, in an order the JVM does
            // not guarantee, so the header order can vary. GSON is private and so is skipped.
            for (Field field : type.getFields()) {
                Description description = field.getAnnotation(Description.class);
                // Empty descriptions are skipped; each kept one becomes a line such as //
                // canGenerate: Whether this biome generates at all.
                if (description != null && !description.value().isEmpty()) {
                    text.append("// ").append(field.getName()).append(": ").append(description.value()).append(System.lineSeparator());
                }
            }
        }
        return text.toString();
    }
}
