// The Fabric stand-in host (Fabric cannot be had): reads fabric.mod.json, applies its mixin configs, calls the main,
// client and terrablender entrypoints and the client command callback, then runs host actions from standard input;
// its data generation action runs the fabric-datagen entrypoints, whose entries the stand-in world also places from.
package standin.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.client.renderer.fog.FogRenderer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;

import standin.mixin.Mixins;
import terrablender.api.TerraBlenderApi;

public class FabricHost extends Host {
    private final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final JsonObject entrypoints;

    public FabricHost(PrintStream out, Path gameDir) throws ReflectiveOperationException {
        super(out);
        FabricLoader.getInstance().setGameDir(gameDir);
        JsonObject metadata = JsonParser.parseString(read("fabric.mod.json")).getAsJsonObject();
        entrypoints = metadata.getAsJsonObject("entrypoints");
        metadata.getAsJsonArray("mixins").forEach(config -> out.println("mixins " + Mixins.apply(config.getAsString(), true)));
        Language.load(metadata.get("id").getAsString());
        for (Object main : entrypoints("main")) {
            ((ModInitializer) main).onInitialize();
        }
        // Client entrypoints run here on every start, whereas Fabric runs them only on the
        // physical client.
        for (Object client : entrypoints("client")) {
            ((ClientModInitializer) client).onInitializeClient();
        }
        for (Object terrablender : entrypoints("terrablender")) {
            ((TerraBlenderApi) terrablender).onTerraBlenderInitialized();
        }
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext() {
        });
        printStart(metadata.get("id").getAsString());
    }

    private List<Object> entrypoints(String name) throws ReflectiveOperationException {
        List<Object> instances = new ArrayList<>();
        JsonArray classes = entrypoints.has(name) ? entrypoints.getAsJsonArray(name) : new JsonArray();
        for (JsonElement type : classes) {
            out.println("entrypoint " + name + " " + type.getAsString());
            // Only a class with a no-argument constructor works here, whereas Fabric also accepts
            // static field and method references.
            instances.add(Class.forName(type.getAsString()).getDeclaredConstructor().newInstance());
        }
        return instances;
    }

    @Override
    protected void chat(String command) {
        execute(dispatcher, command, message -> out.println("chat: " + message.getString()));
    }

    @Override
    protected FogData renderFog(Camera camera, int viewDistance) {
        return new FogRenderer().setupFog(camera, viewDistance, partial -> 0F, 0F, Minecraft.getInstance().f_91073_);
    }

    @Override
    protected Map<ResourceKey<?>, Object> generateData() {
        FabricDataGenerator generator = new FabricDataGenerator();
        try {
            // These run whenever datagen or a first place asks, whereas Fabric runs them only in a
            // data generation launch.
            for (Object datagen : entrypoints("fabric-datagen")) {
                ((DataGeneratorEntrypoint) datagen).onInitializeDataGenerator(generator);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return generator.run().written();
    }

    public static void main(String[] args) throws Exception {
        new FabricHost(System.out, gameDir()).loop(new BufferedReader(new InputStreamReader(System.in)));
    }
}
