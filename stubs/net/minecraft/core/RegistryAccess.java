// Stand-in for Minecraft's RegistryAccess (host stand-in; registries live in Forge's stand-in).
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess.Frozen f_243945_ = new Frozen() { };
    interface Frozen extends RegistryAccess {
    }
}
