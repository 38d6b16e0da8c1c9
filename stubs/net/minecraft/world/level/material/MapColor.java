// Stand-in for Minecraft's MapColor (host stand-in; only the colours the code names).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor NONE = new MapColor(0, 0);
    public static final MapColor f_283825_ = new MapColor(13, 0x8F7748);
    public static final MapColor f_283889_ = new MapColor(24, 0x7F3FB2);
    public static final MapColor COLOR_PURPLE = f_283889_;
    public final int id;
    public final int col;
    public MapColor(int id, int col) { this.id = id; this.col = col; }
}
