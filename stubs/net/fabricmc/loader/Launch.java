// Stand-in for the Fabric loader: reads fabric.mod.json, weaves the mixins into the game's classes
// with the real Mixin library, as its service, then starts the client.
package net.fabricmc.loader;

import java.io.*;
import java.util.*;

import com.google.gson.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Launch extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static final String[] GAME = {"net.minecraft.", "net.fabricmc.api.", "com.terraformersmc.", "dev.isxander.", "me.elroto."};
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static JsonObject mod;
    private IMixinTransformer transformer;

    record Key(String name) implements IPropertyKey {}

    /**
     * Unlike Fabric's launcher, which starts the game once per JVM, this can run again: each call
     * defines the game's classes anew in a fresh loader, so their static state starts over, while
     * Mixin is set up only by the first call.
     */
    public static void main(String[] args) throws Exception {
        bootstrap();
        new GameLoader().loadClass("net.minecraft.client.main.Main")
                .getMethod("run", JsonObject.class, String[].class).invoke(null, mod, args);
    }

    /** Once a JVM, before any game class is loaded. */
    private static synchronized void bootstrap() throws Exception {
        if (mod != null) { return; }
        // Only the one fabric.mod.json at the classpath root is read; Fabric reads one for each
        // mod.
        try (Reader in = new InputStreamReader(Launch.class.getResourceAsStream("/fabric.mod.json"), "UTF-8")) {
            mod = new Gson().fromJson(in, JsonObject.class);
        }
        MixinBootstrap.init();
        // Each entry is read as a plain string; Fabric also accepts an object naming the config
        // and its environment.
        for (JsonElement config : mod.getAsJsonArray("mixins")) { Mixins.addConfiguration(config.getAsString()); }
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    }

    /** Defines the game's classes, through Mixin; the rest is left to the parent. */
    private static final class GameLoader extends ClassLoader {
        GameLoader() { super(Launch.class.getClassLoader()); }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (Arrays.stream(GAME).noneMatch(name::startsWith)) { return super.loadClass(name, resolve); }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) { return loaded; }
                try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                    byte[] bytes = ((Launch) MixinService.getService()).transformer().transformClassBytes(name, name, in.readAllBytes());
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
        }
    }

    /** Created once: a second one throws. */
    private synchronized IMixinTransformer transformer() {
        if (transformer == null) { transformer = getInternal(IMixinTransformerFactory.class).createTransformer(); }
        return transformer;
    }

    @Override public String getName() { return "stand-in loader"; }
    @Override public boolean isValid() { return true; }
    @Override public IClassProvider getClassProvider() { return null; }
    @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
    @Override public ITransformerProvider getTransformerProvider() { return null; }
    @Override public IClassTracker getClassTracker() { return null; }
    @Override public IMixinAuditTrail getAuditTrail() { return null; }
    @Override public Collection<String> getPlatformAgents() { return List.of(); }
    @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    @Override public InputStream getResourceAsStream(String name) { return Launch.class.getClassLoader().getResourceAsStream(name); }
    /** The game runs in the default phase, where the mixins apply. */
    @Override public void wire(Phase phase, IConsumer<Phase> consumer) { consumer.accept(Phase.DEFAULT); }

    @Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
    @Override public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) { throw new ClassNotFoundException(name); }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, flags);
            return node;
        }
    }

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    @Override public <T> T getProperty(IPropertyKey key, T otherwise) { return (T) PROPERTIES.getOrDefault(key, otherwise); }
    @Override public String getPropertyString(IPropertyKey key, String otherwise) { return Objects.toString(getProperty(key), otherwise); }
}
