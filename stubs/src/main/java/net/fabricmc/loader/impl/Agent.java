// Stand-in for Fabric Loader, which is not served here: a Java agent that boots Mixin with the
// stand-in service, adds the server-side mixin configs that fabric.mod.json lists, and from then on
// applies them to each Minecraft class as it loads.
package net.fabricmc.loader.impl;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import net.fabricmc.api.EnvType;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Agent {
    private Agent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (String config : FabricLoaderImpl.INSTANCE.getMixinConfigs(EnvType.SERVER)) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                    ProtectionDomain protectionDomain, byte[] bytes) {
                if (className == null || !className.startsWith("net/minecraft/")) {
                    return null;
                }
                String name = className.replace('/', '.');
                try {
                    return MixinServiceStandIn.transformer.transformClassBytes(name, name, bytes);
                } catch (Throwable t) {
                    // The JVM would drop the error and load the class unchanged: crash, as Fabric does.
                    t.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }
}
