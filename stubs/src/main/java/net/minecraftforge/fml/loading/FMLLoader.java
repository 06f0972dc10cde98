// Stand-in for Forge 47 (the loader's part): loads the mods on the class path the way Forge does, and
// no more. Run it under the launcher's agent (MixinLaunchAgent), so the mixins are applied:
//   java -javaagent:<stubs jar> -cp <mod jar>:<stubs jar>:<libraries> net.minecraftforge.fml.loading.FMLLoader
// System properties: forge.dist (CLIENT or DEDICATED_SERVER), forge.mods (the other mods loaded).
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import org.spongepowered.asm.mixin.MixinEnvironment;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.player.Player;
import net.ltxprogrammer.changed.client.RegisterComplexRenderersEvent;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class FMLLoader {
    /** A constructed mod: its id, its instance and its own event bus. */
    public record LoadedMod(String modId, Object instance, IEventBus bus) {
    }

    /** Forge posts the registries' RegisterEvents in this order; the others follow as they were made. */
    private static final List<String> REGISTRY_ORDER = List.of("block", "fluid", "item", "mob_effect", "sound_event",
            "potion", "enchantment", "entity_type", "block_entity_type", "particle_type", "menu", "recipe_type",
            "recipe_serializer", "attribute", "stat_type");

    public static final Dist DIST = "DEDICATED_SERVER".equals(MixinLaunchAgent.SIDE) ? Dist.DEDICATED_SERVER : Dist.CLIENT;

    /** What the loading events gathered: default attributes, layer definitions, renderers, key mappings. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> ATTRIBUTES = new LinkedHashMap<>();
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERERS = new LinkedHashMap<>();
    /** The player skins' renderers, built once the renderers are registered, as the game's dispatcher holds them. */
    public static final Map<String, EntityRenderer<? extends Player>> SKINS = new LinkedHashMap<>();
    /** Changed's named (complex) renderers: entity type to renderer name to provider. */
    public static final Map<EntityType<?>, Map<String, EntityRendererProvider<?>>> COMPLEX_RENDERERS = new LinkedHashMap<>();
    public static final List<KeyMapping> KEYS = new ArrayList<>();
    public static final List<PreparableReloadListener> RELOAD_LISTENERS = new ArrayList<>();

    private static List<LoadedMod> mods;
    /** The roots of the mods found by their mods.toml (Forge's scanned mod files). */
    private static final List<String> MOD_ROOTS = new ArrayList<>();

    private FMLLoader() {
    }

    public static void main(String[] args) {
        load();
        // Loads every class a mixin targets, as the running game does, so each mixin is applied.
        MixinEnvironment.getCurrentEnvironment().audit();
        summary(System.out);
        if (!MixinLaunchAgent.failures().isEmpty()) System.out.println("mixins failed on: " + MixinLaunchAgent.failures());
    }

    /** Loads every mod once; later calls return the same mods. */
    public static synchronized List<LoadedMod> load() {
        if (mods != null) return mods;
        if (!MixinLaunchAgent.isActive())
            throw new IllegalStateException("Start the JVM with -javaagent:<stubs jar>, so the mixins are applied");
        try {
            mods = Collections.unmodifiableList(construct());
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
        loadConfigs();
        for (String name : registryOrder()) {
            ForgeRegistry<?> registry = ForgeRegistry.byName(new ResourceLocation(name));
            postAll(() -> new RegisterEvent(registry));
        }
        postAll(() -> new EntityAttributeCreationEvent(ATTRIBUTES));
        TransfurVariant.UniversalAbilitiesEvent universal = new TransfurVariant.UniversalAbilitiesEvent();
        postAll(() -> universal);
        universal.addToForms();
        if (DIST == Dist.CLIENT) {
            postAll(() -> new EntityRenderersEvent.RegisterLayerDefinitions(LAYERS));
            postAll(() -> new EntityRenderersEvent.RegisterRenderers(RENDERERS));
            postAll(() -> new RegisterComplexRenderersEvent(COMPLEX_RENDERERS));
            postAll(() -> new RegisterKeyMappingsEvent(KEYS));
            postAll(() -> new RegisterClientReloadListenersEvent(RELOAD_LISTENERS));
        }
        // Forge dispatches each mod's setup listeners in parallel; here each mod gets a fresh
        // event in turn on this one thread. The work the mods enqueue runs only after every mod
        // has received its event, in mod order.
        setup(FMLCommonSetupEvent::new);
        if (DIST == Dist.CLIENT) {
            setup(FMLClientSetupEvent::new);
            EntityRendererProvider.Context context = EntityRenderDispatcher.bake();
            SKINS.put("default", new PlayerRenderer(context, false));
            SKINS.put("slim", new PlayerRenderer(context, true));
            postAll(() -> new EntityRenderersEvent.AddLayers(SKINS));
        }
        return mods;
    }

    /** The constructed mod of that id. */
    public static LoadedMod mod(String modId) {
        return load().stream().filter(m -> m.modId().equals(modId)).findFirst().orElseThrow();
    }

    /** The game's config folder: forge.configDir, else a fresh folder for this run. */
    public static final java.nio.file.Path CONFIG_DIR = configDir();

    /**
     * Forge keeps configs in the game directory's config folder. Here, when forge.configDir is
     * unset, each run gets a new empty temporary folder, so every config file is written from its
     * spec's defaults.
     */
    private static java.nio.file.Path configDir() {
        try {
            String dir = System.getProperty("forge.configDir");
            return dir != null ? java.nio.file.Files.createDirectories(java.nio.file.Path.of(dir))
                    : java.nio.file.Files.createTempDirectory("config");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * As Forge does after construction: each CLIENT (on the client) and COMMON config the mods
     * registered is read from its toml file in CONFIG_DIR (written with the defaults when missing),
     * and the file is written again whenever a value is set.
     */
    private static void loadConfigs() {
        for (net.minecraftforge.fml.config.ModConfig config : net.minecraftforge.fml.ModLoadingContext.get().getConfigs()) {
            // SERVER configs are skipped because Forge loads them per world when a server starts,
            // and no world starts here.
            if (config.getType() == net.minecraftforge.fml.config.ModConfig.Type.SERVER
                    || config.getType() == net.minecraftforge.fml.config.ModConfig.Type.CLIENT && DIST != Dist.CLIENT) continue;
            com.electronwill.nightconfig.core.file.CommentedFileConfig file = com.electronwill.nightconfig.core.file.CommentedFileConfig
                    .builder(CONFIG_DIR.resolve(config.getFileName()), com.electronwill.nightconfig.toml.TomlFormat.instance())
                    .sync().autosave().build();
            file.load();
            config.getSpec().setConfig(file);
            file.save();
        }
    }

    private static void postAll(Supplier<? extends Event> event) {
        for (LoadedMod mod : mods) mod.bus().post(event.get());
    }

    private static void setup(Supplier<? extends ParallelDispatchEvent> event) {
        List<ParallelDispatchEvent> posted = new ArrayList<>();
        for (LoadedMod mod : mods) {
            ParallelDispatchEvent e = event.get();
            mod.bus().post(e);
            posted.add(e);
        }
        posted.forEach(ParallelDispatchEvent::runEnqueuedWork);
    }

    private static List<String> registryOrder() {
        List<String> names = new ArrayList<>();
        for (String name : REGISTRY_ORDER) names.add("minecraft:" + name);
        for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
            String name = registry.getRegistryName().toString();
            if (!names.contains(name)) names.add(name);
        }
        return names;
    }

    /**
     * Finds the mods: each META-INF/mods.toml on the class path names the mods of its root, and the
     * other mods in forge.mods come from the stand-ins' root. Constructs the loaded ones (the other
     * mods first, then the mods in the order their dependencies ask) with their buses, and
     * registers their @Mod.EventBusSubscriber classes for the running side.
     */
    private static List<LoadedMod> construct() throws IOException, URISyntaxException, ReflectiveOperationException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Map<String, String> declaredIn = new LinkedHashMap<>();      // mod id -> root
        Map<String, List<String>> dependencies = new HashMap<>();
        List<String> roots = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            String root = url.toString().substring(0, url.toString().length() - "META-INF/mods.toml".length());
            roots.add(root);
            MOD_ROOTS.add(root);
            try (InputStream in = url.openStream()) {
                Config toml = new TomlParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (Config mod : toml.<List<Config>>get("mods")) {
                    String id = mod.get("modId");
                    declaredIn.put(id, root);
                    List<String> deps = new ArrayList<>();
                    List<Config> listed = toml.get(Arrays.asList("dependencies", id));
                    if (listed != null) for (Config dep : listed) deps.add(dep.get("modId"));
                    dependencies.put(id, deps);
                    ModList.get().add(id);
                }
            }
        }
        String standIns = FMLLoader.class.getProtectionDomain().getCodeSource().getLocation().toString();
        if (standIns.endsWith(".jar")) standIns = "jar:" + standIns + "!/";
        if (!roots.contains(standIns)) roots.add(standIns);

        Map<String, Class<?>> modClasses = new HashMap<>();
        List<Class<?>> subscribers = new ArrayList<>();
        for (String root : roots) {
            for (String name : classNames(root)) {
                byte[] bytes = bytes(loader, name);
                if (contains(bytes, "Lnet/minecraftforge/fml/common/Mod;")) {
                    Class<?> c = Class.forName(name, false, loader);
                    Mod mod = c.getAnnotation(Mod.class);
                    if (mod != null && ModList.get().isLoaded(mod.value())) modClasses.put(mod.value(), c);
                }
                if (contains(bytes, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    Class<?> c = Class.forName(name, false, loader);
                    if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
                }
            }
        }

        List<String> order = new ArrayList<>();
        for (String id : modClasses.keySet()) if (!declaredIn.containsKey(id)) order.add(id);
        Collections.sort(order);
        for (String id : declaredIn.keySet()) addInOrder(id, dependencies, modClasses, order);

        List<LoadedMod> loaded = new ArrayList<>();
        for (String id : order) {
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(bus);
            Class<?> c = modClasses.get(id);
            Object instance;
            try {
                instance = c.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                instance = c.getConstructor().newInstance();
            }
            loaded.add(new LoadedMod(id, instance, bus));
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (!Arrays.asList(sub.value()).contains(DIST)) continue;
            String modId = sub.modid();
            if (modId.isEmpty()) modId = ownerOf(c, declaredIn);
            for (LoadedMod mod : loaded) {
                if (!mod.modId().equals(modId)) continue;
                (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus() : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        return loaded;
    }

    /**
     * Forge's scan data as the other mods read it: the classes of the mods' files that carry the
     * annotation (a recipe viewer finds its plugins so).
     */
    public static List<Class<?>> annotated(Class<? extends java.lang.annotation.Annotation> annotation) {
        load();
        String descriptor = "L" + annotation.getName().replace('.', '/') + ";";
        List<Class<?>> found = new ArrayList<>();
        try {
            for (String root : MOD_ROOTS)
                for (String name : classNames(root))
                    if (contains(bytes(ClassLoader.getSystemClassLoader(), name), descriptor)) {
                        // Forge's scan data describes annotated types without loading them. This
                        // loads each match without initialising it and keeps it only when
                        // reflection sees the annotation, so an annotation without runtime
                        // retention is never found.
                        Class<?> c = Class.forName(name, false, ClassLoader.getSystemClassLoader());
                        if (c.isAnnotationPresent(annotation)) found.add(c);
                    }
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Scanning the mods failed", e);
        }
        return found;
    }

    private static void addInOrder(String id, Map<String, List<String>> dependencies, Map<String, Class<?>> modClasses,
                                   List<String> order) {
        if (order.contains(id) || !modClasses.containsKey(id)) return;
        // Every listed dependency is constructed first, whatever its ordering or side in
        // mods.toml. A dependency with no constructed mod class is skipped silently, where Forge
        // stops loading when a mandatory one is missing.
        for (String dep : dependencies.getOrDefault(id, List.of())) addInOrder(dep, dependencies, modClasses, order);
        order.add(id);
    }

    /** A subscriber without a modid belongs to the mod declared in its own root (one mod a jar). */
    private static String ownerOf(Class<?> c, Map<String, String> declaredIn) {
        String location = c.getProtectionDomain().getCodeSource().getLocation().toString();
        for (Map.Entry<String, String> e : declaredIn.entrySet()) {
            String root = e.getValue();
            if (root.equals(location) || root.equals("jar:" + location + "!/")) return e.getKey();
        }
        return "";
    }

    private static List<String> classNames(String root) throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        if (root.startsWith("jar:")) {
            try (JarFile jar = new JarFile(Path.of(new URL(root.substring(4, root.length() - 2)).toURI()).toFile())) {
                for (JarEntry entry : Collections.list(jar.entries())) addClassName(entry.getName(), names);
            }
        } else {
            Path dir = Path.of(new URL(root).toURI());
            try (Stream<Path> files = Files.walk(dir)) {
                files.forEach(f -> addClassName(dir.relativize(f).toString().replace('\\', '/'), names));
            }
        }
        return names;
    }

    private static void addClassName(String path, List<String> names) {
        // Mixin classes are never loaded directly, and the launcher's own classes need no scan.
        if (!path.endsWith(".class") || path.contains("/mixin/") || path.startsWith("net/minecraftforge/fml/loading/")) return;
        names.add(path.substring(0, path.length() - 6).replace('/', '.'));
    }

    private static byte[] bytes(ClassLoader loader, String name) throws IOException {
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? new byte[0] : in.readAllBytes();
        }
    }

    private static boolean contains(byte[] bytes, String text) {
        byte[] t = text.getBytes(StandardCharsets.UTF_8);
        outer:
        for (int i = 0; i + t.length <= bytes.length; i++) {
            for (int j = 0; j < t.length; j++) if (bytes[i + j] != t[j]) continue outer;
            return true;
        }
        return false;
    }

    /** Prints what the mods registered. */
    public static void summary(PrintStream out) {
        out.println("Side: " + DIST + "; mods: " + load().stream().map(LoadedMod::modId).toList());
        for (String name : registryOrder()) {
            ForgeRegistry<?> registry = ForgeRegistry.byName(new ResourceLocation(name));
            List<String> ids = new ArrayList<>();
            for (Map.Entry<?, ?> e : registry.getEntries()) {
                String id = e.getKey().toString();
                ids.add(id.substring(id.lastIndexOf(" / ") + 3, id.length() - 1));
            }
            ids.removeIf(id -> id.startsWith("minecraft:") || id.startsWith("changed:") || id.startsWith("changed_addon:"));
            if (!ids.isEmpty()) out.println(name + " (" + ids.size() + "): " + String.join(", ", ids));
        }
        out.println("default attributes: " + ATTRIBUTES.size() + " entity types");
        if (DIST == Dist.CLIENT) {
            out.println("renderers: " + RENDERERS.size() + ", layer definitions: " + LAYERS.size()
                    + ", key mappings: " + KEYS.size());
        }
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            List<String> types = new ArrayList<>();
            channel.messageTypes().forEach((id, type) -> types.add(id + "=" + type.getSimpleName()));
            out.println("channel " + channel.getName() + " (" + types.size() + " packets): " + String.join(", ", types));
        }
    }
}
