// Stand-in host's mixin loader: boots Mixin and applies the mod's mixins at class load (the game's launcher normally does this).
package net.minecraftforge.mixinhost;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import net.bytebuddy.agent.ByteBuddyAgent;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinHost {
    public static final String CONFIG = "eldritch_integrations.mixins.json";
    private static final String[] SKIP = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/junit/", "junit/",
            "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "org/spongepowered/", "org/objectweb/asm/",
            "net/bytebuddy/", "com/google/gson/", "com/google/common/", "org/slf4j/"};
    private static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();
    static volatile Instrumentation instrumentation;
    private static Boolean bootedClient;
    private MixinHost() { }

    public static synchronized void boot(boolean client) {
        if (bootedClient != null) {
            if (bootedClient != client) throw new IllegalStateException("Mixin already booted for the " + (bootedClient ? "client" : "server"));
            return;
        }
        MixinBootstrap.init();
        Mixins.addConfiguration(CONFIG);
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, Phase.INIT);
            gotoPhase.invoke(null, Phase.DEFAULT);
        } catch (ReflectiveOperationException e) { throw new IllegalStateException("cannot move Mixin to the DEFAULT phase", e); }
        MixinEnvironment.getDefaultEnvironment().setSide(client ? Side.CLIENT : Side.SERVER);
        IMixinTransformer transformer = ((HostMixinService) MixinService.getService()).transformerFactory().createTransformer();
        instrumentation = ByteBuddyAgent.install();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override public byte[] transform(ClassLoader loader, String name, Class<?> redefining, ProtectionDomain pd, byte[] bytes) {
                if (loader == null || name == null || redefining != null) return null;
                for (String prefix : SKIP) if (name.startsWith(prefix)) return null;
                String dotted = name.replace('/', '.');
                try {
                    byte[] out = transformer.transformClassBytes(dotted, dotted, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    Throwable root = t;
                    while (root.getCause() != null) root = root.getCause();
                    IllegalStateException failure = new IllegalStateException("Mixin failed while loading " + dotted + ": " + root, t);
                    FAILURES.add(failure);
                    failure.printStackTrace();
                    return null;
                }
            }
        });
        bootedClient = client;
    }

    public static void checkNoFailures() {
        if (FAILURES.isEmpty()) return;
        IllegalStateException e = new IllegalStateException(FAILURES.size() + " mixin failure(s):\n  "
                + FAILURES.stream().map(Throwable::getMessage).collect(Collectors.joining("\n  ")));
        FAILURES.forEach(e::addSuppressed);
        throw e;
    }
}
