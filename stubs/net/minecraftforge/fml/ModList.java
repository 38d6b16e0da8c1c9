// Stand-in for Forge's ModList; the host names the loaded mod ids with ModList.setLoaded(ids).
package net.minecraftforge.fml;

import java.util.Collection;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private volatile Set<String> loaded = Set.of();
    public static ModList get() { return INSTANCE; }
    public static void setLoaded(Collection<String> modIds) { INSTANCE.loaded = Set.copyOf(modIds); }
    public boolean isLoaded(String modId) { return loaded.contains(modId); }
    public Set<String> getLoadedIds() { return loaded; }
}
