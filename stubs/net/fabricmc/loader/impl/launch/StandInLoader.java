package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Fabric Loader's launch part: reads fabric.mod.json, applies its mixin configs with the real Mixin to
 * the game classes that load after boot, and creates and calls the entrypoints; then hands on to the example host,
 * or under -Dfabric-api.datagen runs data generation instead.
 */
public final class StandInLoader {
    private static JsonObject mod;

    public static void main(String[] args) throws Exception {
        boot();
        if (System.getProperty("fabric-api.datagen") != null) {
            datagen();
            return;
        }
        launch();
        Class.forName("examplehost.Host").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    /** Boots Mixin on the client side with the mod's configs; a mixin that fails to apply stops the JVM. */
    public static synchronized void boot() throws Exception {
        if (mod != null) return;
        mod = JsonParser.parseReader(new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** Creates and calls each main entrypoint, then each client entrypoint. */
    public static void launch() throws ReflectiveOperationException {
        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
    }

    /** Calls each fabric-datagen entrypoint with a generator of its own, and prints what each made. */
    public static List<FabricDataGenerator> datagen() throws ReflectiveOperationException {
        List<FabricDataGenerator> generators = new ArrayList<>();
        for (Object entrypoint : entrypoints("fabric-datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
            System.out.println("datagen: " + entrypoint.getClass().getName() + " made " + generator.packs.size()
                    + " pack(s) with " + generator.packs.stream().mapToInt(p -> p.providers.size()).sum() + " provider(s)");
            generators.add(generator);
        }
        return generators;
    }

    private static List<Object> entrypoints(String key) throws ReflectiveOperationException {
        List<Object> entrypoints = new ArrayList<>();
        for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
            entrypoints.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return entrypoints;
    }
}
