// Stand-in for Minecraft's NBT Tag interface (type id and deep copy; numbers and strings live unwrapped inside CompoundTag).
package net.minecraft.nbt;

public interface Tag {
    byte getId();
    Tag m_6426_();
}
