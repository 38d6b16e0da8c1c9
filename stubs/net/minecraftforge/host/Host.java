// Stand-in host: does what FML and a dedicated server console would do to start the mod (not Forge's launcher).
package net.minecraftforge.host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.mixinhost.MixinHost;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class Host {
    public static final List<String> ALL_MODS = List.of("ars_nouveau", "create", "farmersdelight", "irons_spellbooks");
    private static final Map<String, String> MOD_BOOTSTRAPS = Map.of(
            "ars_nouveau", "com.hollingsworth.arsnouveau.ArsNouveau",
            "create", "com.simibubi.create.Create",
            "farmersdelight", "vectorwing.farmersdelight.FarmersDelight",
            "irons_spellbooks", "io.redspace.ironsspellbooks.IronsSpellbooks");
    private static Host instance;
    public final String modId;
    public final Object mod;
    public final IEventBus modBus;
    public final ServerLevel level;
    public final ServerPlayer player;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final List<Object> jeiPlugins = new ArrayList<>();

    private Host(Set<String> mods, boolean client) throws Exception {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Set<String> loaded = new LinkedHashSet<>(mods);
        Config modsToml = new TomlParser().parse(resourceText("META-INF/mods.toml"));
        // Only the first [[mods]] entry is read, whereas FML loads every mod a mods.toml lists.
        Config modInfo = modsToml.<List<Config>>get("mods").get(0);
        modId = modInfo.get("modId");
        loaded.addAll(List.of("minecraft", "forge", modId));
        if (client) loaded.add("jei");
        ModList.setLoaded(loaded);
        modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class.forName("net.minecraft.world.item.Items");
        Class.forName("net.minecraft.world.level.material.Fluids");
        Class.forName("net.minecraft.world.item.crafting.RecipeSerializer");
        for (String id : mods) {
            Class<?> bootstrap = Class.forName(MOD_BOOTSTRAPS.get(id));
            // All mods share one bus here, while FML gives each mod its own mod event bus.
            bootstrap.getMethod("bootstrap", IEventBus.class).invoke(null, modBus);
        }
        Path modRoot = Path.of(URI.create(Host.class.getClassLoader().getResource("META-INF/mods.toml").toString())).getParent().getParent();
        mod = Class.forName(findAnnotated(modRoot, "Lnet/minecraftforge/fml/common/Mod;", modId).get(0)).getConstructor().newInstance();
        fireRegistryEvents();
        for (CreativeModeTab tab : ForgeRegistry.of(Registries.f_279569_).getValues()) {
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, ForgeRegistry.of(Registries.f_279569_).getKey(tab));
            modBus.post(new BuildCreativeModeTabContentsEvent(key, tab));
            tab.buildContents();
        }
        LootModifierManager.load();
        RecipeManager recipes = new RecipeManager();
        recipes.load(readData("recipes"));
        level = new ServerLevel(recipes);
        player = new ServerPlayer(level, new GameProfile(java.util.UUID.nameUUIDFromBytes(new byte[] {1}), "Dev"));
        player.m_6034_(0.5D, 64.0D, 0.5D);
        level.m_7967_(player);
        if (client) {
            ClientLevel clientLevel = new ClientLevel(recipes);
            Minecraft.m_91087_().f_91073_ = clientLevel;
            Minecraft.m_91087_().f_91074_ = new LocalPlayer(clientLevel, player.m_36316_());
            clientLevel.m_7967_(Minecraft.m_91087_().f_91074_);
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            for (String name : findAnnotated(modRoot, "Lmezz/jei/api/JeiPlugin;", null)) {
                jeiPlugins.add(Class.forName(name).getConstructor().newInstance());
            }
            Class.forName("mezz.jei.library.JeiRuntimeStandIn").getMethod("run", List.class).invoke(null, jeiPlugins);
        }

        // Loads every mixin target class at boot, whereas under the real launcher targets load
        // only when first used.
        loadMixinTargets(client);
        MixinHost.checkNoFailures();
        // Fired once here, while Forge fires it each time the server builds its command tree,
        // reloads included.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public static synchronized Host boot(Set<String> mods, boolean client, Path gameDir) {
        if (instance != null) return instance;
        MixinHost.boot(client);
        FMLPaths.setGameDir(gameDir);
        try {
            instance = new Host(mods, client);
        } catch (Exception e) { throw new IllegalStateException("The host could not start the mod", e); }
        return instance;
    }

    public int run(String command, Consumer<Component> out) {
        try {
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(out, level, player, 4));
        } catch (CommandSyntaxException e) {
            out.accept(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    private void fireRegistryEvents() {
        // Only these five and the keys from DeferredRegister.knownKeys() get a RegisterEvent,
        // while Forge posts one for every registry.
        List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.BLOCK, Registries.FLUID,
                ForgeRegistries.Keys.FLUID_TYPES, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE));
        for (ResourceKey<? extends Registry<?>> key : DeferredRegister.knownKeys()) {
            if (order.stream().noneMatch(k -> k.location().equals(key.location()))) order.add(key);
        }
        for (ResourceKey<? extends Registry<?>> key : order) modBus.post(new RegisterEvent(key));
    }

    private static void loadMixinTargets(boolean client) throws Exception {
        JsonObject config = JsonParser.parseString(resourceText(MixinHost.CONFIG)).getAsJsonObject();
        List<JsonElement> names = new ArrayList<>();
        config.getAsJsonArray("mixins").forEach(names::add);
        if (client && config.has("client")) config.getAsJsonArray("client").forEach(names::add);
        for (JsonElement name : names) {
            String path = (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/') + ".class";
            try (InputStream in = Host.class.getClassLoader().getResourceAsStream(path)) {
                for (Object target : annotation(in.readAllBytes(), "Lorg/spongepowered/asm/mixin/Mixin;")) {
                    if (target instanceof Type type) Class.forName(type.getClassName());
                }
            }
        }
    }

    /** The values of a class's annotation (null when the class does not carry it), read without loading the class. */
    private static List<Object> annotation(byte[] classFile, String descriptor) {
        List<List<Object>> found = new ArrayList<>();
        new ClassReader(classFile).accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                if (!desc.equals(descriptor)) return null;
                List<Object> values = new ArrayList<>();
                found.add(values);
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override public void visit(String name, Object value) { values.add(value); }
                    @Override public AnnotationVisitor visitArray(String name) { return this; }
                };
            }
        }, ClassReader.SKIP_CODE);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Names of the classes under root carrying the annotation (with this value, when one is given). */
    private static List<String> findAnnotated(Path root, String descriptor, String value) throws IOException {
        List<String> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".class")).toList()) {
                List<Object> values = annotation(Files.readAllBytes(file), descriptor);
                if (values != null && (value == null || values.contains(value))) {
                    String name = root.relativize(file).toString().replace(java.io.File.separatorChar, '.');
                    out.add(name.substring(0, name.length() - 6));
                }
            }
        }
        return out;
    }

    /** Every data/<namespace>/<folder>/**.json on the class path, keyed by namespace:path. */
    public static Map<ResourceLocation, JsonElement> readData(String folder) throws IOException {
        Map<ResourceLocation, JsonElement> out = new LinkedHashMap<>();
        for (URL url : Collections.list(Host.class.getClassLoader().getResources("data"))) {
            try (Stream<Path> namespaces = Files.list(Path.of(URI.create(url.toString())))) {
                for (Path namespace : namespaces.toList()) {
                    Path dir = namespace.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                            String path = dir.relativize(file).toString().replace('\\', '/');
                            out.put(new ResourceLocation(namespace.getFileName().toString(), path.substring(0, path.length() - 5)),
                                    JsonParser.parseString(Files.readString(file)));
                        }
                    }
                }
            }
        }
        return out;
    }

    private static String resourceText(String name) throws IOException {
        try (InputStream in = Host.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) throw new IOException("Missing resource " + name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void main(String[] args) throws IOException {
        Set<String> mods = new LinkedHashSet<>(ALL_MODS);
        boolean client = false;
        Path gameDir = Path.of("");
        for (String arg : args) {
            if (arg.equals("--client")) client = true;
            else if (arg.startsWith("--gamedir=")) gameDir = Path.of(arg.substring(10));
            else if (arg.startsWith("--mods=")) {
                mods.clear();
                for (String id : arg.substring(7).split(",")) if (ALL_MODS.contains(id)) mods.add(id);
            }
        }
        Host host = boot(mods, client, gameDir);
        System.out.println("Started " + host.modId + " with mods " + ModList.get().getLoadedIds() + (client ? " (client)" : " (server)"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            int result = host.run(line.trim(), message -> System.out.println(message.getString()));
            System.out.println("result: " + result);
        }
    }
}
