// Stand-in for Minecraft's ListTag (a list of tags).
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte getId() { return 9; }
    /**
     * A negative index throws, unlike Minecraft's empty compound.
     */
    public CompoundTag getCompound(int index) { return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
