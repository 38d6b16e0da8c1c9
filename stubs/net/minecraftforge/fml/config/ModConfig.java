// Stand-in for Forge's ModConfig (one registered config file).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import java.nio.file.Path;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER
    }
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String fileName;
    private final Path fullPath;
    public ModConfig(Type type, ForgeConfigSpec spec, String fileName, Path fullPath) {
        this.type = type;
        this.spec = spec;
        this.fileName = fileName;
        this.fullPath = fullPath;
    }
    public Type getType() { return type; }
    public ForgeConfigSpec getSpec() { return spec; }
    public String getFileName() { return fileName; }
    public Path getFullPath() { return fullPath; }
}
