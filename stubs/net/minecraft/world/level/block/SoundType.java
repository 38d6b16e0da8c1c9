// Stand-in for Minecraft's SoundType (host stand-in; only names the sound set).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood");
    public static final SoundType f_56742_ = new SoundType("stone");
    public static final SoundType f_56743_ = new SoundType("metal");
    public static final SoundType METAL = f_56743_;
    private final String name;
    public SoundType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
