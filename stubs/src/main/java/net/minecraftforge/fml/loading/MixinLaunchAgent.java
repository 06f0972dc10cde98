// Stand-in for Forge 47 (the launcher's part): applies the mods' mixins as classes load, as Forge's
// mod launcher does. A Java agent: run the JVM with -javaagent:<stubs jar>.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;
import java.util.jar.Manifest;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinLaunchAgent implements ClassFileTransformer {
    /** The running side, CLIENT or DEDICATED_SERVER, from the system property {@code forge.dist}. */
    public static final String SIDE = System.getProperty("forge.dist", "CLIENT");

    private static boolean active;
    private static final java.util.List<String> FAILED = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final IMixinTransformer transformer;

    private MixinLaunchAgent(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", StubMixinService.class.getName());
        MixinBootstrap.init();
        IMixinTransformer transformer = StubMixinService.transformer();
        MixinEnvironment.getDefaultEnvironment().setSide(
                "CLIENT".equals(SIDE) ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        // Forge 1.20.1 reads each mod's mixin configs from its jar manifest.
        Enumeration<URL> manifests = ClassLoader.getSystemClassLoader().getResources("META-INF/MANIFEST.MF");
        while (manifests.hasMoreElements()) {
            String configs = readConfigs(manifests.nextElement());
            if (configs == null) continue;
            for (String config : configs.split(",")) {
                if (!config.isBlank()) Mixins.addConfiguration(config.trim());
            }
        }
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new MixinLaunchAgent(transformer));
        active = true;
    }

    /** The classes whose mixins failed to apply (the JVM then loads them untransformed). */
    public static java.util.List<String> failures() {
        return java.util.Collections.unmodifiableList(FAILED);
    }

    /** True once the agent applies the mixins to the classes that load. */
    public static boolean isActive() {
        return active;
    }

    private static String readConfigs(URL url) {
        try (var in = url.openStream()) {
            return new Manifest(in).getMainAttributes().getValue("MixinConfigs");
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || className == null || redefined != null || StubMixinService.isExcluded(className)) return null;
        String name = className.replace('/', '.');
        try {
            byte[] out = transformer.transformClassBytes(name, name, bytes);
            StubMixinService.loaded(name);
            return out == bytes ? null : out;
        } catch (Throwable t) {
            // A failed transformation would vanish inside the JVM: report it, as the launcher does.
            FAILED.add(name);
            System.err.println("Mixin transformation of " + name + " failed: " + t);
            t.printStackTrace();
            throw t;
        }
    }
}
