// Stand-in for TerraBlender's Region (TerraBlender is not served): a region hands each climate point of its part of
// the world to a biome; the modified-vanilla helper starts from the vanilla overworld's points (one per stand-in
// vanilla biome here) with the builder's swaps applied.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
    private final ResourceLocation name;
    private final RegionType type;
    private final int weight;

    protected Region(ResourceLocation name, RegionType type, int weight) {
        this.name = name;
        this.type = type;
        this.weight = weight;
    }

    public ResourceLocation getName() {
        return name;
    }

    public RegionType getType() {
        return type;
    }

    public int getWeight() {
        return weight;
    }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
    }

    protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
                                                     Consumer<ModifiedVanillaOverworldBuilder> onModify) {
        ModifiedVanillaOverworldBuilder builder = new ModifiedVanillaOverworldBuilder();
        onModify.accept(builder);
        vanillaOverworldPoints().forEach(point -> mapper.accept(Pair.of(point.getFirst(), builder.biomeAt(point.getSecond()))));
    }

    /** The vanilla overworld's climate points, one per stand-in vanilla biome. */
    public static List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> vanillaOverworldPoints() {
        List<ResourceKey<Biome>> vanilla = Biomes.all();
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points = new ArrayList<>();
        for (int i = 0; i < vanilla.size(); i++) {
            float step = i / (float) vanilla.size();
            points.add(Pair.of(new Climate.ParameterPoint(step * 2F - 1F, 1F - step * 2F, step, -step, 0F, step / 2F), vanilla.get(i)));
        }
        return points;
    }
}
