// Stand-in host's mixin loader: the Mixin service (the game's launcher normally provides this).
package net.minecraftforge.mixinhost;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class HostMixinService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IClassTracker {
    private final ClassLoader loader = HostMixinService.class.getClassLoader();
    private final Set<String> invalid = ConcurrentHashMap.newKeySet();
    private final IContainerHandle primary = new ContainerHandleVirtual(getName());

    @Override public String getName() { return "EldritchStandInHost"; }

    @Override public boolean isValid() { return true; }

    @Override public IClassProvider getClassProvider() { return this; }

    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }

    @Override public ITransformerProvider getTransformerProvider() { return null; }

    @Override public IClassTracker getClassTracker() { return this; }

    @Override public IMixinAuditTrail getAuditTrail() { return null; }

    @Override public Collection<String> getPlatformAgents() { return List.of(); }

    @Override public IContainerHandle getPrimaryContainer() { return primary; }

    @Override public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }

    @Override public URL[] getClassPath() { return new URL[0]; }

    @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }

    @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

    @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
        if (invalid.contains(name)) throw new ClassNotFoundException(name + " (marked invalid by Mixin)");
        return Class.forName(name, init, loader);
    }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }

    @Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
    }

    /**
     * runTransformers is ignored, so the node always comes straight from the class file, whereas
     * the Mixin interface lets callers ask for transformers to run first.
     */
    @Override public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = loader.getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(in.readAllBytes()).accept(node, flags);
            return node;
        }
    }

    @Override public void registerInvalidClass(String name) { invalid.add(name); }

    @Override public String getClassRestrictions(String name) { return ""; }

    /**
     * Without an Instrumentation this answers false for every class, loaded or not.
     */
    @Override public boolean isClassLoaded(String name) {
        return MixinHost.instrumentation != null && Arrays.stream(MixinHost.instrumentation.getInitiatedClasses(loader))
                .anyMatch(c -> c.getName().equals(name));
    }

    IMixinTransformerFactory transformerFactory() { return getInternal(IMixinTransformerFactory.class); }

    @Override protected ILogger createLogger(String name) { return new Slf4jAdapter(name); }

    static final class Slf4jAdapter extends LoggerAdapterAbstract {
        private final Logger log;
        Slf4jAdapter(String name) { super(name); log = LoggerFactory.getLogger(name); }

        @Override public String getType() { return "slf4j"; }

        @Override public void catching(Level level, Throwable t) { log(level, "Catching", t); }

        @Override public <T extends Throwable> T throwing(T t) { log(Level.WARN, "Throwing", t); return t; }

        @Override public void log(Level level, String msg, Object... args) { log.atLevel(map(level)).log(msg, args); }

        @Override public void log(Level level, String msg, Throwable t) { log.atLevel(map(level)).setCause(t).log(msg); }

        /**
         * slf4j has no FATAL level, so FATAL messages are logged as ERROR.
         */
        private static org.slf4j.event.Level map(Level l) {
            return l == Level.FATAL ? org.slf4j.event.Level.ERROR : org.slf4j.event.Level.valueOf(l.name());
        }
    }
}
