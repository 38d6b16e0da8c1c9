// Stand-in for Minecraft's IntTag (immutable int tag).
package net.minecraft.nbt;

public final class IntTag extends NumericTag {
    private final int value;
    private IntTag(int value) { this.value = value; }
    public static IntTag valueOf(int value) { return new IntTag(value); }
    @Override
    public Number getAsNumber() { return value; }
    @Override
    public byte getId() { return TAG_INT; }
    @Override
    public String getAsString() { return value + ""; }
}
